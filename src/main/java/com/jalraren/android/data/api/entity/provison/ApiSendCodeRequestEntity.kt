/*
 * Wraps an optional passcode in a wp root element as an XML body.
 */
package com.jalraren.android.data.api.entity.provison

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "wp")
data class ApiSendCodeRequestEntity(
    @field:Element(name = "passcode", required = false)
    @param:Element(name = "passcode", required = false)
    val passcode: String? = null
)
