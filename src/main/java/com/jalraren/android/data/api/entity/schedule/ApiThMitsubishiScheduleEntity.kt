/*
 * Converts a domain schedule into the Gson request body for one thermostat kind, keyed "0" to "6"
 * by day. createFromSchedule fetches each day's event list by index and passes it to
 * getDayForEvents. That method skips the first event and turns the rest into matching cool and
 * heat rows inside an ApiScheduleDay.
 */
package com.jalraren.android.data.api.entity.schedule

import com.google.gson.annotations.SerializedName
import com.jalraren.android.data.api.entity.schedule.base.ApiBaseScheduleEntity
import com.jalraren.android.data.api.entity.schedule.base.ApiScheduleDay
import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import com.jalraren.android.domain.entity.schedule.event.ThMitsubishiScheduleEvent
import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent

/**
 * Each property's JSON key is the day index 0 to 6, the same index passed to getDayEventList.
 */
data class ApiThMitsubishiScheduleEntity(
    @SerializedName("0")
    val mon: ApiScheduleDay,
    @SerializedName("1")
    val tue: ApiScheduleDay,
    @SerializedName("2")
    val wed: ApiScheduleDay,
    @SerializedName("3")
    val thu: ApiScheduleDay,
    @SerializedName("4")
    val fri: ApiScheduleDay,
    @SerializedName("5")
    val sat: ApiScheduleDay,
    @SerializedName("6")
    val sun: ApiScheduleDay): ApiBaseScheduleEntity() {

    companion object {
        @JvmStatic fun createFromSchedule(
            schedule: BaseSchedule): ApiThMitsubishiScheduleEntity {

            return ApiThMitsubishiScheduleEntity(
                    getDayForEvents(schedule.getDayEventList(0)),
                    getDayForEvents(schedule.getDayEventList(1)),
                    getDayForEvents(schedule.getDayEventList(2)),
                    getDayForEvents(schedule.getDayEventList(3)),
                    getDayForEvents(schedule.getDayEventList(4)),
                    getDayForEvents(schedule.getDayEventList(5)),
                    getDayForEvents(schedule.getDayEventList(6)))
        }

        /**
         * Builds rows of [startMinute, setting] from the second event on, so three events give two
         * rows in each array. Every event after the first must be a ThMitsubishiScheduleEvent, or
         * the cast throws ClassCastException.
         */
        private fun getDayForEvents(eventList: List<BaseScheduleEvent>): ApiScheduleDay {
            // i=1 because we start with the 2nd item
            val cool: Array<Array<Int?>>
            val eventListSize = eventList.size
            if (eventListSize > 1) {
                cool = Array<Array<Int?>>(eventListSize - 1) {arrayOfNulls(2)}
                for (i in 1 until eventListSize) {
                    val coolEvent = eventList[i] as ThMitsubishiScheduleEvent
                    cool[i - 1][0] = coolEvent.startMinute
                    // A value of -1 is sent as 0. For example, events starting at 360 and 1080
                    // with cool 24 and -1 give [[360, 24], [1080, 0]].
                    cool[i - 1][1] = if (coolEvent.cool == -1) 0 else coolEvent.cool
                }
            } else {
                // With zero events this array is empty; with one event it holds a single row of
                // two nulls, not that event's values.
                cool = Array<Array<Int?>>(eventListSize) {arrayOfNulls(2)}
            }

            val heat: Array<Array<Int?>>
            if (eventListSize > 1) {
                heat = Array<Array<Int?>>(eventListSize - 1) {arrayOfNulls(2)}
                for (i in 1 until eventListSize) {
                    val heatEvent = eventList[i] as ThMitsubishiScheduleEvent
                    heat[i - 1][0] = heatEvent.startMinute
                    heat[i - 1][1] = if (heatEvent.heat == -1) 0 else heatEvent.heat
                }
            } else {
                heat = Array<Array<Int?>>(eventListSize) {arrayOfNulls(2)}
            }

            return ApiScheduleDay(cool, heat)
        }
    }
}
