package com.jalraren.android.ui.view.schedule;

import java.util.ArrayList;
import java.util.List;

/**
 * Observable arc segment holding start and stop values and a fill color. Every setter notifies all
 * registered observers at once, on the calling thread.
 */
public class ScheduleCircleData {

    private List<ScheduleCircleDataObserver> mObservers;
    private int mStartValue;
    private int mStopValue;
    private int mColorFill;

    public ScheduleCircleData(int startValue, int stopValue, int colorFill) {
        mObservers = new ArrayList<>();
        mStartValue = startValue;
        mStopValue = stopValue;
        mColorFill = colorFill;
    }

    /**
     * Returns a start value.
     */
    public int getStartValue() {
        return mStartValue;
    }

    /**
     * Set a start value.
     *
     * @param startValue a start value.
     */
    public void setStartValue(int startValue) {
        mStartValue = startValue;
        notifyAllObservers();
    }

    /**
     * Returns a stop value.
     */
    public int getStopValue() {
        return mStopValue;
    }

    /**
     * Set a stop value.
     *
     * @param stopValue a stop value.
     */
    public void setStopValue(int stopValue) {
        mStopValue = stopValue;
        notifyAllObservers();
    }

    /**
     * Returns a fill color.
     */
    public int getColorFill() {
        return mColorFill;
    }

    /**
     * Set a fill color.
     *
     * @param colorFill a fill color.
     */
    public void setColorFill(int colorFill) {
        mColorFill = colorFill;
        notifyAllObservers();
    }

    /**
     * Register a {@link ScheduleCircleDataObserver}.
     */
    public void registerObserver(ScheduleCircleDataObserver observer) {
        // Duplicates are not checked. An observer registered twice gets two update() calls per
        // change, and one unregister removes only one entry.
        mObservers.add(observer);
    }

    /**
     * Unregister a {@link ScheduleCircleDataObserver}.
     */
    public void unregisterObserver(ScheduleCircleDataObserver observer) {
        mObservers.remove(observer);
    }

    // Methods of this class
    private void notifyAllObservers() {
        // This loop walks the live list, so an observer that registers or unregisters during
        // update() causes a ConcurrentModificationException.
        for (ScheduleCircleDataObserver observer : mObservers) {
            observer.update();
        }
    }
}
