/*
 * Simple XML element with a single optional ip_addr child, which is null when absent.
 */
package com.jalraren.android.data.api.entity.provison

import org.simpleframework.xml.Element

data class ApiIpBase(
    @field:Element(name = "ip_addr",required = false)
    @param:Element(name = "ip_addr",required = false)
    val ipAddr: String? = null
)
