/*
 * Schedule whose events carry cool and heat values, kept by day index in the scheduleMap inherited
 * from BaseSchedule. When an event is edited, the two change hooks copy its cool and heat onto the
 * boundary event of the neighbouring day, change that event in place and refresh its title.
 * CREATOR rebuilds instances through the Parcel constructor, and the companion builds a sample map
 * for days 0 through 6.
 */
package com.jalraren.android.domain.entity.schedule

import android.os.Parcel
import android.os.Parcelable

import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import com.jalraren.android.domain.entity.schedule.event.ThCt32ScheduleEvent
import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent

class ThCt32Schedule : BaseSchedule {

  constructor(name: String, id: Int) : super(name, id)

  constructor(name: String, id: Int, scheduleMap: Map<Int, MutableList<BaseScheduleEvent>>) :
      super(name, id, scheduleMap)

  /**
   * Takes the source's name and id plus whatever scheduleMap.copy() returns, so a schedule of any
   * BaseSchedule subtype can be rebuilt as this type.
   */
  constructor(schedule: BaseSchedule) :
      super(schedule.name, schedule.id, schedule.scheduleMap.copy())

  constructor(parcel: Parcel) : super(parcel)

  override fun copy(): BaseSchedule {
    return ThCt32Schedule(this)
  }

  override fun changePreviousDayLastEvent(currentEvent: BaseScheduleEvent) {
    // The cast throws ClassCastException for any other event type, and the element casts below
    // require the neighbouring day's list to hold only ThCt32ScheduleEvent.
    val event = currentEvent as ThCt32ScheduleEvent
    getDayEventList(getPreviousDay(currentEvent.scheduleDay)).let { eventList ->
      if (eventList.isNotEmpty()) {
        (eventList[eventList.lastIndex] as ThCt32ScheduleEvent).let { prevEvent ->
          prevEvent.cool = event.cool
          prevEvent.heat = event.heat
          prevEvent.updateTitle()
        }
      }
    }
  }

  override fun changeNextDayFirstEvent(currentEvent: BaseScheduleEvent) {
    val event = currentEvent as ThCt32ScheduleEvent
    getDayEventList(getNextDay(currentEvent.scheduleDay)).let { eventList ->
      if (eventList.isNotEmpty()) {
        (eventList.first() as ThCt32ScheduleEvent).let { nextEvent ->
          nextEvent.cool = event.cool
          nextEvent.heat = event.heat
          nextEvent.updateTitle()
        }
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ThCt32Schedule> {
      override fun createFromParcel(parcel: Parcel) = ThCt32Schedule(parcel)
      override fun newArray(size: Int) = arrayOfNulls<ThCt32Schedule>(size)
    }

    @JvmStatic
    val sampleCt32Schedule: MutableMap<Int, MutableList<BaseScheduleEvent>> get() = createSchedule().also { mutableMap ->
      for (i in 0..6) {
        // Each day gets five back-to-back slots written as hours * 60 + minutes, e.g. 10 * 60 + 30
        // = 630. Each end equals the next start, from 0 up to 24 * 60 = 1440.
        mutableListOf<BaseScheduleEvent>(
            ThCt32ScheduleEvent(i, 70, 74, 0, 6 * 60),
            ThCt32ScheduleEvent(i, 68, 76, 6 * 60, 10 * 60 + 30),
            ThCt32ScheduleEvent(i, 70, 74, 10 * 60 + 30, 15 * 60),
            ThCt32ScheduleEvent(i, 64, 80, 15 * 60, 19 * 60 + 30),
            ThCt32ScheduleEvent(i, 70, 74, 19 * 60 + 30, 24 * 60)
        ).also { mutableMap[i] = it }
      }
    }
  }
}
