/*
 * Reads a wp XML reply that holds a status and a token, and defines the status strings to compare
 * against.
 */
package com.jalraren.android.data.api.entity.provison

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Both elements are required here, unlike the optional elements in the other entities.
 */
@Root(name = "wp")
data class ApiSendCodeEntity(
    @field:Element(name = "status")
    @param:Element(name = "status")
    val status: String? = null,
    @field:Element(name = "token")
    @param:Element(name = "token")
    val token: String? = null,
) {
    companion object {
        const val FAILED = "failed"
        const val OK = "ok"
    }
}
