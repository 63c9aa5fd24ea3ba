/*
 * Read-only contract for a device record, where implementers supply every property and none of
 * them is nullable.
 */
package com.jalraren.android.data.api.entity.login.base

interface ApiBaseDevice {
    val id: Int
    val auth: String
    val group: Int
    val mac: String
    val model: String
    val mfg: String
    val name: String
    val type: Int
    val url: String
    val userId: Int

}
