/*
 * Callback receiving a schedule event once it has been edited.
 */
package com.jalraren.android.ui.listener;

import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent;

public interface OnEventEditedListener {

    void onEventEdited(BaseScheduleEvent event);
}
