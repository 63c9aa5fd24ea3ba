package com.jalraren.android.ui.view.schedule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Draws each ScheduleCircleData as an arc on a circle of mRadius around the view center, with a
 * ring of 24 dots outside it. Values become angles scaled by mMaxValue - mMinValue, and 0 points
 * straight up.
 */
public class ScheduleCircleView extends View implements ScheduleCircleDataObserver {
    private float mRadius;
    private float mCurveThickness;
    private int mMinValue;
    private int mMaxValue;
    private int mDotsColor;
    private List<ScheduleCircleData> mData;
    private Paint mPaint;
    private RectF mRect;

    public ScheduleCircleView(Context context) {
        this(context, null);
    }

    public ScheduleCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mData = new ArrayList<>();
        mPaint = new Paint();
        mRect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final Paint paint = mPaint;
        // One Paint is shared by every draw helper, so each helper sets its own style and color
        // before drawing.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(mCurveThickness);

        for (int i = 0; i < mData.size(); i++) {
            drawScheduleCircleData(canvas, mData.get(i));
        }
        // mData.get(0) is drawn first, so later arcs can paint over its rounded end. Its end dot
        // is repainted on top, but only when there are at least two segments.
        if (mData.size() > 1) {
            redrawScheduleDataEndCircle(canvas, mData.get(0));
        }

