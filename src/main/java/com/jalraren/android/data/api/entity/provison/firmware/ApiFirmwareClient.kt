/*
 * Groups a client's wireless and IP settings as two optional nested XML elements, each bound to
 * its own entity class.
 */
package com.jalraren.android.data.api.entity.provison.firmware

import org.simpleframework.xml.Element

data class ApiFirmwareClient(
    @field:Element(name = "wireless", required = false)
    @param:Element(name = "wireless", required = false)
    val wireless: ApiFirmwareWireless? = null,
    @field:Element(name = "ip", required = false)
    @param:Element(name = "ip", required = false)
    val ip: ApiFirmwareIp? = null
)
