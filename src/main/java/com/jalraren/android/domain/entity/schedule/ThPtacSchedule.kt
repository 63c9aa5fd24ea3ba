/*
 * Schedule whose events carry mode, setPoint and fanMode, stored by day index in the scheduleMap
 * inherited from BaseSchedule. When one event changes, the hooks copy those three values onto the
 * last event of the previous day or the first event of the next day, editing the stored object and
 * retitling it. Instances can be created from a name and id, an existing map, another schedule or
 * a Parcel through CREATOR.
 */
package com.jalraren.android.domain.entity.schedule

import android.os.Parcel
import android.os.Parcelable

import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import com.jalraren.android.domain.entity.schedule.event.ThPtacScheduleEvent
import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent

class ThPtacSchedule : BaseSchedule {

  constructor(name: String, id: Int) : super(name, id)

  constructor(name: String, id: Int, scheduleMap: Map<Int, MutableList<BaseScheduleEvent>>) :
      super(name, id, scheduleMap)

  constructor(schedule: BaseSchedule) :
      super(schedule.name, schedule.id, schedule.scheduleMap.copy())

  constructor(parcel: Parcel) : super(parcel)

  override fun copy(): BaseSchedule {
    return ThPtacSchedule(this)
  }

  override fun changePreviousDayLastEvent(currentEvent: BaseScheduleEvent) {
    // Both the argument and the previous day's last element are cast to ThPtacScheduleEvent, so a
    // list mixing event types ends in ClassCastException.
    val event = currentEvent as ThPtacScheduleEvent
    getDayEventList(getPreviousDay(currentEvent.scheduleDay)).let { eventList ->
      if (eventList.isNotEmpty()) {
        (eventList[eventList.lastIndex] as ThPtacScheduleEvent).let { prevEvent ->
          prevEvent.mode = event.mode
          prevEvent.setPoint = event.setPoint
          prevEvent.fanMode = event.fanMode
          // Called only after all three fields are assigned, so the title is derived from the new
          // mode, setPoint and fanMode together.
          prevEvent.updateTitle()
        }
      }
    }
  }

  override fun changeNextDayFirstEvent(currentEvent: BaseScheduleEvent) {
    val event = currentEvent as ThPtacScheduleEvent
    // With an empty next-day list the block is skipped, and no event is created to hold the copied
    // values.
    getDayEventList(getNextDay(currentEvent.scheduleDay)).let { eventList ->
      if (eventList.isNotEmpty()) {
        (eventList.first() as ThPtacScheduleEvent).let { nextEvent ->
          nextEvent.mode = event.mode
          nextEvent.setPoint = event.setPoint
          nextEvent.fanMode = event.fanMode
          nextEvent.updateTitle()
        }
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ThPtacSchedule> {
      override fun createFromParcel(parcel: Parcel) = ThPtacSchedule(parcel)
      override fun newArray(size: Int) = arrayOfNulls<ThPtacSchedule>(size)
    }

    @JvmStatic
    val samplePtacSchedule: MutableMap<Int, MutableList<BaseScheduleEvent>> get() = createSchedule().also { mutableMap ->
      for (i in 0..6) {
        // Besides the day index i, each event takes three numbers before its start and end times.
        // The five slots run back to back from 0 to 24 * 60 = 1440, e.g. 19 * 60 + 30 = 1170.
        mutableListOf<BaseScheduleEvent>(
          ThPtacScheduleEvent(i, 3, 3, 74, 0, 6 * 60),
          ThPtacScheduleEvent(i, 3, 0, 76, 6 * 60, 10 * 60 + 30),
          ThPtacScheduleEvent(i, 3, 3, 74, 10 * 60 + 30, 15 * 60),
          ThPtacScheduleEvent(i, 3, 5, 80, 15 * 60, 19 * 60 + 30),
          ThPtacScheduleEvent(i, 3, 3, 74, 19 * 60 + 30, 24 * 60)
        ).also { mutableMap[i] = it }
      }
    }
  }
}
