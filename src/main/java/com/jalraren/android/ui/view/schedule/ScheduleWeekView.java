/*
 * Week-wide schedule view: it splits the day width into DAYS_IN_WEEK equal columns, rebuilds every
 * day's event rectangles from the schedule on each draw, and offers a tap to each day's
 * rectangles.
 */
package com.jalraren.android.ui.view.schedule;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent;
import com.jalraren.android.ui.view.schedule.base.EventRect;
import com.jalraren.android.ui.view.schedule.base.ScheduleView;

import java.util.ArrayList;
import java.util.List;
import com.jalraren.android.util.TimeUtils;

public class ScheduleWeekView extends ScheduleView {

    public ScheduleWeekView(Context context) {
        this(context, null);
    }

    public ScheduleWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onGestureSingleTapConfirmed(MotionEvent e) {
        // Click on the event. Check out whether it is the event.
        if (mEventsAllDays.size() > 0 && mEventClickListener != null) {
            // The same tap is offered to every day's list in turn, so the base class must decide
            // per list whether it hits; the lists come from the last draw.
            for (int day = 0; day < TimeUtils.DAYS_IN_WEEK; day++) {
                onClickEvent(e, mEventsAllDays.get(day), day);
            }
        }
    }

    @Override
    protected void onDrawEvents(Canvas canvas, List<EventRect> eventRectList, float startLeft, float startRight) {
        // Worked example: a width of 700 split into 7 days gives 100 per column, so the day at
        // index 3 spans startLeft+300 to startLeft+400.
        final float weekColumnWidth = (float) mPortraitWidthDay / TimeUtils.DAYS_IN_WEEK;
        float realStartRight = startLeft + weekColumnWidth;

        final List<Float> leftList = new ArrayList<>();
        final List<Float> rightList = new ArrayList<>();
        for (int i = 0; i < TimeUtils.DAYS_IN_WEEK; i++) {
            if (i == 0) {
                leftList.add(i, startLeft);
                rightList.add(i, realStartRight);
            } else {
                startLeft += weekColumnWidth;
                realStartRight += weekColumnWidth;
                leftList.add(i, startLeft);
                rightList.add(i, realStartRight);
            }
        }

        // Rectangles are rebuilt on every draw so that tap hit-testing matches what was last
        // drawn; colors cycle by index, so with 3 colors the fourth event reuses the first.
        mEventsAllDays.clear();
        for (int i = 0; i < TimeUtils.DAYS_IN_WEEK; i++) {
            final List<BaseScheduleEvent> events = mSchedule.getDayEventList(i);
            final List<EventRect> eventRects = new ArrayList<>();
            for (int j = 0; j < events.size(); j++) {
                eventRects.add(new EventRect(events.get(j), mEventColors, j % mEventColors.length));
            }
            mEventsAllDays.put(i, eventRects);

            // The right edge is pulled in by mDpToPx8, leaving a gap between neighbouring day
            // columns.
            drawDayEvents(canvas, eventRects, leftList.get(i), rightList.get(i) - mDpToPx8);
        }
    }

}
