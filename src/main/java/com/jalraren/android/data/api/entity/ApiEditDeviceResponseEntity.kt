/*
 * Holds id, type and groupId as integers and a name string, keyed by property name.
 */
package com.jalraren.android.data.api.entity

data class ApiEditDeviceResponseEntity(
    val id: Int,
    val type: Int,
    val groupId: Int,
    val name: String,
)
