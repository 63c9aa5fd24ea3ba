/*
 * Represents one scheduled DR command for a day and a minute range, tagged with device type 4, and
 * passes it through Android Parcels. Construction in every form sets drCommand and then calls
 * updateTitle. buildTitle shows the command's localized title, which it looks up through
 * DrCommandType and the application context, above the formatted start and stop times. Equality,
 * hashing, copy and separate work over deviceType, day, start, stop and drCommand.
 */
package com.jalraren.android.domain.entity.schedule.event

import android.os.Parcel
import android.os.Parcelable

import com.jalraren.android.SCNApplication
import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent
import com.jalraren.android.domain.enums.DrCommandType
import com.jalraren.android.domain.enums.TimeFormatType
import com.jalraren.android.util.TimeUtils

class WaterHeaterScheduleEvent : BaseScheduleEvent {

    /**
     * Holds an integer code; its display text comes from DrCommandType.getTitleRes, so the code
     * needs a title resource there.
     */
    var drCommand = 0


    // Device type 4
    constructor(scheduleDay: Int, drCommand: Int, startMinute: Int, stopMinute: Int) : super(4, scheduleDay, startMinute, stopMinute) {
        this.drCommand = drCommand
        updateTitle()
    }

    /**
     * Runs through the primary constructor, so the copy builds its own title.
     */
    constructor(other: WaterHeaterScheduleEvent) : this(other.scheduleDay, other.drCommand, other.startMinute, other.stopMinute)

    /**
     * After the base fields are read through super, exactly one Int follows, matching the single
     * value writeToParcel appends.
     */
    constructor(other: Parcel) : super(other){
        drCommand = other.readInt()

        updateTitle()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(drCommand)
    }


    /**
     * Covers the same five fields as overrideEquals, so events that compare equal also hash
     * equally. Overflow wraps.
     */
    override fun overrideHashCode(): Int {
        val prime = 31
        var result = 19
        result = prime * result + deviceType
        result = prime * result + scheduleDay
        result = prime * result + startMinute
        result = prime * result + stopMinute
        result = prime * result + drCommand

        return result
    }

    /**
     * An event of another subclass never matches, even if the day and times are identical.
     */
    override fun overrideEquals(obj: Any?): Boolean {
        if (this === obj)
            return true
        if (obj !is WaterHeaterScheduleEvent) {
            return false
        }
        val other = obj as WaterHeaterScheduleEvent
        if (deviceType != other.deviceType)
            return false
        if (scheduleDay != other.scheduleDay)
            return false
        if (startMinute != other.startMinute)
            return false
        if (stopMinute != other.stopMinute)
            return false
        if (drCommand != other.drCommand)
            return false

        return true
    }

    override fun copy(): BaseScheduleEvent {
        return WaterHeaterScheduleEvent(this)
    }

    /**
     * Copies the command into both halves. For example, 0 to 1440 with separate(720, 780) yields 0
     * to 720 and 780 to 1440.
     */
    override fun separate(stopFirstEvent: Int, startSecondEvent: Int): MutableList<BaseScheduleEvent> {
        val first = WaterHeaterScheduleEvent(scheduleDay, drCommand, startMinute, stopFirstEvent)
        val second = WaterHeaterScheduleEvent(scheduleDay, drCommand, startSecondEvent, stopMinute)

        return mutableListOf(first, second)
    }

    /**
     * Clears the reused builder first. With start 1395 and stop 1440, the times passed on are
     * interpretTime(23, 15) and interpretTime(24, 0), because the division is applied as-is with
     * no wrap at midnight.
     */
    override fun buildTitle(): String {
        stringBuilder.delete(0, stringBuilder.length)

        return stringBuilder.append(interpretDrCommand(drCommand))
            .append("\n")
            .append(TimeUtils.interpretTime(startMinute / 60, startMinute % 60, TimeFormatType.LONG))
            .append(" - ")
            .append(TimeUtils.interpretTime(stopMinute / 60, stopMinute % 60, TimeFormatType.LONG))
            .toString()
    }

    /**
     * Depends on SCNApplication.app being initialized; the text for the code depends entirely on
     * what getTitleRes returns for it.
     */
    private fun interpretDrCommand(drCommand: Int): String {
        return SCNApplication.app.getString(DrCommandType.getTitleRes(drCommand))
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WaterHeaterScheduleEvent> = object : Parcelable.Creator<WaterHeaterScheduleEvent> {

            override fun createFromParcel(source: Parcel): WaterHeaterScheduleEvent {
                return WaterHeaterScheduleEvent(source)
            }

            override fun newArray(size: Int): Array<WaterHeaterScheduleEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
