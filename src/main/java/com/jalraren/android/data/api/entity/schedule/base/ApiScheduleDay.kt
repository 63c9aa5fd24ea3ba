package com.jalraren.android.data.api.entity.schedule.base

import com.google.gson.annotations.SerializedName

/**
 * Api schedule day entity
 */
data class ApiScheduleDay (
        @SerializedName("c")
        val cools: Array<Array<Int?>>? = null,
        @SerializedName("h")
        val heats: Array<Array<Int?>>? = null
)
