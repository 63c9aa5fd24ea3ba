/*
 * Simple XML mapping of an ip block with address, type, subnet mask, gateway and DNS children, a
 * superset of the single ip_addr in ApiIpBase.
 */
package com.jalraren.android.data.api.entity.provison

import org.simpleframework.xml.Element

/**
 * Every element is optional, so any subset present in the XML yields an instance with the rest
 * left null.
 */
data class ApiIpExt(
    @field:Element(name = "ip_addr",required = false)
    @param:Element(name = "ip_addr",required = false)
    val ipAddr: String? = null,

    @field:Element(name = "ip_type",required = false)
    @param:Element(name = "ip_type",required = false)
    val ipType: String? = null,

    @field:Element(name = "subnetmask",required = false)
    @param:Element(name = "subnetmask",required = false)
    val subnetmask: String? = null,

    @field:Element(name = "gateway",required = false)
    @param:Element(name = "gateway",required = false)
    val gateway: String? = null,

    @field:Element(name = "dns_addr",required = false)
    @param:Element(name = "dns_addr",required = false)
    val dnsAddr: String? = null
)
