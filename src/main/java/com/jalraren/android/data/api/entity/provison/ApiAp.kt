/*
 * Simple XML element with optional wireless and ip children, and a missing child leaves its
 * property null instead of failing the parse.
 */
package com.jalraren.android.data.api.entity.provison

import org.simpleframework.xml.Element

data class ApiAp(
    @field:Element(name = "wireless", required = false)
    @param:Element(name = "wireless", required = false)
    val wireless: ApiWirelessBase? = null,

    @field:Element(name = "ip", required = false)
    @param:Element(name = "ip", required = false)
    val ip: ApiIpFull? = null
)
