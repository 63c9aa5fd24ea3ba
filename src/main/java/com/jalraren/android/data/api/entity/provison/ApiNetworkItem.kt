/*
 * Describes one access point from a scan as optional XML elements, with each value kept as a
 * String.
 */
package com.jalraren.android.data.api.entity.provison

import org.simpleframework.xml.Element

/**
 * Unlike the nullable properties, ssid and rssi are declared non-null with defaults, "<unknown
 * ssid>" and an empty string, so code that reads them needs no null checks.
 */
data class ApiNetworkItem(
    @field:Element(name = "index", required = false)
    @param:Element(name = "index", required = false)
    val index: String? = null,

    @field:Element(name = "ssid", required = false)
    @param:Element(name = "ssid", required = false)
    val ssid: String = "<unknown ssid>",

    @field:Element(name = "rssi", required = false)
    @param:Element(name = "rssi", required = false)
    val rssi: String = "",

    @field:Element(name = "nw_type", required = false)
    @param:Element(name = "nw_type", required = false)
    val nwType: String? = null,

    @field:Element(name = "security", required = false)
    @param:Element(name = "security", required = false)
    val security: String? = null,

    @field:Element(name = "channel", required = false)
    @param:Element(name = "channel", required = false)
    val channel: String? = null,

)
