/*
 * Maps an ap_list root whose ap children sit inline, parsing each one as an ApiNetworkItem.
 */
package com.jalraren.android.data.api.entity.provison

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * If there are no ap entries, networksList may stay null rather than empty.
 */
@Root(name = "ap_list")
data class ApiVisibleNetworks(
    @field:ElementList(inline = true, entry = "ap", name = "ap_list", required = false)
    @param:ElementList(inline = true, entry = "ap", name = "ap_list", required = false)
    val networksList: List<ApiNetworkItem>? = null
)
