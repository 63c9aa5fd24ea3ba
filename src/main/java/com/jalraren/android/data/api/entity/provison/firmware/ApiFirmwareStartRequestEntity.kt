/*
 * Models the Simple XML request body rooted at network, which nests a client holding wireless
 * settings and an IP type. The factory below builds that whole tree from plain strings in one
 * call.
 */
package com.jalraren.android.data.api.entity.provison.firmware

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "network")
data class ApiFirmwareStartRequestEntity(

        @field:Element(name = "client")
        @param:Element(name = "client")
        val client: ApiFirmwareClient? = null

) {

    companion object{

        @JvmStatic
        fun initRequestEntity(ipType: String, ssid: String,
                              password: String, channel: String,
                              security: String): ApiFirmwareStartRequestEntity {
            // Arguments are positional, so ssid, password, channel and security must keep
            // ApiFirmwareWireless's constructor order. wepauth stays at its null default.
            return ApiFirmwareStartRequestEntity(
                    ApiFirmwareClient(
                            ApiFirmwareWireless(
                                    ssid,
                                    password,
                                    channel,
                                    security
                            ),
                            ApiFirmwareIp(
                                   ipType
                            )
                    )
            )
        }
    }
}
