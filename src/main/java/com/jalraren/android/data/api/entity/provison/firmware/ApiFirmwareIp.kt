/*
 * Wraps a single optional ip_type element of the client's IP settings.
 */
package com.jalraren.android.data.api.entity.provison.firmware

import org.simpleframework.xml.Element

/**
 * A missing ip_type tag leaves ipType null.
 */
data class ApiFirmwareIp(
    @field:Element(name = "ip_type", required = false)
    @param:Element(name = "ip_type", required = false)
    val ipType: String? = null
)
