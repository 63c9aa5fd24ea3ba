package com.jalraren.android.repository.cloud

import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent
import java.util.Comparator

/**
 * Custom comparator for schedule entries which compares them by startMinute
 */
internal object ScheduleEventComparator : Comparator<BaseScheduleEvent> {

    /**
     * Negative when the first entry starts earlier, so events sort by ascending startMinute. For
     * example, 90 against 60 gives 30, and the 90 entry comes later.
     */
    override fun compare(scheduleEntry1: BaseScheduleEvent, scheduleEntry2: BaseScheduleEvent): Int {
        return scheduleEntry1.startMinute - scheduleEntry2.startMinute
    }
}
