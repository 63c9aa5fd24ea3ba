/*
 * Single-day schedule view: it draws the given event rectangles across the span it is handed, and
 * routes confirmed taps to the base class's click handling for the selected day's events.
 */
package com.jalraren.android.ui.view.schedule;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jalraren.android.ui.view.schedule.base.EventRect;
import com.jalraren.android.ui.view.schedule.base.ScheduleView;

import java.util.List;

public class ScheduleDayView extends ScheduleView {

    public ScheduleDayView(Context context) {
        this(context, null);
    }

    public ScheduleDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Taps are routed only when the selected day has events and a click listener is set; otherwise
     * they are ignored.
     */
    @Override
    protected void onGestureSingleTapConfirmed(MotionEvent e) {
        // Click on the event. Check out whether it is the event.
        if (!mEventsSelectedDay.isEmpty() && mEventClickListener != null) {
            onClickEvent(e, mEventsSelectedDay, mSelectedDay);
        }
    }

    @Override
    protected void onDrawEvents(Canvas canvas, List<EventRect> eventRectList, float startLeft, float startRight) {
        drawDayEvents(canvas, eventRectList, startLeft, startRight);
    }
}
