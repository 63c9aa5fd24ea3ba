/*
 * Maps a wireless settings XML element onto an immutable Kotlin value with the Simple XML
 * framework: network name, channel, security mode, WEP authentication, passphrase and EAP
 * enterprise credentials. Every property is annotated twice, once on the field for writing and
 * once on the constructor parameter, so Simple can build the object through its constructor.
 */
package com.jalraren.android.data.api.entity.provison

import org.simpleframework.xml.Element

/**
 * All twelve elements are optional and typed as String, so an absent tag yields null, and values
 * such as the channel stay raw text; parsing or validating them is left to whoever reads this
 * object.
 */
data class ApiWirelessFull(
    @field:Element(name = "channel", required = false)
    @param:Element(name = "channel", required = false)
    val channel: String? = null,
    @field:Element(name = "ssid", required = false)
    @param:Element(name = "ssid", required = false)
    val ssid: String? = null,
    @field:Element(name = "security", required = false)
    @param:Element(name = "security", required = false)
    val security: String? = null,
    @field:Element(name = "wepauth", required = false)
    @param:Element(name = "wepauth", required = false)
    val wepauth: String? = null,
    @field:Element(name = "password", required = false)
    @param:Element(name = "password", required = false)
    val password: String? = null,
    @field:Element(name = "eap_type", required = false)
    @param:Element(name = "eap_type", required = false)
    val eapType: String? = null,
    @field:Element(name = "eap_username", required = false)
    @param:Element(name = "eap_username", required = false)
    val eapUsername: String? = null,
    @field:Element(name = "eap_password", required = false)
    @param:Element(name = "eap_password", required = false)
    val eapPassword: String? = null,
    @field:Element(name = "anon", required = false)
    @param:Element(name = "anon", required = false)
    val anon: String? = null,
    @field:Element(name = "cnou", required = false)
    @param:Element(name = "cnou", required = false)
    val cnou: String? = null,
    @field:Element(name = "eap_cn", required = false)
    @param:Element(name = "eap_cn", required = false)
    val eapCn: String? = null,
    @field:Element(name = "eap_ou", required = false)
    @param:Element(name = "eap_ou", required = false)
    val eapOu: String? = null
)
