/*
 * Schedule for events with cool and heat values, stored per day index in BaseSchedule's
 * scheduleMap. Editing an event can push its cool and heat onto the previous day's last event or
 * the next day's first event. Both hooks modify the stored event object directly and then call
 * updateTitle on it. Parcel support goes through CREATOR and the Parcel constructor, and the
 * companion supplies a seven-day sample map.
 */
package com.jalraren.android.domain.entity.schedule

import android.os.Parcel
import android.os.Parcelable

import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import com.jalraren.android.domain.entity.schedule.event.ThMitsubishiScheduleEvent
import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent

class ThMitsubishiSchedule : BaseSchedule {

  constructor(name: String, id: Int) : super(name, id)

  constructor(name: String, id: Int, scheduleMap: Map<Int, MutableList<BaseScheduleEvent>>) :
      super(name, id, scheduleMap)

  constructor(schedule: BaseSchedule) :
      super(schedule.name, schedule.id, schedule.scheduleMap.copy())

  constructor(parcel: Parcel) : super(parcel)

  /**
   * The declared return type is BaseSchedule, but the object is a ThMitsubishiSchedule, so these
   * hook overrides still apply to the copy.
   */
  override fun copy(): BaseSchedule {
    return ThMitsubishiSchedule(this)
  }

  override fun changePreviousDayLastEvent(currentEvent: BaseScheduleEvent) {
    val event = currentEvent as ThMitsubishiScheduleEvent
    getDayEventList(getPreviousDay(currentEvent.scheduleDay)).let { eventList ->
      if (eventList.isNotEmpty()) {
        (eventList[eventList.lastIndex] as ThMitsubishiScheduleEvent).let { prevEvent ->
          prevEvent.cool = event.cool
          prevEvent.heat = event.heat
          prevEvent.updateTitle()
        }
      }
    }
  }

  override fun changeNextDayFirstEvent(currentEvent: BaseScheduleEvent) {
    // If the next day's list is empty, nothing changes. Otherwise only its first event is
    // overwritten and re-titled, and a non-ThMitsubishiScheduleEvent there throws
    // ClassCastException.
    val event = currentEvent as ThMitsubishiScheduleEvent
    getDayEventList(getNextDay(currentEvent.scheduleDay)).let { eventList ->
      if (eventList.isNotEmpty()) {
        (eventList.first() as ThMitsubishiScheduleEvent).let { nextEvent ->
          nextEvent.cool = event.cool
          nextEvent.heat = event.heat
          nextEvent.updateTitle()
        }
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ThMitsubishiSchedule> {
      override fun createFromParcel(parcel: Parcel) = ThMitsubishiSchedule(parcel)
      override fun newArray(size: Int) = arrayOfNulls<ThMitsubishiSchedule>(size)
    }

    /**
     * As a get() property, every read reruns createSchedule() and the loop instead of returning a
     * cached map. Keys 0..6 each get the same five slots covering 0 to 24 * 60 = 1440.
     */
    @JvmStatic
    val sampleThMitsubishiSchedule: MutableMap<Int, MutableList<BaseScheduleEvent>> get() = createSchedule().also { mutableMap ->
      for (i in 0..6) {
        mutableListOf<BaseScheduleEvent>(
            ThMitsubishiScheduleEvent(i, 70, 74, 0, 6 * 60),
            ThMitsubishiScheduleEvent(i, 68, 76, 6 * 60, 10 * 60 + 30),
            ThMitsubishiScheduleEvent(i, 70, 74, 10 * 60 + 30, 15 * 60),
            ThMitsubishiScheduleEvent(i, 64, 80, 15 * 60, 19 * 60 + 30),
            ThMitsubishiScheduleEvent(i, 70, 74, 19 * 60 + 30, 24 * 60)
        ).also { mutableMap[i] = it }
      }
    }
  }
}
