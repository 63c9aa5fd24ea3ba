/*
 * Converts a domain schedule into the Gson request body for another thermostat kind, with one
 * array of event rows per day under keys "0" to "6". createFromSchedule fetches each day's events
 * by index, and getEventArrayForDay turns them into four-value rows.
 */
package com.jalraren.android.data.api.entity.schedule

import com.google.gson.annotations.SerializedName
import com.jalraren.android.data.api.entity.schedule.base.ApiBaseScheduleEntity
import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import com.jalraren.android.domain.entity.schedule.event.ThPtacScheduleEvent
import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent

data class ApiThPtacScheduleEntity(
    @SerializedName("0")
    val mon: Array<Array<Int?>>,
    @SerializedName("1")
    val tue: Array<Array<Int?>>,
    @SerializedName("2")
    val wed: Array<Array<Int?>>,
    @SerializedName("3")
    val thu: Array<Array<Int?>>,
    @SerializedName("4")
    val fri: Array<Array<Int?>>,
    @SerializedName("5")
    val sat: Array<Array<Int?>>,
    @SerializedName("6")
    val sun: Array<Array<Int?>>): ApiBaseScheduleEntity() {

    companion object {
        @JvmStatic fun createFromSchedule(schedule: BaseSchedule): ApiThPtacScheduleEntity {
            return ApiThPtacScheduleEntity(
                    getEventArrayForDay(schedule.getDayEventList(0)),
                    getEventArrayForDay(schedule.getDayEventList(1)),
                    getEventArrayForDay(schedule.getDayEventList(2)),
                    getEventArrayForDay(schedule.getDayEventList(3)),
                    getEventArrayForDay(schedule.getDayEventList(4)),
                    getEventArrayForDay(schedule.getDayEventList(5)),
                    getEventArrayForDay(schedule.getDayEventList(6)))
        }

        /**
         * Skips the first event and writes each later one as [startMinute, mode, fanMode,
         * setPoint]. Each of those events must be a ThPtacScheduleEvent, or the cast throws
         * ClassCastException.
         */
        private fun getEventArrayForDay(eventList: List<BaseScheduleEvent>): Array<Array<Int?>> {
            // i=1 because we start with the 2nd item
            val eventListSize = eventList.size
            val events: Array<Array<Int?>>
            if (eventListSize > 1) {
                events = Array<Array<Int?>>(eventListSize - 1) {arrayOfNulls(4)}

                for (i in 1 until eventListSize) {
                    val event = eventList[i] as ThPtacScheduleEvent
                    events[i - 1][0] = event.startMinute
                    events[i - 1][1] = if (event.mode == -1) 0 else event.mode
                    events[i - 1][2] = if (event.fanMode == -1) 0 else event.fanMode
                    // Any of the three settings equal to -1 becomes 0, so an event at 480 with
                    // mode 2, fanMode -1 and setPoint 22 yields [480, 2, 0, 22].
                    events[i - 1][3] = if (event.setPoint == -1) 0 else event.setPoint
                }
            } else {
                // An empty list gives an empty array, while a single event gives one row of four
                // nulls rather than its values.
                events = Array<Array<Int?>>(eventListSize) {arrayOfNulls(4)}
            }

            return events
        }
    }
}
