/*
 * Draws a vertically scrolling one-day timetable: hour labels and separator lines for every second
 * hour, plus the selected day's events as rounded, coloured rectangles with wrapped titles, whose
 * horizontal placement subclasses decide in onDrawEvents. setSchedule takes the events of
 * mSelectedDay from the schedule, wraps each in an EventRect with a colour index and invalidates;
 * onDraw then clamps the scroll origin, lays out the separators and hands the rects to the
 * subclass, which can call drawDayEvents to size and paint them. Touches go through a
 * GestureDetectorCompat into mGestureListener, which moves mCurrentOrigin.y directly while
 * dragging or starts an OverScroller fling that computeScroll copies back into the origin each
 * frame. Taps are forwarded to the subclass, which can use onClickEvent to hit-test the rects from
 * the last draw. setSelectedDay must be called before setSchedule, and goToVisibleHour requests
 * made before the first draw after a size change are held until that draw.
 */
package com.jalraren.android.ui.view.schedule.base;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Parcelable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.schedule.ThPtacSchedule;
import com.jalraren.android.domain.entity.schedule.base.BaseSchedule;
import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent;
import com.jalraren.android.domain.enums.ScrollDirectionType;
import com.jalraren.android.domain.enums.TimeFormatType;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.util.ColorUtil;
import com.jalraren.android.util.TimeUtils;
import com.jalraren.android.util.UiUtils;
import com.jalraren.android.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply onDrawEvents to place each day's events and onGestureSingleTapConfirmed to
 * handle taps; scrolling, clamping, separators, labels and title layout happen here.
 */
public abstract class ScheduleView extends FrameLayout {

    protected static final int LAYER_TYPE = LAYER_TYPE_HARDWARE;

