/*
 * Binds three plain string elements named wlan, geps and app.
 */
package com.jalraren.android.data.api.entity.provison.firmware

import org.simpleframework.xml.Element

/**
 * These elements keep Simple's default required = true, so XML missing any of them fails to
 * deserialize despite the nullable defaults.
 */
data class ApiFirmwareConfigElement(
    @field:Element(name = "wlan")
    @param:Element(name = "wlan")
    val wlan: String? = null,
    @field:Element(name = "geps")
    @param:Element(name = "geps")
    val geps: String? = null,
    @field:Element(name = "app")
    @param:Element(name = "app")
    val app: String? = null
)
