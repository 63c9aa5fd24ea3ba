/*
 * Converts a domain schedule into the Gson body for ThCt32 devices, keyed by day numbers 0 to 6.
 * createFromSchedule reads each day's event list in turn, and getDayForEvents turns it into cool
 * and heat arrays of start-minute and setpoint pairs.
 */
package com.jalraren.android.data.api.entity.schedule

import com.google.gson.annotations.SerializedName
import com.jalraren.android.data.api.entity.schedule.base.ApiBaseScheduleEntity
import com.jalraren.android.data.api.entity.schedule.base.ApiScheduleDay
import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import com.jalraren.android.domain.entity.schedule.event.ThCt32ScheduleEvent
import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent

/**
 * Gson writes each day under its numeric key, so mon is sent as 0 and sun as 6.
 */
data class ApiThCt32ScheduleEntity(

        @SerializedName("0") val mon: ApiScheduleDay,
        @SerializedName("1") val tue: ApiScheduleDay,
        @SerializedName("2") val wed: ApiScheduleDay,
        @SerializedName("3") val thu: ApiScheduleDay,
        @SerializedName("4") val fri: ApiScheduleDay,
        @SerializedName("5") val sat: ApiScheduleDay,
        @SerializedName("6") val sun: ApiScheduleDay

) : ApiBaseScheduleEntity() {

    companion object {

        @JvmStatic
        fun createFromSchedule(schedule: BaseSchedule): ApiThCt32ScheduleEntity {
            // Arguments are positional: the list from getDayEventList(n) fills the property
            // serialized as n, so the order must stay Monday through Sunday.
            return ApiThCt32ScheduleEntity(
                    getDayForEvents(schedule.getDayEventList(0)),
                    getDayForEvents(schedule.getDayEventList(1)),
                    getDayForEvents(schedule.getDayEventList(2)),
                    getDayForEvents(schedule.getDayEventList(3)),
                    getDayForEvents(schedule.getDayEventList(4)),
                    getDayForEvents(schedule.getDayEventList(5)),
                    getDayForEvents(schedule.getDayEventList(6))
            )
        }

        /**
         * Every event after the first becomes a pair [startMinute, setpoint]. For example, events
         * e0, e1(360, cool 24, heat 20) and e2(1320, cool -1, heat 18) give cool
         * [[360,24],[1320,0]] and heat [[360,20],[1320,18]].
         */
        private fun getDayForEvents(eventList: List<BaseScheduleEvent>): ApiScheduleDay {

            val eventsCount = eventList.size
            var cool: Array<Array<Int?>?>
            var heat: Array<Array<Int?>?>

            // check for empty days
            if (eventsCount > 1) {

                cool = arrayOfNulls(eventsCount - 1)
                for (i in cool.indices) {
                    cool[i] = arrayOfNulls(2)
                }
                for (i in 1 until eventsCount) {
                    // The cast throws ClassCastException if the list holds any other event type.
                    val event: ThCt32ScheduleEvent = eventList[i] as ThCt32ScheduleEvent
                    cool[i - 1]!![0] = event.startMinute
                    // A setpoint of -1 is sent as 0.
                    cool[i - 1]!![1] = if (event.cool == -1) 0 else event.cool
                }
            } else {
                // With zero events both arrays stay empty, and a single event yields one pair
                // whose slots are left null.
                cool = arrayOfNulls(eventsCount)
                for (i in cool.indices) {
                    cool[i] = arrayOfNulls(2)
                }
            }
            if (eventsCount > 1) {

                heat = arrayOfNulls(eventsCount - 1)
                for (i in heat.indices) {
                    heat[i] = arrayOfNulls(2)
                }
                for (i in 1 until eventsCount) {
                    val event: ThCt32ScheduleEvent = eventList[i] as ThCt32ScheduleEvent
                    heat[i - 1]!![0] = event.startMinute
                    heat[i - 1]!![1] = if (event.heat == -1) 0 else event.heat
                }
            } else {
                heat = arrayOfNulls(eventsCount)
                for (i in heat.indices) {
                    heat[i] = arrayOfNulls(2)
                }
            }
            // requireNoNulls checks only the outer arrays, which every branch fills, so inner null
            // slots pass through unchanged.
            return ApiScheduleDay(cool.requireNoNulls(), heat.requireNoNulls())
        }
    }
}
