/*
 * Holds six arrays; the generated equals compares each array by reference, not by contents.
 */
package com.jalraren.android.domain.entity

data class CtlGroupsAuxiliaryData(
    val devicesIds: IntArray,
    val devicesEmails: Array<String>,
    val devicesPasswords: Array<String>,
    val coolTemperatures: FloatArray,
    val heatTemperatures: FloatArray,
    val types: IntArray
)
