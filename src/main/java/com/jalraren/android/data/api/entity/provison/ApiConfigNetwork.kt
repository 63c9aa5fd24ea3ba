/*
 * Maps a network XML element through Simple XML, with seven optional children that fill plain
 * strings or nest ApiClient, ApiAp and ApiIpBase. Each annotation sits on both the field and the
 * constructor parameter, so Simple XML can read the field and also build the immutable data class
 * through its constructor.
 */
package com.jalraren.android.data.api.entity.provison

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Because every element has required = false, a partial document still parses and its missing
 * values stay null.
 */
@Root(name = "network")
data class ApiConfigNetwork(
    @field:Element(name = "mode",required = false)
    @param:Element(name = "mode",required = false)
    val mode: String? = null,

    @field:Element(name = "ap_mode",required = false)
    @param:Element(name = "ap_mode",required = false)
    val apMode: String? = null,

    @field:Element(name = "client",required = false)
    @param:Element(name = "client",required = false)
    val client: ApiClient? = null,

    @field:Element(name = "ap",required = false)
    @param:Element(name = "ap",required = false)
    val ap: ApiAp? = null,

    @field:Element(name = "mac_addr",required = false)
    @param:Element(name = "mac_addr",required = false)
    val macAddr: String? = null,

    @field:Element(name = "ip",required = false)
    @param:Element(name = "ip",required = false)
    val ip: ApiIpBase? = null,

    @field:Element(name = "reg_domain",required = false)
    @param:Element(name = "reg_domain",required = false)
    val regDomain: String? = null
)
