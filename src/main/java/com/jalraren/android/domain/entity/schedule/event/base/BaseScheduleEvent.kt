/*
 * Abstract base for schedule events that hold a device type, a day and start and stop minutes, and
 * that pack these four values into a Parcel as ints. Equality and hashing are passed on to
 * subclass hooks. Subclasses supply the title text, copying and splitting an event in two.
 * copyList builds a new list from the copy() of each element.
 */
package com.jalraren.android.domain.entity.schedule.event.base

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.jalraren.android.domain.enums.device.DeviceType

abstract class BaseScheduleEvent : Parcelable {

    @field:DeviceType
    open val deviceType: Int
    open var scheduleDay = 0
    open var startMinute = 0
    open var stopMinute = 0
    /**
     * This is set by no constructor and is not written to the Parcel, so call updateTitle before
     * reading it on a new, copied or unparcelled event, or the read throws.
     */
    lateinit var title: String


    protected val stringBuilder: StringBuilder by lazy { StringBuilder() }

    constructor(@DeviceType deviceType: Int, scheduleDay: Int, startMinute: Int, stopMinute: Int) {
        this.deviceType = deviceType
        this.scheduleDay = scheduleDay
        this.startMinute = startMinute
        this.stopMinute = stopMinute
    }

    constructor(other: BaseScheduleEvent) {
        this.deviceType = other.deviceType
        this.scheduleDay = other.scheduleDay
        this.startMinute = other.startMinute
        this.stopMinute = other.stopMinute
    }

    @SuppressLint("WrongConstant")
    constructor(other: Parcel) {
        // The four fields are read in the same order writeToParcel writes them, so changing the
        // order in one place but not the other would swap the values.
        deviceType = other.readInt()
        scheduleDay = other.readInt()
        startMinute = other.readInt()
        stopMinute = other.readInt()
    }

    abstract fun overrideEquals(obj: Any?): Boolean

    abstract fun overrideHashCode(): Int

    /**
     * Each subclass decides which fields count for equality, and its overrideHashCode must match
     * that choice so hashed collections stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return overrideEquals(other)
    }

    override fun hashCode(): Int {
        return overrideHashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    @SuppressLint("WrongConstant")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(deviceType)
        parcel.writeInt(scheduleDay)
        parcel.writeInt(startMinute)
        parcel.writeInt(stopMinute)
    }

    fun updateTitle() {
        title = buildTitle()
    }

    abstract fun buildTitle(): String

    abstract fun copy(): BaseScheduleEvent

    abstract fun separate(stopFirstEvent: Int, startSecondEvent: Int): List<BaseScheduleEvent>


    companion object {
        // A null list gives an empty mutable list. Each element goes through its own copy(), so
        // the result holds no reference to the input's events.
        fun copyList(list: List<BaseScheduleEvent>?): MutableList<BaseScheduleEvent> {
            val response = mutableListOf<BaseScheduleEvent>()
            if (list != null) {
                for (baseScheduleEvent in list) {
                    response.add(baseScheduleEvent.copy())
                }
            }
            return response
        }
    }

}
