package com.jalraren.android.ui.view.schedule.base;

import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent;

/**
 * Receives the clicked event with its day, its colour index and the minutes that bound it: the
 * previous event's start and the next event's stop.
 */
public interface ScheduleEventClickListener {
    void onScheduleEventClick(BaseScheduleEvent event,
                              int day, int color,
                              int previousEventStartMinute, int nextEventStopMinute);
}
