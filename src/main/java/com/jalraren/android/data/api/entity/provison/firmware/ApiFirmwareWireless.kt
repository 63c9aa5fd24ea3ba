/*
 * Holds the wireless part of the firmware XML: ssid, password, channel, security and wepauth. Each
 * may be absent when parsing and then stays null.
 */
package com.jalraren.android.data.api.entity.provison.firmware

import org.simpleframework.xml.Element

/**
 * Each property carries both field and param annotations, so Simple XML can map an element to the
 * field or pass it through this constructor.
 */
data class ApiFirmwareWireless(

        @field:Element(name = "ssid", required = false) @param:Element(name = "ssid", required = false) val ssid: String? = null,

        @field:Element(name = "password", required = false) @param:Element(name = "password", required = false) val password: String? = null,

        @field:Element(name = "channel", required = false) @param:Element(name = "channel", required = false) val channel: String? = null,

        @field:Element(name = "security", required = false) @param:Element(name = "security", required = false) val security: String? = null,

        @field:Element(name = "wepauth", required = false) @param:Element(name = "wepauth", required = false) val wepauth: String? = null

)
