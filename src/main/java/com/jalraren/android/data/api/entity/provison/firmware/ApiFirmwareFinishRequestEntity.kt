/*
 * Builds the request body that carries the network mode.
 */
package com.jalraren.android.data.api.entity.provison.firmware

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

private const val DEFAULT_MODE = "client"

/**
 * With the default mode this serializes as <network><mode>client</mode></network>.
 */
@Root(name = "network")
data class ApiFirmwareFinishRequestEntity(
    @field:Element(name = "mode")
    @param:Element(name = "mode")
    val mode: String? = DEFAULT_MODE
)
