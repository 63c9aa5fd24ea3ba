/*
 * Turns account login data and meter lists into column-wise BaseInfo records per device category,
 * and reads new resource ids from the Location header of create responses. For devices,
 * getInfoFullData runs makeDevicesBaseInfo once per category type array. That call uses
 * makeGroupDevices to bucket matching devices under each account's email and auth, then addDevice
 * appends each device's fields to parallel lists. Meters follow the same path through
 * makeMeterGroupDevices and addMeterDevice, but without account data. Position i in each filled
 * list of a BaseInfo describes the same device.
 */
package com.jalraren.android.util

import android.util.Log
import com.jalraren.android.data.api.entity.login.ApiFullData
import com.jalraren.android.data.api.entity.login.ApiGroupEntity
import com.jalraren.android.data.api.entity.login.ApiMeterShortEntity
import com.jalraren.android.data.api.entity.login.base.ApiBaseDevice
import com.jalraren.android.domain.enums.device.DevicesType
import kotlin.jvm.JvmStatic
import retrofit2.Response

class IdsUtils private constructor() {

    /**
     * Construction is blocked both by the private constructor and by this throw, so callers can
     * only use the companion functions.
     */
    init {
        throw IllegalAccessError("Utils class")
    }

    /**
     * Per-account bucket: the account's email and auth plus only the devices whose type matched
     * the requested category.
     */
    private class DevicesGroup {
        var email: String = ""
        var auth: String = ""
        var apiBaseDevices: ArrayList<ApiBaseDevice> = ArrayList()
    }

    // Pre parsed data by type
    class BaseInfo {
        // Base data entity
        var ids: MutableList<Int> = ArrayList<Int>()
        var types: MutableList<Int> = ArrayList<Int>()
        var groups: MutableList<Int> = ArrayList<Int>()
        var urls: MutableList<String> = ArrayList<String>()
        var names: MutableList<String> = ArrayList<String>()
        var models: MutableList<String> = ArrayList<String>()
        var macs: MutableList<String> = ArrayList<String>()

        // Email data for get devices data
        var emails: MutableList<String> = ArrayList()
        /**
         * Holds the account-level auth, repeated once for each device of that account.
         */
        var auths: MutableList<String> =ArrayList()
        /**
         * Holds each device's own auth value, at the same index as its id.
         */
        var deviceAuths: MutableList<String> = ArrayList()

        // data from manufacturer
        var mfg: MutableList<String> = ArrayList()
        /**
         * Only ids, types and groups are checked, because addDevice and addMeterDevice both fill
         * these three on every call.
         */
        val isNotEmpty: Boolean
            get() = !isEmpty
        val isEmpty: Boolean
            get() = ids.isEmpty() && types.isEmpty() && groups.isEmpty()
    }

