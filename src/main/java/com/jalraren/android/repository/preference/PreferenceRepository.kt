/*
 * Defines a persisted settings contract of paired write and read members: permission flags,
 * account and token strings, controller integers, graph options stored under caller-supplied keys,
 * first-launch flags, a refresh timestamp and a notification id. A value written by a put member
 * is what the matching getter returns afterwards, until one of the two clear members resets it.
 * Reads never return null, because each member has a non-null return type.
 */
package com.jalraren.android.repository.preference

interface PreferenceRepository {

    fun putPermissionLocationState(state: Boolean)

    val isPermissionLocationState: Boolean

    fun putPermissionCameraState(state: Boolean)

    fun getIsPermissionCameraState(): Boolean

    fun getPasswordLog(): String

    fun putPasswordLog(text: String)

    val mac: String

    fun putMac(text: String?)

    val code: String

    fun putCode(text: String)

    fun getAuthPair(): String

    fun putAuthPair(text: String)

    fun getEmail(): String

    fun putEmail(text: String)

    fun getId(): String

    fun putId(text: String)

    fun getOrganization(): String

    fun putOrganization(text: String)

    fun getAuth(): String

    fun putAuth(text: String)

    val firstName: String

    fun putFirstName(text: String)

    val lastName: String

    fun putLastName(text: String)

    val accessToken: String

    /**
     * A null token is accepted here, unlike most other string writers, and in the implementation
     * it removes the stored token.
     */
    fun putAccessToken(token: String?)

    /**
     * The token is the storage key itself, so visibility and color for the same graph must use
     * different tokens.
     */
    fun getShouldShowGraph(token: String, defaultValue: Boolean): Boolean

    fun putShouldShowGraph(token: String, value: Boolean)

    fun getGraphColor(token: String, defaultValue: String): String

    fun putGraphColor(token: String, value: String)

    val controllerFan: Int

    fun putControllerFan(value: Int)

    val controllerMode: Int

    fun putControllerMode(value: Int)

    val controllerHold: Int

    fun putControllerHold(value: Int)

    val controllerCool: Int

    fun putControllerCool(value: Int)

    val controllerHeat: Int

    fun putControllerHeat(value: Int)

    val controllerOffset: Int

    fun putControllerOffset(value: Int)

    val controllerSwitchUserOverride: Int

    fun putControllerSwitchUserOverride(value: Int)

    val controllerSwitchOnOff: Int

    fun putControllerSwitchOnOff(value: Int)

    val powerLevel: Int

    fun putPowerLevel(value: Int)

    fun getDimmer(): Int

    fun putDimmer(value: Int)

    /**
     * Resets only the controller integers, power level and dimmer; account, permission and graph
     * values survive.
     */
    fun clearController()

    fun getListFirstLaunch(key: String): Boolean

    fun putListFirstLaunch(key: String, value: Boolean)

    fun getLastRefreshTime(): Long

    fun putLastRefreshTime(value: Long)

    val emersonDefaultSettings: Int

    fun putEmersonDefaultSettings(value: Int)

    fun getEndpointArn(): String

    fun putEndpointArn(value: String)

    val isOneDevice: Boolean

    fun putIsOneDevice(value: Boolean)

    fun putNotificationId(id: Int)

    val notificationId: Int

    /**
     * Wipes every stored value, including entries written under caller-supplied keys.
     */
    fun clearPreference()
}
