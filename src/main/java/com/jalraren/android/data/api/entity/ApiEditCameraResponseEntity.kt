/*
 * Integer id and groupId plus four strings; unannotated, so Gson uses the property names as keys.
 */
package com.jalraren.android.data.api.entity

data class ApiEditCameraResponseEntity(
    val id: Int,
    val groupId: Int,
    val name: String,
    val url: String,
    val model: String,
    val deviceAuth: String,
)
