package com.jalraren.android.repository.preference

/**
 * Contract for small persisted app settings. String getters return an empty string and Int getters
 * return -1 when nothing is stored, with the per-key exceptions noted below.
 */
interface PreferenceRepository {

    fun putPermissionLocationState(state: Boolean)

    fun getIsPermissionLocationState(): Boolean

    fun putPermissionCameraState(state: Boolean)

    fun getIsPermissionCameraState(): Boolean

    fun getPasswordLog(): String?

    fun putPasswordLog(text: String)

    fun getMac(): String

    fun putMac(text: String?)

    fun getCode(): String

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

    fun getFirstName(): String

    fun putFirstName(text: String)

    fun getLastName(): String

    fun putLastName(text: String)

    fun getAccessToken(): String

    fun putAccessToken(token: String?)

    /**
     * The token is the storage key itself, so it must not equal any fixed key name. It must also
     * not be reused with getGraphColor.
     */
    fun getShouldShowGraph(token: String, defaultValue: Boolean): Boolean

    fun putShouldShowGraph(token: String, value: Boolean)

    fun getGraphColor(token: String, defaultValue: String): String

    fun putGraphColor(token: String, value: String)

    fun getControllerFan(): Int

    fun putControllerFan(value: Int)

    fun getControllerMode(): Int

    fun putControllerMode(value: Int)

    fun getControllerHold(): Int

    fun putControllerHold(value: Int)

    fun getControllerCool(): Int

    fun putControllerCool(value: Int)

    fun getControllerHeat(): Int

    fun putControllerHeat(value: Int)

    fun getControllerOffset(): Int

    fun putControllerOffset(value: Int)

    fun getControllerSwitchUserOverride(): Int

    fun putControllerSwitchuserOverride(value: Int)

    fun getControllerSwitchOnOff(): Int

    fun putControllerSwitchOnOff(value: Int)

    fun getPowerLevel(): Int

    fun putPowerLevel(value: Int)

    fun getDimmer(): Int

    fun putDimmer(value: Int)

    /**
     * Resets only the controller values, back to their unset value of -1.
     */
    fun clearController()

    /**
     * An unknown key counts as a first launch and returns true.
     */
    fun getListFirstLaunch(key: String): Boolean

    fun putListFirstLaunch(key: String, value: Boolean)

    fun getLastRefreshTime(): Long

    fun putLastRefreshTime(value: Long)

    fun getEmersonDefaultSettings(): Int

    fun putEmersonDefaultSettings(value: Int)

    fun getEndpointArn(): String

    fun putEndpointArn(value: String)

    fun getIsOneDevice(): Boolean

    fun putIsOneDevice(value: Boolean)

    fun putNotificationId(id: Int)

    fun getNotificationId(): Int

    /**
     * Wipes every stored value, including token-keyed graph and list entries.
     */
    fun clearPreference()
}
