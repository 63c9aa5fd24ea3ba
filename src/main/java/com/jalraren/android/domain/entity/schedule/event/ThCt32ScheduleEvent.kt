/*
 * Holds one scheduled pair of heat and cool setpoints for a day and a minute range, tagged with
 * device type 1, and lets it travel through Android Parcels. Each constructor sets the fields and
 * then calls updateTitle. buildTitle formats the two setpoints over the start and stop times,
 * reusing the inherited stringBuilder. The equality and hash hooks cover the same six fields, and
 * copy and separate build fresh instances through the primary constructor.
 */
package com.jalraren.android.domain.entity.schedule.event

import android.os.Parcel
import android.os.Parcelable

import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent
import com.jalraren.android.domain.enums.TimeFormatType
import com.jalraren.android.util.TimeUtils

class ThCt32ScheduleEvent : BaseScheduleEvent {
    /**
     * A value of -1 shows as "-" in the title rather than as a number.
     */
    var heat = 0
    var cool = 0


    // Device type 1
    constructor(scheduleDay: Int, heat: Int, cool: Int, startMinute: Int, stopMinute: Int) : super(1, scheduleDay, startMinute, stopMinute) {
        this.heat = heat
        this.cool = cool
        // Runs only after heat and cool are assigned, so anything it derives from them sees the
        // final values.
        updateTitle()
    }

    /**
     * Delegates to the primary constructor, so the copy gets its own title built from the copied
     * values.
     */
    constructor(other: ThCt32ScheduleEvent) : this(other.scheduleDay, other.heat, other.cool, other.startMinute, other.stopMinute)

    /**
     * Reads the base fields through super first, then heat and cool in that order. This must
     * mirror writeToParcel exactly, or every later value shifts.
     */
    constructor(other: Parcel) : super(other){
        heat = other.readInt()
        cool = other.readInt()

        updateTitle()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(heat)
        dest.writeInt(cool)
    }


    /**
     * Mixes exactly the fields that overrideEquals compares, so equal events always hash equally.
     * Int arithmetic wraps silently on overflow, which still gives the same result for equal
     * inputs.
     */
    override fun overrideHashCode(): Int {
        val prime = 31
        var result = 19
        result = prime * result + deviceType
        result = prime * result + scheduleDay
        result = prime * result + startMinute
        result = prime * result + stopMinute
        result = prime * result + heat
        result = prime * result + cool
        return result
    }

    override fun overrideEquals(obj: Any?): Boolean {
        if (this === obj)
            return true
        if (obj !is ThCt32ScheduleEvent) {
            return false
        }
        val other = obj as ThCt32ScheduleEvent
        if (deviceType != other.deviceType)
            return false
        if (scheduleDay != other.scheduleDay)
            return false
        if (startMinute != other.startMinute)
            return false
        if (stopMinute != other.stopMinute)
            return false
        if (heat != other.heat)
            return false
        if (cool != other.cool)
            return false
        return true
    }

    override fun copy(): BaseScheduleEvent {
        return ThCt32ScheduleEvent(this)
    }

    /**
     * Keeps the day and setpoints and splits only the range. An event running 480 to 1020 with
     * separate(600, 660) gives 480 to 600 and 660 to 1020, leaving 600 to 660 uncovered. Nothing
     * here checks that the bounds fall inside the original range.
     */
    override fun separate(stopFirstEvent: Int, startSecondEvent: Int): MutableList<BaseScheduleEvent> {
        val first = ThCt32ScheduleEvent(scheduleDay, heat, cool, startMinute, stopFirstEvent)
        val second = ThCt32ScheduleEvent(scheduleDay, heat, cool, startSecondEvent, stopMinute)

        return mutableListOf(first, second)
    }

    /**
     * Clears the shared builder first so repeated calls don't pile up text. With heat 68, cool -1,
     * start 450 and stop 1020, it yields "68 - -", a newline, then interpretTime(7, 30) and
     * interpretTime(17, 0) joined by " - ".
     */
    override fun buildTitle(): String {
        stringBuilder.delete(0, stringBuilder.length)

        return stringBuilder.append(if(heat == -1) "-" else heat.toString())
            .append(" - ")
            .append(if(cool == -1) "-" else cool.toString())
            .append("\n")
            .append(TimeUtils.interpretTime(startMinute / 60, startMinute % 60, TimeFormatType.LONG))
            .append(" - ")
            .append(TimeUtils.interpretTime(stopMinute / 60, stopMinute % 60, TimeFormatType.LONG))
            .toString()
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ThCt32ScheduleEvent> = object : Parcelable.Creator<ThCt32ScheduleEvent> {

            override fun createFromParcel(source: Parcel): ThCt32ScheduleEvent {
                return ThCt32ScheduleEvent(source)
            }

            override fun newArray(size: Int): Array<ThCt32ScheduleEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
