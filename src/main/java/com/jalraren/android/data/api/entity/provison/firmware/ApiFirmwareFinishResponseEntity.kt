/*
 * Describes the verification reply for the finish step as a status, an error code and a reason,
 * each kept as raw text.
 */
package com.jalraren.android.data.api.entity.provison.firmware

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Every element is optional, so a reply carrying only a status still parses, leaving errorCode and
 * reason null.
 */
@Root(name = "verification")
data class ApiFirmwareFinishResponseEntity(
    @field:Element(name = "status", required = false)
    @param:Element(name = "status", required = false)
    val status: String? = null,
    @field:Element(name = "error_code", required = false)
    @param:Element(name = "error_code", required = false)
    val errorCode: String? = null,
    @field:Element(name = "reason", required = false)
    @param:Element(name = "reason", required = false)
    val reason: String? = null
)
