package com.jalraren.android.ui.view.schedule.base;

import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent;

/**
 * Receives the clicked event along with its screen offsets and size in ints.
 */
public interface ScheduleEventClickListener {
    void onScheduleEventClick(BaseScheduleEvent event,
                              int eventScreenXOffset, int eventScreenYOffset,
                              int eventWidth, int eventHeight);
}
