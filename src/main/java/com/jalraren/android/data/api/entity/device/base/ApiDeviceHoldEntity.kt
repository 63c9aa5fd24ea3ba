/*
 * Wraps the one integer hold value read from the data key, which stays -1 when the key is missing.
 */
package com.jalraren.android.data.api.entity.device.base

import com.google.gson.annotations.SerializedName

data class ApiDeviceHoldEntity(
        @SerializedName("data")
        val data: Int = -1
)
