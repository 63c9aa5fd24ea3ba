/*
 * Holds a wireless configuration (channel, beacon interval, security, password and SSID) as
 * optional XML elements kept as nullable strings.
 */
package com.jalraren.android.data.api.entity.provison

import org.simpleframework.xml.Element

/**
 * Each field and parameter annotation names the same element, so the field and constructor
 * mappings agree. Renaming one without the other would break deserialization.
 */
data class ApiWirelessBase(
    @field:Element(name = "channel", required = false)
    @param:Element(name = "channel", required = false)
    val channel: String? = null,

    @field:Element(name = "beacon_interval", required = false)
    @param:Element(name = "beacon_interval", required = false)
    val beacon_interval: String? = null,

    @field:Element(name = "security", required = false)
    @param:Element(name = "security", required = false)
    val security: String? = null,

    @field:Element(name = "password", required = false)
    @param:Element(name = "password", required = false)
    val password: String? = null,

    @field:Element(name = "ssid", required = false)
    @param:Element(name = "ssid", required = false)
    val ssid: String? = null,
)