        draw24DotsAround(canvas);
    }

    /**
     * Set a schedule radius.
     *
     * @param radius a schedule radius.
     */
    public void setRadius(float radius) {
        mRadius = radius;
        update();
    }

    /**
     * Set a schedule curve thickness.
     *
     * @param curveThickness a thickness of schedule curve.
     */
    public void setCurveThickness(float curveThickness) {
        mCurveThickness = curveThickness;
        update();
    }

    /**
     * Set a min value of range.
     *
     * @param minValue a min value of range.
     */
    public void setMinValue(int minValue) {
        mMinValue = minValue;
        update();
    }

    /**
     * Set a max value of range.
     *
     * @param maxValue a max value of range.
     */
    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        update();
    }

    /**
     * Set a color of 24 dots in the schedule background.
     *
     * @param dotsColor a color of 24 dots in the schedule background.
     */
    public void setDotsColor(int dotsColor) {
        mDotsColor = dotsColor;
        update();
    }

    /**
     * Adding the schedule circle data such screen.
     *
     * @param scheduleCircleData a part of data for schedule.
     */
    public void addScheduleCircleData(ScheduleCircleData scheduleCircleData) {
        addScheduleCircleData(scheduleCircleData, true);
    }

    /**
     * Adding all the schedule circle data such screen.
     *
     * @param scheduleCircleDataList all parts of data for schedule.
     */
    public void addAllScheduleCircleData(List<ScheduleCircleData> scheduleCircleDataList) {
        // Each item is added without notifying, so a batch causes a single invalidate.
        for (ScheduleCircleData scheduleCircleData : scheduleCircleDataList) {
            addScheduleCircleData(scheduleCircleData, false);
        }
        update();
    }

    /**
     * Remove some parts data from the schedule screen.
     *
     * @param scheduleCircleData a schedule circle data.
     */
    public void removeScheduleCircleData(ScheduleCircleData scheduleCircleData) {
        removeScheduleCircleData(scheduleCircleData, true);
    }

    /**
     * Remove all the data from the schedule circle screen.
     *
     * @param scheduleCircleDataList a schedule circle data.
     */
    public void removeAllScheduleCircleData(List<ScheduleCircleData> scheduleCircleDataList) {
        for (ScheduleCircleData scheduleCircleData : scheduleCircleDataList) {
            removeScheduleCircleData(scheduleCircleData, false);
        }
        update();
    }

    /**
     * Clear all the data from the schedule circle screen. The view is always redrawn afterwards.
     *
     * @param notifyChanged not used.
     */
    public void clearScheduleCircleData(boolean notifyChanged) {
        // Each item is unregistered before removal so later changes to it no longer redraw this
        // view. The argument is ignored.
        ScheduleCircleData data;
        Iterator<ScheduleCircleData> iterator = mData.iterator();
        while (iterator.hasNext()) {
            data = iterator.next();
            data.unregisterObserver(this);
            iterator.remove();
        }
        update();
    }

    @Override
    public void update() {
        // invalidate() only schedules a redraw, and Android requires it to be called on the UI
        // thread.
        invalidate();
    }

    // Methods of this class
    private void addScheduleCircleData(ScheduleCircleData scheduleCircleData, boolean notifyChanged) {
        // Registration comes before insertion. Adding the same object twice registers it twice and
        // stores it twice.
        scheduleCircleData.registerObserver(this);

        // Keeps mData in descending start order, placing a new item after all items with an equal
        // or greater start. For example, starts [10, 5] plus 7 give [10, 7, 5].
        int position = 0;
        while (position < mData.size()) {
            if (mData.get(position).getStartValue() >= scheduleCircleData.getStartValue()) {
                position++;
            } else {
                break;
            }
        }
        mData.add(position, scheduleCircleData);

        if (notifyChanged) {
            update();
        }
    }

    private void removeScheduleCircleData(ScheduleCircleData scheduleCircleData, boolean notifyChanged) {
        scheduleCircleData.unregisterObserver(this);
        // Only the first occurrence is removed from the list.
        mData.remove(scheduleCircleData);

        if (notifyChanged) {
            update();
        }
    }

    private void drawScheduleCircleData(Canvas canvas, ScheduleCircleData scheduleCircleData) {
        // Integer division, so an odd width of 101 gives a center of 50.
        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2;

        // Integer arithmetic truncates before conversion to float. With range 24 and start 6, the
        // result is 360*6/24 - 90 = 0 degrees (3 o'clock), and start 0 gives -90 (top). If
        // mMaxValue == mMinValue this throws ArithmeticException.
        float curveStartAngle = 360 * scheduleCircleData.getStartValue() / (mMaxValue - mMinValue) - 90;
        // The sweep is clockwise for stop > start and counterclockwise if stop < start. For
        // example, 6..12 over range 24 gives 90 degrees.
        float curveStopAngle = 360 * (scheduleCircleData.getStopValue() - scheduleCircleData.getStartValue()) / (mMaxValue - mMinValue);

        mRect.left = centerX - mRadius;
        mRect.top = centerY - mRadius;
        mRect.right = centerX + mRadius;
        mRect.bottom = centerY + mRadius;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(scheduleCircleData.getColorFill());
        canvas.drawArc(mRect, curveStartAngle, curveStopAngle, false, mPaint);
    }

    private void redrawScheduleDataEndCircle(Canvas canvas, ScheduleCircleData scheduleCircleData) {
        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2;

        float curveStopAngle = 360 * (scheduleCircleData.getStopValue() - scheduleCircleData.getStartValue()) / (mMaxValue - mMinValue);
        float curveStartAngle = 360 * scheduleCircleData.getStartValue() / (mMaxValue - mMinValue) - 90;

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(scheduleCircleData.getColorFill());

        // The dot sits 1 degree before the arc's end angle, with radius half the stroke width,
        // matching the round cap.
        canvas.drawCircle(
                (float) Math.cos(Math.toRadians(curveStartAngle + curveStopAngle - 1)) * mRadius + centerX,
                (float) Math.sin(Math.toRadians(curveStartAngle + curveStopAngle - 1)) * mRadius + centerY,
                (float) mCurveThickness / 2, mPaint);
    }

    /**
     * Draws 24 dots 15 degrees apart from -90 to 255 degrees. They lie at mRadius +
     * mCurveThickness + 16 px from the center, each with a 2 px radius.
     */
    private void draw24DotsAround(Canvas canvas) {
        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2;

        int angle = -90; // начальный угол
        int i = 0;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mDotsColor);
        while (angle < 270) {
            canvas.drawCircle(
                    (float) Math.cos(Math.toRadians(angle)) * (mRadius + mCurveThickness + 16) + centerX,
                    (float) Math.sin(Math.toRadians(angle)) * (mRadius + mCurveThickness + 16) + centerY,
                    2, mPaint);
            angle = -90 + 15 * ++i;
        }
    }
}
