/*
 * Gson reads this from JSON: total, peak and demand sit at the top level, and the same three keys
 * repeat under the predicted object.
 */
package com.jalraren.android.data.api.entity.graph

import com.google.gson.annotations.SerializedName

class ApiGraphMeterEagle(
    @SerializedName("total")
    val total: Float,
    @SerializedName("peak")
    val peak: Float,
    @SerializedName("demand")
    val demand: Float,
    @SerializedName("predicted")
    val predicted: Predicted
) {
    inner class Predicted(
        @SerializedName("total")
        val total: Float,
        @SerializedName("peak")
        val peak: Float,
        @SerializedName("demand")
        val demand: Float
    )
}
