/*
 * Keeps each PreferenceRepository value in the injected SharedPreferences, under one fixed string
 * key per value plus keys that callers pass in for graph options and first-launch flags. Every
 * write goes through edit() and apply(), so the next read sees the new value in memory at once
 * while the disk write runs in the background. When a key is absent, reads fall back to a default:
 * an empty string for text, false for most flags and -1 for controller integers, with a few
 * members using other defaults. The two clear methods differ in scope: one resets the controller
 * block, the other empties the whole file.
 */
package com.jalraren.android.repository.preference

import android.content.SharedPreferences

import com.jalraren.android.util.sharedpreferences.SharedPreferencesHelper

import javax.inject.Inject

/**
 * All these key strings share one preferences file with the caller-supplied graph and first-launch
 * keys, so renaming a constant strands any value already stored under the old name.
 */
private const val LOCATION_PERMISSION = "locationPermission"

private const val CAMERA_PERMISSION = "cameraPermission"

private const val PASSWORD_LOG = "PASSWORD_LOG"

private const val MAC = "MAC"

private const val CODE = "CODE"

private const val AUTHPAIR = "AUTHPAIR"

private const val EMAIL = "EMAIL"

private const val ID = "ID"

private const val ORGANIZATION = "ORGANIZATION"

private const val AUTH = "AUTH"

private const val FIRST = "FIRST"

private const val LAST = "LAST"

private const val TOKEN = "TOKEN"

private const val CONTROLLER_FAN = "controllerFan"

private const val CONTROLLER_MODE = "controllerMode"

private const val CONTROLLER_HOLD = "controllerHold"

private const val CONTROLLER_COOL = "controllerCool"

private const val CONTROLLER_HEAT = "controllerHeat"

private const val CONTROLLER_OFFSET = "controllerOffset"

private const val CONTROLLER_SWITCH_USER_OVERRIDE = "controllerSwitchUserOverride"

private const val CONTROLLER_SWITCH = "controllerSwitch"

private const val CONTROLLER_POWER_LEVEL = "powerLevel"

private const val CONTROLLER_DIMMER = "controllerDimer"

private const val LAST_REFRESH_TIME = "lastRefreshTime"

/**
 * The key text differs from the member name that reads it; changing the string to match would lose
 * values already stored.
 */
private const val EMERSON_DEFAULT_TEMPERATURE = "emersonDefaultTemperature"

private const val ENDPOINT_ARN = "endpointArn"

private const val ONE_DEVICE = "oneDevice"

private const val NOTIFICATION_ID = "NOTIFICATION_ID"

/**
 * Reads through the sharedPreferences property from SharedPreferencesHelper and keeps no state of
 * its own beyond it.
 */
