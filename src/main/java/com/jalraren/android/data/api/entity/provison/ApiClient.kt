/*
 * Simple XML mapping of optional wireless and ip children, typed ApiWirelessFull and ApiIpExt, and
 * each absent child parses as null.
 */
package com.jalraren.android.data.api.entity.provison

import org.simpleframework.xml.Element

data class ApiClient(
    @field:Element(name = "wireless",required = false)
    @param:Element(name = "wireless",required = false)
    val wireless: ApiWirelessFull? = null,

    @field:Element(name = "ip",required = false)
    @param:Element(name = "ip",required = false)
    val ip: ApiIpExt? = null
)
