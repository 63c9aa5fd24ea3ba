/*
 * Maps a device's IP settings, given as XML elements, onto an immutable data class in which every
 * value is a nullable String. Each property has the same element name on its field and on its
 * constructor parameter, so Simple XML can build the object through the constructor. Because every
 * element is optional, a missing tag leaves that property null.
 */
package com.jalraren.android.data.api.entity.provison

import org.simpleframework.xml.Element

/**
 * Numbers and flags such as dhcp_num_addrs and dhcp_server_enable stay as unparsed text, so
 * callers must convert them.
 */
data class ApiIpFull(
    @field:Element(name = "ip_addr", required = false)
    @param:Element(name = "ip_addr", required = false)
    val ipAddr: String? = null,

    @field:Element(name = "subnetmask", required = false)
    @param:Element(name = "subnetmask", required = false)
    val subnetmask: String? = null,

    @field:Element(name = "gateway", required = false)
    @param:Element(name = "gateway", required = false)
    val gateway: String? = null,

    @field:Element(name = "dhcp_server_enable", required = false)
    @param:Element(name = "dhcp_server_enable", required = false)
    val dhcpServerEnable: String? = null,

    @field:Element(name = "dhcp_start_addr", required = false)
    @param:Element(name = "dhcp_start_addr", required = false)
    val dhcpStartAddr: String? = null,

    @field:Element(name = "dhcp_num_addrs", required = false)
    @param:Element(name = "dhcp_num_addrs", required = false)
    val dhcpNumAddrs: String? = null,

    @field:Element(name = "dns_server_enable", required = false)
    @param:Element(name = "dns_server_enable", required = false)
    val dnsServerEnable: String? = null,


    @field:Element(name = "dns_domain", required = false)
    @param:Element(name = "dns_domain", required = false)
    val dnsDomain: String? = null,
)
