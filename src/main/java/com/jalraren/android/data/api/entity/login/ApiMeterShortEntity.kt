/*
 * Wraps a meter's two JSON parts, the record under key "d" and the info under key "i", and exposes
 * them as ApiBaseDevice properties by passing each getter through to one part. Instances come
 * either from JSON or from initMeterEntity, which builds both parts and then sets type.
 */
package com.jalraren.android.data.api.entity.login

import com.google.gson.annotations.SerializedName
import com.jalraren.android.data.api.entity.login.base.ApiBaseDevice
import com.jalraren.android.domain.annotation.Exclude
import com.jalraren.android.domain.enums.device.DeviceType
import kotlin.jvm.JvmStatic

data class ApiMeterShortEntity(
    @SerializedName("d")
    private val data: ApiMeterData,
    @SerializedName("i")
    private val info: ApiMeterInfo
) : ApiBaseDevice {

    // Not read from the payload; assigned after construction
    @Exclude
    @DeviceType
    override var type: Int = 0

    override val id: Int
        get() = data.id

    override val userId: Int
        get() = data.userId

    override val group: Int
        get() = data.group

    override val mac: String
        get() = data.mac

    override val name: String
        get() = data.name

    override val url: String
        get() = info.url

    override val model: String
        get() = info.mdl

    override val mfg: String
        get() = info.mfg

    /**
     * Meters carry no auth value here, so this getter always returns a constant empty string.
     */
    override val auth: String
        get() = ""

    companion object {
        @JvmStatic
        fun initMeterEntity(
            id: Int,
            user: Int,
            group: Int,
            @DeviceType type: Int,
            mac: String,
            name: String,
            mdl: String,
            mfg: String,
            url: String
        ) : ApiMeterShortEntity {
            // The factory's arguments are reordered here to fit each part's constructor order.
            val entity = ApiMeterShortEntity(
                ApiMeterData(id, mac, user, group, name),
                ApiMeterInfo(mfg, mdl, url)
            )
            // type is not a constructor argument, so it must be set after building; otherwise it
            // stays 0.
            entity.type = type
            return entity
        }
    }
}
