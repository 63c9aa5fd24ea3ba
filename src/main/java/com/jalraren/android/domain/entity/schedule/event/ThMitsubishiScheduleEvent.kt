/*
 * Represents one scheduled heat and cool setpoint pair for a day and a span of minutes, tagged
 * with device type 1, with the same field layout and behavior as ThCt32ScheduleEvent.
 * Construction, whether direct, by copy or from a Parcel, ends in updateTitle. buildTitle renders
 * the setpoints above the formatted time span. Equality, hashing, copy and separate all work over
 * deviceType, day, start, stop, heat and cool.
 */
package com.jalraren.android.domain.entity.schedule.event

import android.os.Parcel
import android.os.Parcelable

import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent
import com.jalraren.android.domain.enums.TimeFormatType
import com.jalraren.android.util.TimeUtils

class ThMitsubishiScheduleEvent : BaseScheduleEvent {

    /**
     * -1 is treated as unset: the title prints "-" in its place.
     */
    var heat = 0
    var cool = 0


    // Device type 1
    constructor(scheduleDay: Int, heat: Int, cool: Int, startMinute: Int, stopMinute: Int) : super(1, scheduleDay, startMinute, stopMinute) {
        this.heat = heat
        this.cool = cool
        updateTitle()
    }

    /**
     * Reuses the primary constructor, so the title is rebuilt for the copy rather than carried
     * over.
     */
    constructor(other: ThMitsubishiScheduleEvent) : this(other.scheduleDay, other.heat, other.cool, other.startMinute, other.stopMinute)

    /**
     * Read order must match writeToParcel: base fields first through super, then heat, then cool.
     */
    constructor(other: Parcel) : super(other){
        heat = other.readInt()
        cool = other.readInt()

        updateTitle()
    }

    /**
     * The parent writes its fields first; heat and cool are appended after, in the order the
     * Parcel constructor reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(heat)
        dest.writeInt(cool)
    }


    /**
     * Uses the same fields as overrideEquals, keeping equal events in the same hash bucket.
     * Overflow wraps without error.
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

    /**
     * Only another instance of this class can be equal; any other BaseScheduleEvent subtype
     * returns false even if its times match.
     */
    override fun overrideEquals(obj: Any?): Boolean {
        if (this === obj)
            return true
        if (obj !is ThMitsubishiScheduleEvent) {
            return false
        }
        val other = obj as ThMitsubishiScheduleEvent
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
        return ThMitsubishiScheduleEvent(this)
    }

    /**
     * Splits the span into two events with the same day and setpoints. For example, 360 to 720
     * with separate(500, 540) becomes 360 to 500 and 540 to 720.
     */
    override fun separate(stopFirstEvent: Int, startSecondEvent: Int): MutableList<BaseScheduleEvent> {
        val first = ThMitsubishiScheduleEvent(scheduleDay, heat, cool, startMinute, stopFirstEvent)
        val second = ThMitsubishiScheduleEvent(scheduleDay, heat, cool, startSecondEvent, stopMinute)

        return mutableListOf(first, second)
    }

    /**
     * Resets the reused builder before appending. For heat -1, cool 75, start 0 and stop 90, it
     * produces "- - 75", a newline, then interpretTime(0, 0) and interpretTime(1, 30) separated by
     * " - ".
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
        val CREATOR: Parcelable.Creator<ThMitsubishiScheduleEvent> = object : Parcelable.Creator<ThMitsubishiScheduleEvent> {

            override fun createFromParcel(source: Parcel): ThMitsubishiScheduleEvent {
                return ThMitsubishiScheduleEvent(source)
            }

            override fun newArray(size: Int): Array<ThMitsubishiScheduleEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
