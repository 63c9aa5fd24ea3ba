package com.jalraren.android.data.api.entity.schedule.base

import com.google.gson.annotations.SerializedName

/**
 * Api schedule entity
 */
data class ApiScheduleEntity(
        @SerializedName("i")
        val id: Int = 0,
        @SerializedName("u")
        val user: Int = 0,
        @SerializedName("t")
        val type: Int = 0,
        @SerializedName("n")
        val name: String? = null,
        @SerializedName("d")
        val data: ApiBaseScheduleEntity? = null
)
