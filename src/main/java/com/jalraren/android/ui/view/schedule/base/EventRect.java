/*
 * Pairs a schedule event with a background colour that is fixed at construction and four float
 * bounds that callers set through setters. The bounds start at zero, and resetEventRect returns
 * them to zero.
 */
package com.jalraren.android.ui.view.schedule.base;

import com.jalraren.android.domain.entity.schedule.event.ThPtacScheduleEvent;
import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent;

public class EventRect {
    private final BaseScheduleEvent mEvent;
    private final int mBackgroundColor;
    /**
     * Callers assign the bounds in float units, and nothing here checks that top lies above bottom
     * or left before right.
     */
    private float mTop;
    private float mLeft;
    private float mBottom;
    private float mRight;

    /**
     * ThPtac events pick their color from the mode and need colors to hold at least four entries.
     * For all other events, colorIndex is an index into colors, and an out-of-range index throws.
     */
    public EventRect(BaseScheduleEvent event, int[] colors, int colorIndex) {
        mEvent = event;

        // For a ThPtac event, colorIndex is ignored and the colour comes only from the mode; a
        // mode of 8, for example, takes colors[3].
        if (event instanceof ThPtacScheduleEvent) {
            switch (((ThPtacScheduleEvent) event).getMode()) {
                case 4:
                    mBackgroundColor = colors[0];
                    break;
                case 0:
                    mBackgroundColor = colors[2];
                    break;
                case 8:
                    mBackgroundColor = colors[3];
                    break;
                // Any mode other than 4, 0 or 8 falls back to colors[1].
                default:
                    mBackgroundColor = colors[1];
                    break;
            }
        } else {
            mBackgroundColor = colors[colorIndex];
        }
    }

    /**
     * Only the bounds are zeroed; the event and colour are final, so they stay as built.
     */
    public void resetEventRect() {
        mTop = 0;
        mLeft = 0;
        mBottom = 0;
        mRight = 0;
    }

    public BaseScheduleEvent getEvent() {
        return mEvent;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public float getTop() {
        return mTop;
    }

    public void setTop(float top) {
        mTop = top;
    }

    public float getLeft() {
        return mLeft;
    }

    public void setLeft(float left) {
        mLeft = left;
    }

    public float getBottom() {
        return mBottom;
    }

    public void setBottom(float bottom) {
        mBottom = bottom;
    }

    public float getRight() {
        return mRight;
    }

    public void setRight(float right) {
        mRight = right;
    }
}
