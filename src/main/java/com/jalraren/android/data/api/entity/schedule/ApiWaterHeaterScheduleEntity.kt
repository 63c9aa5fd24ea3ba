/*
 * Converts a domain BaseSchedule into a Gson-serializable water heater schedule with seven day
 * fields, serialized under the keys "0" to "6" with Monday first. createFromSchedule asks the
 * schedule for day lists 0 through 6 in order and passes each to getEventArrayForDay, which turns
 * the events into rows of start minute and command. Every event after the first in a day must be a
 * WaterHeaterScheduleEvent, or the cast fails.
 */
package com.jalraren.android.data.api.entity.schedule

import com.google.gson.annotations.SerializedName
import com.jalraren.android.data.api.entity.schedule.base.ApiBaseScheduleEntity
import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import com.jalraren.android.domain.entity.schedule.event.WaterHeaterScheduleEvent
import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent

/**
 * These are Array fields, so the generated equals and hashCode compare the day arrays by
 * reference, not by content.
 */
data class ApiWaterHeaterScheduleEntity(
        @SerializedName("0") val mon: Array<Array<Int?>>,
        @SerializedName("1") val tue: Array<Array<Int?>>,
        @SerializedName("2") val wed: Array<Array<Int?>>,
        @SerializedName("3") val thu: Array<Array<Int?>>,
        @SerializedName("4") val fri: Array<Array<Int?>>,
        @SerializedName("5") val sat: Array<Array<Int?>>,
        @SerializedName("6") val sun: Array<Array<Int?>>
) : ApiBaseScheduleEntity() {
    companion object {
        @JvmStatic
        fun createFromSchedule(schedule: BaseSchedule): ApiWaterHeaterScheduleEntity {
            return ApiWaterHeaterScheduleEntity(
                    getEventArrayForDay(schedule.getDayEventList(0)),
                    getEventArrayForDay(schedule.getDayEventList(1)),
                    getEventArrayForDay(schedule.getDayEventList(2)),
                    getEventArrayForDay(schedule.getDayEventList(3)),
                    getEventArrayForDay(schedule.getDayEventList(4)),
                    getEventArrayForDay(schedule.getDayEventList(5)),
                    getEventArrayForDay(schedule.getDayEventList(6))
            )
        }

        /**
         * For example, a day whose events after the first have (startMinute 360, drCommand 2) and
         * (1080, -1) yields [[360, 2], [1080, null]].
         */
        private fun getEventArrayForDay(eventList: List<BaseScheduleEvent>): Array<Array<Int?>> {
            val size = eventList.size
            if (size > 1) {
                // The first event is skipped; each following event becomes [startMinute, drCommand or null]
                val array = Array(size - 1) { Array<Int?>(2) { null } }
                for (i in 1 until size) {
                    val event = eventList[i] as WaterHeaterScheduleEvent
                    array[i - 1][0] = event.startMinute
                    array[i - 1][1] = if (event.drCommand == -1) null else event.drCommand
                }
                return array
            } else {
                // With fewer than two events, return blank [start, command] pairs
                return Array(size) { Array<Int?>(2) { null } }
            }
        }
    }
}
