/*
 * Models one scheduled setting of mode, fan mode and setpoint for a day and a minute range, tagged
 * with device type 3, and carries it through Android Parcels. Every constructor assigns the three
 * settings and then calls updateTitle. buildTitle pulls localized labels from the application's
 * resources and turns the numeric mode and fan codes into text through two private lookups. The
 * equality and hash hooks, copy and separate all use deviceType, day, start, stop, mode, fanMode
 * and setPoint.
 */
package com.jalraren.android.domain.entity.schedule.event

import android.os.Parcel
import android.os.Parcelable

import com.jalraren.android.R
import com.jalraren.android.SCNApplication
import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent
import com.jalraren.android.domain.enums.TimeFormatType
import com.jalraren.android.util.TimeUtils

class ThPtacScheduleEvent : BaseScheduleEvent {
    /**
     * 0 means off, which makes buildTitle skip the setpoint, mode and fan lines entirely.
     */
    var mode = 0
    var fanMode = 0
    /**
     * -1 is printed as "-" in the title.
     */
    var setPoint = 0


    // Device type 3
    constructor(scheduleDay: Int, mode: Int, fanMode: Int, setPoint: Int, startMinute: Int, stopMinute: Int)
            : super(3, scheduleDay, startMinute, stopMinute) {
        this.mode = mode
        this.fanMode = fanMode
        this.setPoint = setPoint
        updateTitle()
    }

    /**
     * Delegates to the primary constructor, so the copy's title is built again from the copied
     * settings.
     */
    constructor(other: ThPtacScheduleEvent) : this(other.scheduleDay, other.mode, other.fanMode, other.setPoint, other.startMinute, other.stopMinute)

    /**
     * Reads base fields through super, then mode, fanMode and setPoint, matching the order
     * writeToParcel uses. Any change to one side must be made to the other.
     */
    constructor(other: Parcel) : super(other){
        mode = other.readInt()
        fanMode = other.readInt()
        setPoint = other.readInt()

        updateTitle()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(mode)
        dest.writeInt(fanMode)
        dest.writeInt(setPoint)
    }


    /**
     * Hashes the same seven fields that overrideEquals compares, so equal events get equal hashes.
     * Int overflow wraps.
     */
    override fun overrideHashCode(): Int {
        val prime = 31
        var result = 19
        result = prime * result + deviceType
        result = prime * result + scheduleDay
        result = prime * result + startMinute
        result = prime * result + stopMinute
        result = prime * result + mode
        result = prime * result + fanMode
        result = prime * result + setPoint
        return result
    }

    /**
     * Requires the same subclass. A matching time range on another event type still compares
     * unequal.
     */
    override fun overrideEquals(obj: Any?): Boolean {
        if (this === obj)
            return true
        if (obj !is ThPtacScheduleEvent) {
            return false
        }
        val other = obj as ThPtacScheduleEvent
        if (deviceType != other.deviceType)
            return false
        if (scheduleDay != other.scheduleDay)
            return false
        if (startMinute != other.startMinute)
            return false
        if (stopMinute != other.stopMinute)
            return false
        if (mode != other.mode)
            return false
        if (fanMode != other.fanMode)
            return false
        if (setPoint != other.setPoint)
            return false
        return true
    }

    override fun copy(): BaseScheduleEvent {
        return ThPtacScheduleEvent(this)
    }

    /**
     * Both halves keep the day and all three settings. For example, 420 to 1080 split with
     * separate(600, 600) gives 420 to 600 and 600 to 1080, with no gap between them.
     */
    override fun separate(stopFirstEvent: Int, startSecondEvent: Int): MutableList<BaseScheduleEvent> {
        val first = ThPtacScheduleEvent(scheduleDay, mode, fanMode, setPoint, startMinute, stopFirstEvent)
        val second = ThPtacScheduleEvent(scheduleDay, mode, fanMode, setPoint, startSecondEvent, stopMinute)

        return mutableListOf(first, second)
    }

    /**
     * Needs SCNApplication.app to be available whenever a title is built, since the labels come
     * from its resources. The builder is cleared first because it is reused across calls.
     */
    override fun buildTitle(): String {
        val res = SCNApplication.app.resources
        stringBuilder.delete(0, stringBuilder.length)

        // With mode 0, the title is just the off label and the time line. Otherwise, mode 4, fan 3
        // and setpoint 72 give "72", a newline, then the mode label with the heat text and the fan
        // label with the low text.
        if (mode == 0) {
            stringBuilder.append(res.getString(R.string.off_2))
        } else {
            stringBuilder.append(if(setPoint == -1) "-" else setPoint.toString())
                .append("\n")
                .append(res.getString(R.string.mode)).append(": ").append(interpretMode(mode))
                .append(", ")
                .append(res.getString(R.string.fan)).append(": ").append(interpretFan(fanMode))
        }

        // Both branches end here, so the time span always forms the last line. startMinute 450
        // becomes interpretTime(7, 30).
        return stringBuilder.append("\n")
            .append(TimeUtils.interpretTime(startMinute / 60, startMinute % 60, TimeFormatType.LONG))
            .append(" - ")
            .append(TimeUtils.interpretTime(stopMinute / 60, stopMinute % 60, TimeFormatType.LONG))
            .toString()
    }

    // Mode codes: 0 off, 4 heat, 3 cool, 8 fan
    private fun interpretMode(mode: Int): String {
        val res = SCNApplication.app.resources
        return when (mode) {
            0 -> res.getString(R.string.off_2)
            4 -> res.getString(R.string.heat)
            3 -> res.getString(R.string.cool)
            8 -> res.getString(R.string.fan)
            else -> "-"
        }
    }

    // Fan codes: 0 auto, 3 low, 5 high
    private fun interpretFan(fan: Int): String {
        val r = SCNApplication.app.resources
        return when (fan) {
            0 -> r.getString(R.string.auto)
            3 -> r.getString(R.string.low)
            5 -> r.getString(R.string.high)
            else -> "-"
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ThPtacScheduleEvent> = object : Parcelable.Creator<ThPtacScheduleEvent> {

            override fun createFromParcel(source: Parcel): ThPtacScheduleEvent {
                return ThPtacScheduleEvent(source)
            }

            override fun newArray(size: Int): Array<ThPtacScheduleEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