    companion object {
        private const val TAG = "IdsUtils"
        /**
         * All four id getters share one flow: read the Location header, then parse the number
         * after the given API path, giving 0 when the header is absent or unparsable.
         */
        @JvmStatic
        fun getGroupIdFromResponse(response: Response<Unit>): Int {
            val header = getHeaderFromResponse(response)
            return getPrepareIdFromHeader(header, "/api/groups/")
        }

        @JvmStatic
        fun getDeviceIdFromResponse(response: Response<Unit>): Int {
            val header = getHeaderFromResponse(response)
            return getPrepareIdFromHeader(header, "/api/devices/")
        }

        @JvmStatic
        fun getCameraIdFromResponse(response: Response<Unit>): Int {
            val header = getHeaderFromResponse(response)
            return getPrepareIdFromHeader(header, "/api/cameras/")
        }

        @JvmStatic
        fun getMeterIdFromResponse(response: Response<Unit>): Int {
            val header = getHeaderFromResponse(response)
            return getPrepareIdFromHeader(header, "/api/meters/")
        }

        /**
         * Returns six BaseInfo objects, one per category in the order listed below, so result
         * index 0 is thermostats and index 5 is cameras; a category with no devices still gets an
         * empty BaseInfo.
         */
        fun getInfoFullData(apiFullData: List<ApiFullData>): List<BaseInfo> {

            val params = listOf(
                DevicesType.THERMOSTATS.types,
                DevicesType.WATER_HEATERS.types,
                DevicesType.EV_CHARGERS.types,
                DevicesType.POOL_PUMPS.types,
                DevicesType.SKY_SNAPS.types,
                DevicesType.CAMERAS.types
            )

            val listInfo: MutableList<BaseInfo> = mutableListOf() // Create an empty mutable list

            for (param in params) {
                val baseInfo = makeDevicesBaseInfo(apiFullData, param)
                listInfo.add(baseInfo)
            }
            
            return listInfo
        }
        /**
         * Mirrors getInfoFullData for meters only, so the result always has exactly one element.
         */
        fun getInfoMetersData(meterData: List<ApiMeterShortEntity>): List<BaseInfo> {

            val params = listOf(
                DevicesType.METERS.types
            )

            val listInfo: MutableList<BaseInfo> = mutableListOf()

            for (param in params) {
                val baseInfo = makeMetersDevicesBaseInfo(meterData, param)
                listInfo.add(baseInfo)
            }

            return listInfo
        }
        @JvmStatic
        fun makeDevicesBaseInfo(apiFullData: List<ApiFullData>, types: IntArray): BaseInfo {
            val devicesGroupList: List<DevicesGroup> =  makeGroupDevices(apiFullData, types)
            val info = BaseInfo()
            for (devicesGroup in devicesGroupList) {
                for (entity in devicesGroup.apiBaseDevices) {
                    addDevice(info, entity, devicesGroup.email, devicesGroup.auth, entity.auth)
                }
            }
            return info
        }
        @JvmStatic
        fun makeMetersDevicesBaseInfo(apiMeterEntities: List<ApiMeterShortEntity>, types: IntArray): BaseInfo {
            val metersGroupList: List<DevicesGroup> = makeMeterGroupDevices(apiMeterEntities, types)
            val info = BaseInfo()
            for (metersGroup in metersGroupList) {
                for (entity in metersGroup.apiBaseDevices) {
                    addMeterDevice(info, entity)
                }
            }
            return info
        }
        @JvmStatic
        fun getGroupsList(apiFullData: List<ApiFullData>): List<ApiGroupEntity> {
            val groupsList = ArrayList<ApiGroupEntity>()
            for (entity in apiFullData) {
                groupsList.addAll(entity.groups)
            }
            return groupsList
        }
        @JvmStatic
        fun makeAllGroupsList(groupsList: List<ApiGroupEntity>, allGroupsList: MutableList<ApiGroupEntity>) {
            for (entity in groupsList) {
                allGroupsList.add(entity)
                val childrenGroup = entity.childrenGroup
                if (childrenGroup.isNotEmpty()) {
                    makeAllGroupsList(childrenGroup, allGroupsList)
                }
            }
        }
        /**
         * Emits one bucket per account even when no device matches, which is harmless because
         * empty buckets add nothing. Devices are gathered from c, cs, p and t in that order, and
         * that order carries into BaseInfo.
         */
        private fun makeGroupDevices(apiFullData: List<ApiFullData>, types: IntArray): List<DevicesGroup> {
            val devicesGroupList = ArrayList<DevicesGroup>()
            for (entity in apiFullData) {
                val email = entity.email
                val auth = entity.auth
                val apiDevices = entity.devices
                val devicesGroup = DevicesGroup()
                devicesGroup.email = email
                devicesGroup.auth = auth
                for (diDeviceOrgEntity in apiDevices.c) {
                    if (containsType(types, diDeviceOrgEntity.type)) {
                        devicesGroup.apiBaseDevices.add(diDeviceOrgEntity)
                    }
                }
                for (diDeviceShortEntity in apiDevices.cs) {
                    if (containsType(types, diDeviceShortEntity.type)) {
                        devicesGroup.apiBaseDevices.add(diDeviceShortEntity)
                    }
                }
                for (diDeviceShortEntity in apiDevices.p) {
                    if (containsType(types, diDeviceShortEntity.type)) {
                        devicesGroup.apiBaseDevices.add(diDeviceShortEntity)
                    }
                }
                for (diDeviceShortEntity in apiDevices.t) {
                    if (containsType(types, diDeviceShortEntity.type)) {
                        devicesGroup.apiBaseDevices.add(diDeviceShortEntity)
                    }
                }
                devicesGroupList.add(devicesGroup)
            }
            return devicesGroupList
        }
        /**
         * Creates one bucket per meter with empty email and auth; a meter whose type is not in
         * types leaves its bucket empty.
         */
        private fun makeMeterGroupDevices(meterData: List<ApiMeterShortEntity>, types: IntArray): MutableList<DevicesGroup> {
            val devicesGroupList = mutableListOf<DevicesGroup>()
            for (entity in meterData) {
                val devicesGroup = DevicesGroup()
                devicesGroup.email = ""
                devicesGroup.auth = ""
                if (containsType(types, entity.type)) {
                    devicesGroup.apiBaseDevices.add(entity)
                }
                devicesGroupList.add(devicesGroup)
            }
            return devicesGroupList
        }


        /**
         * Linear scan; an empty types array matches nothing.
         */
        private fun containsType(types: IntArray, type: Int): Boolean {
            for (t in types) {
                if (t == type) {
                    return true
                }
            }
            return false
        }
        /**
         * Appends to every BaseInfo list, which keeps all eleven lists the same length.
         */
        private fun addDevice(baseInfo: BaseInfo, entity: ApiBaseDevice, email: String, auth: String, deviceAuth: String) {
            baseInfo.ids.add(entity.id)
            baseInfo.types.add(entity.type)
            baseInfo.groups.add(entity.group)
            baseInfo.urls.add(entity.url)
            baseInfo.names.add(entity.name)
            baseInfo.models.add(entity.model)
            baseInfo.mfg.add(entity.mfg)
            baseInfo.macs.add(entity.mac)
            baseInfo.emails.add(email)
            baseInfo.auths.add(auth)
            baseInfo.deviceAuths.add(deviceAuth)
        }
        /**
         * Skips emails, auths and deviceAuths, so for meter records only these eight lists stay
         * index-aligned.
         */
        private fun addMeterDevice(baseInfo: BaseInfo, apiBaseDevice: ApiBaseDevice) {
            baseInfo.ids.add(apiBaseDevice.id)
            baseInfo.types.add(apiBaseDevice.type)
            baseInfo.names.add(apiBaseDevice.name)
            baseInfo.macs.add(apiBaseDevice.mac)
            baseInfo.groups.add(apiBaseDevice.group)
            baseInfo.urls.add(apiBaseDevice.url)
            baseInfo.models.add(apiBaseDevice.model)
            baseInfo.mfg.add(apiBaseDevice.mfg)
        }

        /**
         * Any exception during lookup is swallowed and yields null, which getPrepareIdFromHeader
         * turns into 0.
         */
        private fun getHeaderFromResponse(response: Response<Unit>): String? {
            var valueHeader: String? = null
            try {
                // OkHttp header lookup ignores case, so a "Location" header is found too.
                valueHeader = response.headers()["location"]
            } catch (e: Exception) {
            }
            return valueHeader
        }
        private fun getPrepareIdFromHeader(valueHeader: String?, api: String): Int {
            // The length check rejects a header equal to the bare path. A longer header such as
            // "x/api/groups/" still passes, leaves an empty string and falls into the catch below.
            if (valueHeader != null && valueHeader.contains(api) && valueHeader.length > api.length) {
                // Drops everything up to and including the api path and removes every slash, e.g.
                // "/api/groups/42/" gives "42" and then 42.
                val requiredId = valueHeader.substring(valueHeader.indexOf(api) + api.length).replace("/", "")
                // Integer.valueOf throws on empty or non-digit text, such as "42abc", which is
                // caught and mapped to 0.
                return try {
                    Integer.valueOf(requiredId)
                } catch (e: NumberFormatException) {
                    Log.d(TAG, "Error parsing group id", e)
                    0
                }
            }
            // 0 doubles as the "no id" result for null, missing path or a too-short header.
            return 0
        }
    }
}
