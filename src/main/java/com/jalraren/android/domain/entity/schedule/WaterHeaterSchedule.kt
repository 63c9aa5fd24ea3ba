/*
 * Schedule whose events carry a drCommand value, stored per day index in BaseSchedule's
 * scheduleMap. The change hooks copy an edited event's drCommand onto the adjacent day's last or
 * first event, modify that event in place and call updateTitle. Constructors cover a name and id,
 * a given map, copying from another schedule, or a Parcel, and CREATOR uses the last of these. A
 * companion getter builds a sample map in which every slot uses the same command.
 */
package com.jalraren.android.domain.entity.schedule

import android.os.Parcel
import android.os.Parcelable

import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import com.jalraren.android.domain.entity.schedule.event.WaterHeaterScheduleEvent
import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent
import com.jalraren.android.domain.enums.DrCommandType

class WaterHeaterSchedule : BaseSchedule {

  constructor(name: String, id: Int) : super(name, id)

  constructor(name: String, id: Int, scheduleMap: Map<Int, MutableList<BaseScheduleEvent>>) :
      super(name, id, scheduleMap)

  /**
   * Rebuilds any BaseSchedule as a WaterHeaterSchedule from its name, its id and the map returned
   * by scheduleMap.copy().
   */
  constructor(schedule: BaseSchedule) :
      super(schedule.name, schedule.id, schedule.scheduleMap.copy())

  constructor(parcel: Parcel) : super(parcel)

  override fun copy(): BaseSchedule {
    return WaterHeaterSchedule(this)
  }

  override fun changePreviousDayLastEvent(currentEvent: BaseScheduleEvent) {
    // Throws ClassCastException unless both this event and the previous day's last event are
    // WaterHeaterScheduleEvent. An empty previous-day list leaves everything unchanged.
    val event = currentEvent as WaterHeaterScheduleEvent
    getDayEventList(getPreviousDay(currentEvent.scheduleDay)).let { eventList ->
      if (eventList.isNotEmpty()) {
        (eventList[eventList.lastIndex] as WaterHeaterScheduleEvent).let { prevEvent ->
          prevEvent.drCommand = event.drCommand
          prevEvent.updateTitle()
        }
      }
    }
  }

  override fun changeNextDayFirstEvent(currentEvent: BaseScheduleEvent) {
    val event = currentEvent as WaterHeaterScheduleEvent
    // Only drCommand is copied onto the next day's first event, and its title is refreshed right
    // after so it matches the new command.
    getDayEventList(getNextDay(currentEvent.scheduleDay)).let { eventList ->
      if (eventList.isNotEmpty()) {
        (eventList.first() as WaterHeaterScheduleEvent).let { nextEvent ->
          nextEvent.drCommand = event.drCommand
          nextEvent.updateTitle()
        }
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<WaterHeaterSchedule> {
      override fun createFromParcel(parcel: Parcel) = WaterHeaterSchedule(parcel)
      override fun newArray(size: Int) = arrayOfNulls<WaterHeaterSchedule>(size)
    }

    /**
     * Recomputed on every read because it is a get() property. Days 0..6 each get five contiguous
     * slots from 0 to 24 * 60 = 1440, all set to DrCommandType.LOAD_UP.value, so the slots differ
     * only in their times.
     */
    @JvmStatic
    val sampleWaterHeaterSchedule: MutableMap<Int, MutableList<BaseScheduleEvent>> get() = createSchedule().also { mutableMap ->
      for (i in 0..6) {
        mutableListOf<BaseScheduleEvent>(
            WaterHeaterScheduleEvent(i, DrCommandType.LOAD_UP.value, 0, 6 * 60),
            WaterHeaterScheduleEvent(i, DrCommandType.LOAD_UP.value, 6 * 60, 10 * 60 + 30),
            WaterHeaterScheduleEvent(i, DrCommandType.LOAD_UP.value, 10 * 60 + 30, 15 * 60),
            WaterHeaterScheduleEvent(i, DrCommandType.LOAD_UP.value, 15 * 60, 19 * 60 + 30),
            WaterHeaterScheduleEvent(i, DrCommandType.LOAD_UP.value, 19 * 60 + 30, 24 * 60)
        ).also { mutableMap[i] = it }
      }
    }
  }
}