    protected final Context mContext;
    protected final AttributeSet mAttributeSet;
    protected BaseSchedule mSchedule;
    protected ScheduleEventClickListener mEventClickListener;
    protected OnEntityClickListener<Float> mScrollListener;
    protected GestureDetectorCompat mGestureDetector;
    protected OverScroller mScroller;
    /**
     * Twenty-four hour labels built in init and indexed by hour; only the even indexes are ever
     * drawn.
     */
    protected CharSequence[] mTime;
    /**
     * mTimeTextHeight comes from the bounds of a sample label, mTimeTextWidth is the widest of the
     * 24 labels, and mPortraitWidthDay is recomputed on each draw as the width left for the day
     * column; goToNearestOrigin also uses it as its snap step.
     */
    protected float mTimeTextHeight, mTimeTextWidth, mPortraitWidthDay;
    protected int[] mEventColors;
    protected int mHourColor;
    /**
     * Day index passed to getDayEventList in cacheEvents, so a change takes effect only on the
     * next setSchedule.
     */
    protected int mSelectedDay;
    protected int mEventPadding;
    protected float mTopPadding;
    protected float mHourLeftPadding;
    protected float mHourSeparatorLeftPadding;
    protected float mHourSeparatorRightPadding;
    protected float mEventHorizontalPadding;
    /**
     * Rects for the selected day, rebuilt by cacheEvents; drawDayEvents stores their screen bounds
     * each frame and onClickEvent hit-tests against them.
     */
    protected final List<EventRect> mEventsSelectedDay = new ArrayList<>();
    protected final SparseArray<List<EventRect>> mEventsAllDays = new SparseArray<>();
    protected RectF mEventRect;
    protected float[] mHourLines;
    protected Paint mTimeTextPaint;
    protected Paint mHourSeparatorPaint;
    protected Paint mEventBackgroundPaint;
    protected TextPaint mEventTextPaintDark;
    protected TextPaint mEventTextPaintLight;
    protected ScrollDirectionType mCurrentScrollDirection;
    protected ScrollDirectionType mCurrentFlingDirection;
    /**
     * Scroll offset; x changes only through the scroller, and y is clamped on every draw between
     * the bottom limit computed in drawEvents and 0, so a more negative y shows later hours.
     */
    protected PointF mCurrentOrigin;
    protected int mMinimumFlingVelocity;
    protected int mHourHeight;
    /**
     * A positive value is a pending hour height that drawEvents applies on the next frame; -1
     * means none is pending.
     */
    protected int mNewHourHeight;
    protected int mTextSize;
    protected int mHourSeparatorHeight;
    protected int mHourSeparatorColor;
    protected int mEventTextSize;
    protected int mEventMarginVertical;
    protected int mEventCornerRadius;
    protected int mScrollDuration;
    protected int mDpToPx8;
    protected int mDpToPx12;
    /**
     * Hour requested by goToVisibleHour before the view had valid dimensions; -1 means nothing is
     * pending.
     */
    protected int mScrollToHour;
    protected boolean mVerticalFlingEnabled;
    /**
     * Set at construction and by onSizeChanged, cleared by drawEvents once a frame with real sizes
     * is laid out.
     */
    protected boolean mAreDimensionsInvalid;
    protected final GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Each touch-down resets both directions through goToNearestOrigin, so every gesture
            // chooses its direction afresh.
            goToNearestOrigin();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            switch (mCurrentScrollDirection) {
                // While movement stays horizontal-dominant the direction remains NONE and the view
                // does not move; the first vertical-dominant step locks the gesture to VERTICAL.
                case NONE: {
                    // Allow scrolling only in one direction.
                    if (Math.abs(distanceX) < Math.abs(distanceY)) {
                        mCurrentScrollDirection = ScrollDirectionType.VERTICAL;
                    }
                    break;
                }
                case VERTICAL: {
                    // distanceY is positive when the finger moves up, so subtracting it makes y
                    // more negative and reveals later hours; drawEvents clamps the result on the
                    // next frame.
                    mCurrentOrigin.y -= distanceY;
                    if (mScrollListener != null) {
                        // The listener receives the y of the gesture's first touch, not the
                        // current finger position.
                        mScrollListener.onClick(e1.getY());
                    }
                    ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
                    break;
                }
                // Any other direction reports the event as unhandled.
                default: return false;
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // This reads the scroll direction chosen by the current gesture, before the fling
            // direction is set from it below.
            if (mCurrentScrollDirection == ScrollDirectionType.VERTICAL && !mVerticalFlingEnabled) {
                return true;
            }

            // Stops any running snap or earlier fling so the new fling starts from the current
            // origin.
            mScroller.forceFinished(true);

            // When the scroll direction is not VERTICAL no fling is started and the recorded fling
            // direction matches it.
            mCurrentFlingDirection = mCurrentScrollDirection;
            if (mCurrentFlingDirection == ScrollDirectionType.VERTICAL) {
                // The y range matches the clamp in drawEvents: with hour height 50, label height
                // 20, view height 800 and no top padding the minimum is -(1200 + 10 - 800) = -410
                // and the maximum 0.
                mScroller.fling((int) mCurrentOrigin.x, (int) mCurrentOrigin.y, 0,
                        (int) velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE,
                        (int) -(mHourHeight * 24 + mTimeTextHeight / 2 - getHeight() + mTopPadding),
                        0);
            }

            ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Hit-testing is left to the subclass.
            onGestureSingleTapConfirmed(e);
            return super.onSingleTapConfirmed(e);
        }
    };

    /**
     * startFromPixel and endPixel are the horizontal limits of the day column after the event
     * padding, as computed in drawEvents.
     */
    protected abstract void onDrawEvents(Canvas canvas, List<EventRect> events, float startFromPixel, float endPixel);

    protected abstract void onGestureSingleTapConfirmed(MotionEvent event);

    public ScheduleView(Context context) {
        this(context, null);
    }

    public ScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCurrentOrigin = new PointF(0f, 0f);
        mTimeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHourSeparatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEventBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEventTextPaintDark = new TextPaint((Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG));
        mEventTextPaintLight = new TextPaint((Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG));
        mEventRect = new RectF();
        mCurrentScrollDirection = mCurrentFlingDirection = ScrollDirectionType.NONE;
        mMinimumFlingVelocity = 0;
        // Built-in defaults, replaced by any XML attribute read below; the two text sizes are
        // treated as sp and converted to pixels there, while the hour height is used as pixels.
        mHourHeight = 50;
        mNewHourHeight = -1;
        mTextSize = 12;
        mHourSeparatorColor = Color.rgb(230, 230, 230);
        mHourSeparatorHeight = 2;
        mEventTextSize = 12;
        mEventMarginVertical = 0;
        mScrollToHour = -1;
        mEventCornerRadius = 0;
        mScrollDuration = 250;
        mDpToPx8 = UiUtils.dpToPx(8);
        mDpToPx12 = UiUtils.dpToPx(12);
        mVerticalFlingEnabled = true;
        mAreDimensionsInvalid = true;
        // One label per hour of the day, and four coordinates (x0, y0, x1, y1) per hour for the
        // separator lines.
        mTime = new CharSequence[24];
        mHourLines = new float[96];

        mContext = context;
        mAttributeSet = attrs;
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();

        // Get the attributes.
        TypedArray typedArray = mContext.getTheme().obtainStyledAttributes(attrs, R.styleable.SCNScheduleView, 0, 0);

        try {
            // Each default is the field value assigned above.
            mTopPadding = typedArray.getDimensionPixelSize(R.styleable.SCNScheduleView_topPadding, 0);
            mEventHorizontalPadding = typedArray.getDimensionPixelSize(R.styleable.SCNScheduleView_eventHorizontalPadding, 0);
            mHourHeight = typedArray.getDimensionPixelSize(R.styleable.SCNScheduleView_hourHeight, mHourHeight);
            mHourLeftPadding = typedArray.getDimensionPixelSize(R.styleable.SCNScheduleView_hourLeftPadding, 0);
            mHourSeparatorLeftPadding = typedArray.getDimensionPixelSize(R.styleable.SCNScheduleView_hourSeparatorLeftPadding, 0);
            mHourSeparatorRightPadding = typedArray.getDimensionPixelSize(R.styleable.SCNScheduleView_hourSeparatorRightPadding, 0);
            mTextSize = typedArray.getDimensionPixelSize(R.styleable.SCNScheduleView_hourTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize, displayMetrics));
            mHourSeparatorColor = typedArray.getColor(R.styleable.SCNScheduleView_hourSeparatorColor, mHourSeparatorColor);
            mHourSeparatorHeight = typedArray.getDimensionPixelSize(R.styleable.SCNScheduleView_hourSeparatorHeight, mHourSeparatorHeight);
            mEventTextSize = typedArray.getDimensionPixelSize(R.styleable.SCNScheduleView_eventTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mEventTextSize, displayMetrics));
            mHourColor = typedArray.getColor(R.styleable.SCNScheduleView_hourColor, ContextCompat.getColor(getContext(), android.R.color.black));
            mEventPadding = typedArray.getDimensionPixelSize(R.styleable.SCNScheduleView_eventPadding, mEventPadding);
            mEventMarginVertical = typedArray.getDimensionPixelSize(R.styleable.SCNScheduleView_eventMarginVertical, mEventMarginVertical);
            mEventCornerRadius = typedArray.getDimensionPixelSize(R.styleable.SCNScheduleView_eventCornerRadius, mEventCornerRadius);
            mVerticalFlingEnabled = typedArray.getBoolean(R.styleable.SCNScheduleView_verticalFlingEnabled, mVerticalFlingEnabled);
            mScrollDuration = typedArray.getInt(R.styleable.SCNScheduleView_scrollDuration, mScrollDuration);
        } finally {
            // The TypedArray is recycled even if an attribute read throws.
            typedArray.recycle();
        }

        // init must run after the attributes are read because it sizes and colours the paints from
        // mTextSize, mHourColor, mHourSeparatorHeight and mEventTextSize.
        init();
    }

    private void init() {
        for (int i = 0; i < mTime.length; i++) {
            mTime[i] = TimeUtils.interpretTime(i, 0, TimeFormatType.SHORT);
        }

        // Scrolling initialization.
        mGestureDetector = new GestureDetectorCompat(mContext, mGestureListener);
        // The same scroller drives flings and the snaps started by goToNearestOrigin,
        // goToVisibleHour and scrollToTop.
        mScroller = new OverScroller(mContext, new FastOutLinearInInterpolator());
        // forceFinishScroll compares the fling's speed against this value to end it early.
        mMinimumFlingVelocity = ViewConfiguration.get(mContext).getScaledMinimumFlingVelocity();

        // Measure settings for time column.
        Rect rect = new Rect();
        mTimeTextPaint.setTextAlign(Paint.Align.LEFT);
        mTimeTextPaint.setTextSize(mTextSize);
        mTimeTextPaint.setColor(mHourColor);
        // The height comes from one fixed sample label rather than the real labels, so every row
        // shares the same baseline offset.
        mTimeTextPaint.getTextBounds("00 PM", 0, 5, rect);
        mTimeTextHeight = rect.height();
        // Must follow setTextSize so the widths are measured at the final text size.
        initTextTimeWidth(mTime);
        setLayerType(LAYER_TYPE, mTimeTextPaint);

        // Measure settings for hour separators.
        mHourSeparatorPaint.setStyle(Paint.Style.STROKE);
        // The separator height attribute becomes the stroke width of the lines.
        mHourSeparatorPaint.setStrokeWidth(mHourSeparatorHeight);
        mHourSeparatorPaint.setColor(mHourSeparatorColor);
        setLayerType(LAYER_TYPE, mHourSeparatorPaint);

        // Set default event color.
        mEventBackgroundPaint.setStyle(Paint.Style.FILL);
        // Placeholder fill; drawDayEvents overwrites the colour for each event before drawing its
        // rect.
        mEventBackgroundPaint.setColor(Color.rgb(174, 208, 238));
        setLayerType(LAYER_TYPE, mEventBackgroundPaint);

        // Set color and text size for DARK event.
        mEventTextPaintDark.setStyle(Paint.Style.FILL);
        mEventTextPaintDark.setColor(ContextCompat.getColor(mContext, android.R.color.black));
        mEventTextPaintDark.setTextSize(mEventTextSize);
        setLayerType(LAYER_TYPE, mEventTextPaintDark);

        // Set color and text size for LIGHT event.
        mEventTextPaintLight.setStyle(Paint.Style.FILL);
        mEventTextPaintLight.setColor(ContextCompat.getColor(mContext, android.R.color.white));
        mEventTextPaintLight.setTextSize(mEventTextSize);
        setLayerType(LAYER_TYPE, mEventTextPaintLight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A new size defers goToVisibleHour requests again until the next draw has the new
        // dimensions.
        mAreDimensionsInvalid = true;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean val = mGestureDetector.onTouchEvent(event);
        // Check after call of mGestureDetector, so mCurrentFlingDirection and mCurrentScrollDirection are set.
        if (event.getAction() == MotionEvent.ACTION_UP && mCurrentFlingDirection == ScrollDirectionType.NONE) {
            // Only a plain drag is reset here; after a fling the direction stays set until
            // goToNearestOrigin clears it when the fling ends or at the next touch-down.
            mCurrentScrollDirection = ScrollDirectionType.NONE;
        }
        return val;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();

        // Runs on every frame while invalidations continue, copying scroller positions into
        // mCurrentOrigin, which drawEvents then clamps.
        if (mScroller.isFinished()) {
            if (mCurrentFlingDirection != ScrollDirectionType.NONE) {
                // Snap to day after fling is finished.
                goToNearestOrigin();
            }
        } else {
            // A fling that has slowed to the minimum fling velocity is cut short and snapped
            // instead of coasting to a stop.
            if (mCurrentFlingDirection != ScrollDirectionType.NONE && forceFinishScroll()) {
                goToNearestOrigin();
            } else if (mScroller.computeScrollOffset()) {
                mCurrentOrigin.y = mScroller.getCurrY();
                mCurrentOrigin.x = mScroller.getCurrX();
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();

        final ScheduleSavedState ss = new ScheduleSavedState(superState);
        // Only the vertical offset survives recreation; x and any pending hour request are not
        // saved.
        ss.setOriginY(mCurrentOrigin.y);

        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // States not written by this class go straight to the superclass.
        if (!(state instanceof ScheduleSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        final ScheduleSavedState ss = (ScheduleSavedState) state;

        super.onRestoreInstanceState(ss.getSuperState());

        mCurrentOrigin.y = ss.getOriginY();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This method draws nothing, not even the time column, until a schedule with at least one
        // event for the selected day has been set.
        if (!mEventsSelectedDay.isEmpty() && mSchedule != null) {
            // Separators and events are drawn first, then the hour labels on top.
            drawEvents(canvas);
            drawTimeColumnAndAxes(canvas, mTime);
            setDrawingCacheEnabled(true);
        }
    }

    public void setOnEventClickListener(ScheduleEventClickListener eventClickListener) {
        this.mEventClickListener = eventClickListener;
    }

    public void setScrollListener(OnEntityClickListener<Float> scrollListener) {
        this.mScrollListener = scrollListener;
    }

    public void scrollToTop() {
        // The distance -currentScrollY takes the scroller's y from its last value to 0 with zero
        // duration; computeScroll then copies that position into mCurrentOrigin.
        int currentScrollY = mScroller.getCurrY();
        // Scroll to 12 AM.
        mScroller.startScroll(mScroller.getCurrX(), currentScrollY, 0,
                -currentScrollY, 0);

        setDrawingCacheEnabled(false);
        invalidate();
    }

    public void setSelectedDay(int selectedDay) {
        this.mSelectedDay = selectedDay;
    }

    public void setSchedule(BaseSchedule schedule) {
        // Colours must be chosen before cacheEvents, which indexes mEventColors; the events come
        // from mSelectedDay, so setSelectedDay has to be called first.
        initEventColors(schedule);
        cacheEvents(schedule);
        setDrawingCacheEnabled(false);
        invalidate();
    }

    public void goToVisibleHour(int visibleHour) {
        // We can't change current scroll here.
        if (mAreDimensionsInvalid) {
            // Held until drawEvents clears the flag and replays the request.
            mScrollToHour = visibleHour;
            return;
        }

        // Normalize odd/even hour.
        visibleHour = (visibleHour % 2 == 0) ? visibleHour : visibleHour - 1;

        // Current x and y position.
        int currentX = mScroller.getCurrX();
        int currentY = mScroller.getCurrY();

        // Odd hours round down because only even hours have labels, so 7 becomes 6; with hour
        // height 50 and a scroller y of 0 the distance is -(6 × 50) - 0 = -300.
        int dy = -(visibleHour * mHourHeight) - currentY;

        // Zero duration; computeScroll picks up the new position on the next frame.
        mScroller.startScroll(currentX, currentY, 0, dy, 0);

        setDrawingCacheEnabled(false);
        invalidate();
    }

    /**
     * eventRects must be in the order the schedule returned them, since the reported minute bounds
     * are read from the neighbouring entries.
     */
    protected void onClickEvent(MotionEvent e, List<EventRect> eventRects, int dayOfYear) {
        int size = eventRects.size();
        float currentOriginX = e.getX();
        float currentOriginY = e.getY();

        for (int i = 0; i < size; i++) {
            EventRect eventRect = eventRects.get(i);
            // Uses the bounds stored by drawDayEvents during the last draw; the comparisons are
            // strict, so a tap exactly on an edge misses, and the first matching rect wins.
            if (currentOriginX > eventRect.getLeft() && currentOriginX < eventRect.getRight()
                    && currentOriginY > eventRect.getTop() && currentOriginY < eventRect.getBottom()) {

                int startMinute, stopMinute;

                // Bounds are the neighbouring events; -1 and 60 * 24 + 1 mean no neighbour.
                if (i == 0) {
                    startMinute = -1;
                    stopMinute = i + 1 < size
                            ? eventRects.get(i + 1).getEvent().getStopMinute()
                            : 60 * 24 + 1;
                } else if (i < --size) {
                    // An event between two others is bounded by the previous event's start and the
                    // next event's stop.
                    startMinute = eventRects.get(i - 1).getEvent().getStartMinute();
                    stopMinute = eventRects.get(i + 1).getEvent().getStopMinute();
                } else {
                    startMinute = eventRects.get(i - 1).getEvent().getStartMinute();
                    stopMinute = 60 * 24 + 1;
                }

                // Reports the event together with the day passed in, its colour and the two minute
                // bounds.
                mEventClickListener.onScheduleEventClick(eventRect.getEvent(), dayOfYear,
                        eventRect.getBackgroundColor(), startMinute, stopMinute);
                break;
            }
        }
    }

    protected void drawDayEvents(Canvas canvas, List<EventRect> eventRects, float start, float stop) {
        for (int i = 0; i < eventRects.size(); i++) {
            EventRect eventRect = eventRects.get(i);
            BaseScheduleEvent event = eventRect.getEvent();
            // Maps the start minute onto the 24-hour column: with hour height 50, minute 540 lies
            // 50 × 24 × 540 / 1440 = 450 px below the day's top, then the scroll offset, half the
            // label height, the vertical margin and the top padding are added.
            float top = mHourHeight * 24 * event.getStartMinute() / 1440 + mCurrentOrigin.y + mTimeTextHeight / 2 + mEventMarginVertical + mTopPadding;
            // The margin is subtracted here, so each rect is shrunk by it at both ends.
            float bottom = mHourHeight * 24 * event.getStopMinute() / 1440 + mCurrentOrigin.y + mTimeTextHeight / 2 - mEventMarginVertical + mTopPadding;

            // Calculate left and right.
            eventRect.setLeft(start);
            // Stored on the EventRect so onClickEvent can hit-test the drawn position.
            eventRect.setTop(top);
            eventRect.setBottom(bottom);
            eventRect.setRight(stop);

            // Draw the event and the event name on top of it.
            mEventRect.left = start;
            mEventRect.top = top;
            mEventRect.right = stop;
            mEventRect.bottom = bottom;
            mEventBackgroundPaint.setColor(eventRect.getBackgroundColor());
            canvas.drawRoundRect(mEventRect, mEventCornerRadius, mEventCornerRadius, mEventBackgroundPaint);
            // The title is anchored at the rect's top-left corner.
            drawEventTitle(eventRect, mEventRect, canvas, top, start);
        }
    }

    private void initTextTimeWidth(CharSequence[] time) {
        mTimeTextWidth = 0;
        for (int i = 0; i < 24; i++) {
            // The widest label sets the time column's width, which drawEvents uses for the day
            // column's left edge.
            mTimeTextWidth = Math.max(mTimeTextWidth, mTimeTextPaint.measureText(time[i], 0, time[i].length()));
        }
    }

    private void drawTimeColumnAndAxes(Canvas canvas, CharSequence[] time) {
        // Draw the time column
        for (int i = 0; i < time.length; i++) {
            CharSequence hour = time[i];

            // Each label row uses the separator offset minus half the label height, so the label
            // text is vertically centred on its separator line.
            float top = mCurrentOrigin.y + mHourHeight * i + mTopPadding;
            // Rows starting at or below the bottom edge are skipped, and odd hours have no label.
            if (top < getHeight() && i % 2 == 0) {
                canvas.drawText(hour, 0, hour.length(), mHourLeftPadding, top + mTimeTextHeight, mTimeTextPaint);
            }
        }
    }


    private void drawEvents(Canvas canvas) {
        float width = getWidth();
        // Left edge of the day column: label padding, widest label width and separator padding.
        float left = mHourLeftPadding + mTimeTextWidth + mHourSeparatorLeftPadding;

        // Day width (portrait mode)
        mPortraitWidthDay = width - mTimeTextWidth - mHourLeftPadding - mHourSeparatorLeftPadding - mHourSeparatorRightPadding;

        // Apply a pending scroll once the dimensions are known.
        if (mAreDimensionsInvalid) {
            mAreDimensionsInvalid = false;
            // goToVisibleHour now sees valid dimensions and starts its scroll instead of storing
            // the hour again.
            if (mScrollToHour >= 0)
                goToVisibleHour(mScrollToHour);

            mScrollToHour = -1;
            mAreDimensionsInvalid = false;
        }

        // Apply a new hour height, keeping the scroll position proportional.
        if (mNewHourHeight > 0) {
            float hourHeightHolder = mHourHeight;
            mHourHeight = mNewHourHeight;

            // Keeps the same hour at the top: an origin of -300 at 50 px per hour becomes -360 at
            // 60 px per hour.
            mCurrentOrigin.y = (mCurrentOrigin.y / hourHeightHolder) * mHourHeight;
            mNewHourHeight = -1;
        }

        // Don't put the current origin beyond the minimum hour height.
        if (mCurrentOrigin.y < getHeight() - mHourHeight * 24 - mTimeTextHeight / 2 - mTopPadding) {
            // Bottom limit puts the end of the last hour at the view's bottom edge; with 50 px
            // hours, a 20 px label, an 800 px view and no top padding this is -410, the bound
            // onFling also uses. If the whole day fits, the limit is positive and the next check
            // pins y at 0.
            mCurrentOrigin.y = getHeight() - mHourHeight * 24 - mTimeTextHeight / 2 - mTopPadding;
        }

        // Don't scroll above the top.
        if (mCurrentOrigin.y > 0.0f) {
            mCurrentOrigin.y = 0.0f;
        }

        // Reset event rects.
        if (!mEventsSelectedDay.isEmpty()) {
            for (EventRect eventRect : mEventsSelectedDay) {
                eventRect.resetEventRect();
            }
        }

        // Fill the hour separator lines, one for every second hour.
        for (int i = 0; i < 24; i++) {
            // Odd hours get all-zero coordinates, a zero-length line at the corner, so a visible
            // separator spans the day column only for every second hour.
            mHourLines[i * 4] = i % 2 == 0 ? left : 0;
            mHourLines[i * 4 + 1] = i % 2 == 0 ? mCurrentOrigin.y + mHourHeight * i + mTimeTextHeight / 2 + mTopPadding : 0;
            mHourLines[i * 4 + 2] = i % 2 == 0 ? left + mPortraitWidthDay : 0;
            mHourLines[i * 4 + 3] = i % 2 == 0 ? mCurrentOrigin.y + mHourHeight * i + mTimeTextHeight / 2 + mTopPadding : 0;
        }

        // Draw the hour separators on screen.
        canvas.drawLines(mHourLines, mHourSeparatorPaint);

        // Events are inset from the separators by the horizontal padding on both sides.
        left += mEventHorizontalPadding;
        float stop = width - mHourSeparatorRightPadding - mEventHorizontalPadding;

        // Finally draw events.
        onDrawEvents(canvas, mEventsSelectedDay, left, stop);
    }

    private void drawEventTitle(EventRect eventRect, RectF rect, Canvas canvas, float originalTop, float originalLeft) {
        // No title is drawn when the padding leaves no room horizontally or vertically.
        if (rect.right - rect.left - mEventPadding * 2 < 0) return;
        if (rect.bottom - rect.top - mEventPadding * 2 < 0) return;

        // Prepare the event name and location.
        int maxLines = (int) (rect.bottom - rect.top - mDpToPx8) / mDpToPx12;

        // Lines that fit are the rect height minus mDpToPx8, divided by mDpToPx12: if those are 16
        // and 24, a 70 px rect gives (70 - 16) / 24 = 2; under one line the title is skipped.
        if (maxLines == 0) return;

        int width = Math.round(rect.right - rect.left - mDpToPx8);

        float dx = originalLeft + mEventPadding;
        float dy = originalTop + mEventPadding;
        CharSequence title = eventRect.getEvent().getTitle();
        // Backgrounds for which ColorUtil.isEventPtacOffColor returns true get the white text
        // paint, all others the black one.
        TextPaint textPaint = ColorUtil.isEventPtacOffColor(mContext, eventRect.getBackgroundColor())
                ? mEventTextPaintLight
                : mEventTextPaintDark;

        setLayerType(LAYER_TYPE, textPaint);

        // From API 23 the builder balances and hyphenates the lines and ellipsizes after maxLines;
        // the older constructor takes no line limit.
        StaticLayout staticLayout = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? StaticLayout.Builder.obtain(title, 0, title.length(), textPaint, width)
                    .setAlignment(ViewUtils.SCHEDULE_ALIGN_NORMAL)
                    .setEllipsize(ViewUtils.SCHEDULE_TRUNCATE_AT)
                    .setEllipsizedWidth(width)
                    .setMaxLines(maxLines)
                    .setLineSpacing(0.0f, 1.0f)
                    .setIncludePad(false)
                    .setBreakStrategy(StaticLayout.BREAK_STRATEGY_BALANCED)
                    .setHyphenationFrequency(StaticLayout.HYPHENATION_FREQUENCY_FULL)
                    .build()
                : new StaticLayout(title, textPaint, width, ViewUtils.SCHEDULE_ALIGN_NORMAL, 1.0f, 0.0f, false);

        // The translation moves the layout's origin to the padded top-left of the event, and save
        // and restore keep it from affecting later draws.
        canvas.save();
        canvas.translate(dx, dy);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    private void initEventColors(BaseSchedule schedule) {
        Resources resources = mContext.getResources();
        // ThPtacSchedule instances use their own colour array; every other schedule uses the
        // default one.
        if (schedule instanceof ThPtacSchedule) {
            this.mEventColors = resources.getIntArray(R.array.schedule_ptac_colors);
        } else {
            this.mEventColors = resources.getIntArray(R.array.schedule_colors);
        }
    }

    private void cacheEvents(BaseSchedule schedule) {
        this.mSchedule = schedule;
        // Replacing the schedule drops all previous rects.
        mEventsSelectedDay.clear();
        List<BaseScheduleEvent> eventList = mSchedule.getDayEventList(mSelectedDay);
        for (int j = 0; j < eventList.size(); j++) {
            // Each rect gets the colour array and the index j modulo its length, so with 5 colours
            // the sixth event gets index 0 again.
            mEventsSelectedDay.add(new EventRect(eventList.get(j), mEventColors, j % mEventColors.length));
        }
    }

    private void goToNearestOrigin() {
        // Snaps x to the nearest multiple of the day width: with width 300 and x -420, -1.4 rounds
        // to -1, leaving an offset of -120, so the scroller moves 120 px right over 120 / 300 ×
        // 250 = 100 ms.
        double leftDays = mCurrentOrigin.x / mPortraitWidthDay;

        leftDays = Math.round(leftDays);

        int nearestOrigin = (int) (mCurrentOrigin.x - leftDays * mPortraitWidthDay);

        if (nearestOrigin != 0) {
            // Stop current animation.
            mScroller.forceFinished(true);
            // Snap to date.
            mScroller.startScroll((int) mCurrentOrigin.x, (int) mCurrentOrigin.y, -nearestOrigin, 0, (int) (Math.abs(nearestOrigin) / mPortraitWidthDay * mScrollDuration));
            ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
        }
        // Reset scrolling and fling direction.
        mCurrentScrollDirection = mCurrentFlingDirection = ScrollDirectionType.NONE;
    }

    private boolean forceFinishScroll() {
        // True once the fling's current speed has fallen to or below the system minimum fling
        // velocity.
        return mScroller.getCurrVelocity() <= mMinimumFlingVelocity;
    }

}