class PreferenceRepositoryImpl @Inject constructor(
    sharedPreferences: SharedPreferences
) : SharedPreferencesHelper(sharedPreferences), PreferenceRepository {

    override fun putPermissionLocationState(state: Boolean) {
        edit().putBoolean(LOCATION_PERMISSION, state).apply()
    }

    /**
     * A flag that was never written reads as false, the same as one stored as false, so the two
     * cases cannot be told apart.
     */
    override val isPermissionLocationState get() = sharedPreferences.getBoolean(LOCATION_PERMISSION, false)

    override fun putPermissionCameraState(state: Boolean) {
        edit().putBoolean(CAMERA_PERMISSION, state).apply()
    }

    override fun getIsPermissionCameraState() = sharedPreferences.getBoolean(CAMERA_PERMISSION, false)

    /**
     * Missing entries come back as an empty string here.
     */
    override fun getPasswordLog(): String = sharedPreferences.getString(PASSWORD_LOG, "") ?: ""

    override fun putPasswordLog(text: String) {
        edit().putString(PASSWORD_LOG, text).apply()
    }

    /**
     * The elvis fallback only satisfies the nullable getString signature, because the "" default
     * already covers a missing key.
     */
    override val mac: String get() = sharedPreferences.getString(MAC, "") ?: ""

    /**
     * A null text makes the editor remove the MAC key, after which mac reads as the empty string
     * rather than null.
     */
    override fun putMac(text: String?) {
        edit().putString(MAC, text).apply()
    }

    override val code: String get() = sharedPreferences.getString(CODE, "") ?: ""

    override fun putCode(text: String) {
        edit().putString(CODE, text).apply()
    }

    override fun getAuthPair(): String = sharedPreferences.getString(AUTHPAIR, "") ?: ""

    override fun putAuthPair(text: String) {
        edit().putString(AUTHPAIR, text).apply()
    }

    override fun getEmail(): String = sharedPreferences.getString(EMAIL, "") ?: ""

    override fun putEmail(text: String) {
        edit().putString(EMAIL, text).apply()
    }

    override fun getId(): String = sharedPreferences.getString(ID, "") ?: ""

    override fun putId(text: String) {
        edit().putString(ID, text).apply()
    }

    override fun getOrganization(): String = sharedPreferences.getString(ORGANIZATION, "") ?: ""

    override fun putOrganization(text: String) {
        edit().putString(ORGANIZATION, text).apply()
    }

    override fun getAuth(): String = sharedPreferences.getString(AUTH, "") ?: ""

    override fun putAuth(text: String) {
        edit().putString(AUTH, text).apply()
    }

    override val firstName: String get() = sharedPreferences.getString(FIRST, "") ?: ""

    override fun putFirstName(text: String) {
        edit().putString(FIRST, text).apply()
    }

    override val lastName: String get() = sharedPreferences.getString(LAST, "") ?: ""

    override fun putLastName(text: String) {
        edit().putString(LAST, text).apply()
    }

    override val accessToken: String get() = sharedPreferences.getString(TOKEN, "") ?: ""

    /**
     * Passing null removes TOKEN, so accessToken then returns the empty string.
     */
    override fun putAccessToken(token: String?) {
        edit().putString(TOKEN, token).apply()
    }

    /**
     * The caller's token is the raw key and shares the namespace of the fixed constants, so a
     * token equal to one of them, for example "MAC", would overwrite that value.
     */
    override fun getShouldShowGraph(token: String, defaultValue: Boolean) =
        sharedPreferences.getBoolean(token, defaultValue)

    override fun putShouldShowGraph(token: String, value: Boolean) {
        edit().putBoolean(token, value).apply()
    }

    /**
     * If the same token was stored by putShouldShowGraph, getString finds a Boolean and throws
     * ClassCastException, so visibility and color need separate tokens.
     */
    override fun getGraphColor(token: String, defaultValue: String) = sharedPreferences.getString(token, defaultValue)
        ?: defaultValue

    override fun putGraphColor(token: String, value: String) {
        edit().putString(token, value).apply()
    }

    /**
     * -1 marks a controller value that was never set or was reset by clearController.
     */
    override val controllerFan: Int get() = sharedPreferences.getInt(CONTROLLER_FAN, -1)

    override fun putControllerFan(value: Int) {
        edit().putInt(CONTROLLER_FAN, value).apply()
    }

    override val controllerMode: Int get() = sharedPreferences.getInt(CONTROLLER_MODE, -1)

    override fun putControllerMode(value: Int) {
        edit().putInt(CONTROLLER_MODE, value).apply()
    }

    override val controllerHold: Int get() = sharedPreferences.getInt(CONTROLLER_HOLD, -1)

    override fun putControllerHold(value: Int) {
        edit().putInt(CONTROLLER_HOLD, value).apply()
    }

    override val controllerCool: Int get() = sharedPreferences.getInt(CONTROLLER_COOL, -1)

    override fun putControllerCool(value: Int) {
        edit().putInt(CONTROLLER_COOL, value).apply()
    }

    override val controllerHeat: Int get() = sharedPreferences.getInt(CONTROLLER_HEAT, -1)

    override fun putControllerHeat(value: Int) {
        edit().putInt(CONTROLLER_HEAT, value).apply()
    }

    override val controllerOffset: Int get() = sharedPreferences.getInt(CONTROLLER_OFFSET, -1)

    override fun putControllerOffset(value: Int) {
        edit().putInt(CONTROLLER_OFFSET, value).apply()
    }

    override val controllerSwitchUserOverride: Int get() = sharedPreferences.getInt(CONTROLLER_SWITCH_USER_OVERRIDE, -1)

    override fun putControllerSwitchUserOverride(value: Int) {
        edit().putInt(CONTROLLER_SWITCH_USER_OVERRIDE, value).apply()
    }

    override val controllerSwitchOnOff: Int get() = sharedPreferences.getInt(CONTROLLER_SWITCH, -1)

    override fun putControllerSwitchOnOff(value: Int) {
        edit().putInt(CONTROLLER_SWITCH, value).apply()
    }

    override val powerLevel: Int get() = sharedPreferences.getInt(CONTROLLER_POWER_LEVEL, -1)

    override fun putPowerLevel(value: Int) {
        edit().putInt(CONTROLLER_POWER_LEVEL, value).apply()
    }

    override fun getDimmer(): Int = sharedPreferences.getInt(CONTROLLER_DIMMER, -1)

    override fun putDimmer(value: Int) {
        edit().putInt(CONTROLLER_DIMMER, value).apply()
    }

    /**
     * All ten keys go through one editor and a single apply, so a reader never sees a half-reset
     * set. Writing -1 instead of removing the keys makes reads match a fresh install; for example,
     * controllerFan returns -1 either way.
     */
    override fun clearController() {
        edit()
            .putInt(CONTROLLER_FAN, -1)
            .putInt(CONTROLLER_MODE, -1)
            .putInt(CONTROLLER_HOLD, -1)
            .putInt(CONTROLLER_COOL, -1)
            .putInt(CONTROLLER_HEAT, -1)
            .putInt(CONTROLLER_OFFSET, -1)
            .putInt(CONTROLLER_SWITCH_USER_OVERRIDE, -1)
            .putInt(CONTROLLER_SWITCH, -1)
            .putInt(CONTROLLER_POWER_LEVEL, -1)
            .putInt(CONTROLLER_DIMMER, -1)
            .apply()
    }

    /**
     * Unlike the other flags, this one defaults to true, so a key that was never written means
     * first launch. After putListFirstLaunch(key, false) it stays false until clearPreference
     * runs.
     */
    override fun getListFirstLaunch(key: String): Boolean =  sharedPreferences.getBoolean(key, true)

    override fun putListFirstLaunch(key: String, value: Boolean) {
        edit().putBoolean(key, value).apply()
    }

    /**
     * 0 means that no refresh time has been stored yet.
     */
    override fun getLastRefreshTime(): Long = sharedPreferences.getLong(LAST_REFRESH_TIME, 0)

    override fun putLastRefreshTime(value: Long) {
        edit().putLong(LAST_REFRESH_TIME, value).apply()
    }

    /**
     * The default is 1 rather than -1, and clearController does not reset this value.
     */
    override val emersonDefaultSettings: Int get() = sharedPreferences.getInt(EMERSON_DEFAULT_TEMPERATURE, 1)

    override fun putEmersonDefaultSettings(value: Int) {
        edit().putInt(EMERSON_DEFAULT_TEMPERATURE, value).apply()
    }

    override fun getEndpointArn(): String = sharedPreferences.getString(ENDPOINT_ARN, "") ?: ""

    override fun putEndpointArn(value: String) {
        edit().putString(ENDPOINT_ARN, value).apply()
    }

    override val isOneDevice: Boolean get() = sharedPreferences.getBoolean(ONE_DEVICE, false)

    override fun putIsOneDevice(value: Boolean)  {
        edit().putBoolean(ONE_DEVICE, value).apply()
    }

    override fun putNotificationId(id: Int) {
        edit().putInt(NOTIFICATION_ID, id).apply()
    }

    /**
     * Returns 0 until an id is stored, and again after clearPreference.
     */
    override val notificationId: Int get() = sharedPreferences.getInt(NOTIFICATION_ID, 0)

    /**
     * clear() drops every key in this file, including the caller-keyed graph and first-launch
     * entries. Afterwards getListFirstLaunch returns true, the controller getters return -1 and
     * every string getter returns the empty string.
     */
    override fun clearPreference() {
        edit().clear().apply()
    }

    /**
     * Each call creates a new Editor whose changes land only when that editor's own apply() runs,
     * which is why every writer chains its puts and apply on a single edit() call.
     */
    private fun edit() = sharedPreferences.edit()
}
