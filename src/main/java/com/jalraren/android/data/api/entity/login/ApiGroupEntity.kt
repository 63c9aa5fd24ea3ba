/*
 * Holds one group parsed by Gson from single-letter JSON keys; children under "c" nest into a
 * tree.
 */
package com.jalraren.android.data.api.entity.login

import com.google.gson.annotations.SerializedName

data class ApiGroupEntity(
        @SerializedName("i") val id: String,
        @SerializedName("p") val p: Int,
        @SerializedName("u") val u: Int,
        @SerializedName("t") val t: Int,
        @SerializedName("n") val name: String,
        @SerializedName("location") val l: String,
        @SerializedName("c") val childrenGroup: List<ApiGroupEntity>
) {

    // Groups are equal by name only, so the hash follows the name as well
    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // Only names are compared, so groups sharing a name but differing in id or children match
        // in sets and maps.
        return when (other) {
            is ApiGroupEntity -> name?.let { name == other.name } ?: false
            else -> false
        }
    }
}
