/*
 * Holds an optional network SSID together with a validation flag.
 */
package com.jalraren.android.domain.entity

data class NetworkData(val ssid: String?, val isValidate: Boolean)
