// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
// Own plain code written from the app's calls; only the members the app (and the stand-in itself) uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart view with an x axis and a left and right y axis. It keeps its data, fits the axes to it
 * and draws grid, axis lines and labels itself; the series are drawn by its renderer.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Description mDescription = new Description();
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightTransformer = new Transformer(mViewPortHandler);
    protected DataRenderer mRenderer;

    // Touch settings are kept; this stand-in has no touch gestures (no highlight, drag or zoom).
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDoubleTapToZoom = true;
    private boolean mDrawGridBackground = false;

    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridBackgroundPaint = new Paint();
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        mGridPaint.setColor(Color.rgb(200, 200, 200));
        mGridPaint.setStrokeWidth(density * 0.5f);
        mAxisLinePaint.setColor(Color.GRAY);
        mAxisLinePaint.setStrokeWidth(density);
        mLabelPaint.setColor(Color.DKGRAY);
        mLabelPaint.setTextSize(density * 10f);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(density * 12f);
        mRenderer = createRenderer();
    }

    /** The renderer a new chart of this kind draws its series with. */
    protected abstract DataRenderer createRenderer();

    /** Extra x room on each side of the data (half a bar where bars are drawn). */
    protected float getXSpace() {
        return 0f;
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data; the chart then shows that it has none. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    /** Fits the axes to the data again after it changed. */
    public void notifyDataSetChanged() {
        calculateAxes();
    }

    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) mRenderer = renderer;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /**
     * Unlike MPAndroidChart, which draws the text of an enabled description in a corner of the
     * chart, this stub only hands the description out for the app to set, and onDraw never draws
     * it.
     */
    public Description getDescription() {
        return mDescription;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mRightTransformer : mLeftTransformer;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Axis ranges from the data; a y side with no series follows the other side's data. */
    protected void calculateAxes() {
        if (mData == null) return;
        float space = getXSpace();
        mXAxis.calculate(mData.getXMin() - space, mData.getXMax() + space);
        float leftMin = mData.getYMin(YAxis.AxisDependency.LEFT);
        float leftMax = mData.getYMax(YAxis.AxisDependency.LEFT);
        float rightMin = mData.getYMin(YAxis.AxisDependency.RIGHT);
        float rightMax = mData.getYMax(YAxis.AxisDependency.RIGHT);
        if (Float.isNaN(leftMin)) {
            leftMin = rightMin;
            leftMax = rightMax;
        }
        if (Float.isNaN(rightMin)) {
            rightMin = leftMin;
            rightMax = leftMax;
        }
        mAxisLeft.calculate(leftMin, leftMax);
        mAxisRight.calculate(rightMin, rightMax);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        calculateAxes();
        calculateOffsets();
        float xMin = mXAxis.getAxisMinimum();
        float xRange = mXAxis.getAxisMaximum() - xMin;
        mLeftTransformer.prepareMatrixValuePx(xMin, xRange,
                mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMinimum());
        mRightTransformer.prepareMatrixValuePx(xMin, xRange,
                mAxisRight.getAxisMaximum() - mAxisRight.getAxisMinimum(), mAxisRight.getAxisMinimum());

        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) canvas.drawRect(content, mGridBackgroundPaint);

        drawGrid(canvas, true);
        canvas.save();
        canvas.clipRect(content);
        if (mRenderer != null) mRenderer.drawData(canvas);
        canvas.restore();
        drawGrid(canvas, false);
        drawAxisLinesAndLabels(canvas);
    }

    private float labelHeight() {
        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float widestLabel(YAxis axis) {
        float width = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) {
            width = Math.max(width, mLabelPaint.measureText(axis.getFormattedLabel(i)));
        }
        return width;
    }

    private boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private void calculateOffsets() {
        float pad = getResources().getDisplayMetrics().density * 5f;
        float left = pad + (showsLabels(mAxisLeft) ? widestLabel(mAxisLeft) + pad : 0f);
        float right = pad + (showsLabels(mAxisRight) ? widestLabel(mAxisRight) + pad : 0f);
        float xLabels = showsLabels(mXAxis) ? labelHeight() + pad : 0f;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(left, pad + (bottom ? 0f : xLabels), right, pad + (bottom ? xLabels : 0f));
    }

    /** Grid lines of the axes whose "behind data" setting equals behindData. */
    private void drawGrid(Canvas canvas, boolean behindData) {
        RectF content = mViewPortHandler.getContentRect();
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled() && mXAxis.isDrawGridLinesBehindDataEnabled() == behindData) {
            for (float x : mXAxis.mEntries) {
                float[] p = {x, 0f};
                mLeftTransformer.pointValuesToPixel(p);
                canvas.drawLine(p[0], content.top, p[0], content.bottom, mGridPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || axis.isDrawGridLinesBehindDataEnabled() != behindData) continue;
            Transformer transformer = getTransformer(axis.getAxisDependency());
            if (axis.isDrawGridLinesEnabled()) {
                for (float y : axis.mEntries) {
                    float[] p = {0f, y};
                    transformer.pointValuesToPixel(p);
                    canvas.drawLine(content.left, p[1], content.right, p[1], mGridPaint);
                }
            }
            if (axis.isDrawZeroLineEnabled() && axis.getAxisMinimum() <= 0f && axis.getAxisMaximum() >= 0f) {
                float[] p = {0f, 0f};
                transformer.pointValuesToPixel(p);
                canvas.drawLine(content.left, p[1], content.right, p[1], mAxisLinePaint);
            }
        }
    }

    private void drawAxisLinesAndLabels(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        float pad = getResources().getDisplayMetrics().density * 5f;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (mXAxis.isEnabled()) {
            float lineY = bottom ? content.bottom : content.top;
            if (mXAxis.isDrawAxisLineEnabled()) canvas.drawLine(content.left, lineY, content.right, lineY, mAxisLinePaint);
            if (mXAxis.isDrawLabelsEnabled()) {
                mLabelPaint.setTextAlign(Paint.Align.CENTER);
                float textY = bottom ? content.bottom + pad - mLabelPaint.getFontMetrics().ascent : content.top - pad;
                for (int i = 0; i < mXAxis.mEntries.length; i++) {
                    float[] p = {mXAxis.mEntries[i], 0f};
                    mLeftTransformer.pointValuesToPixel(p);
                    canvas.drawText(mXAxis.getFormattedLabel(i), p[0], textY, mLabelPaint);
                }
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) continue;
            boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            float lineX = left ? content.left : content.right;
            if (axis.isDrawAxisLineEnabled()) canvas.drawLine(lineX, content.top, lineX, content.bottom, mAxisLinePaint);
            if (!axis.isDrawLabelsEnabled()) continue;
            mLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            Transformer transformer = getTransformer(axis.getAxisDependency());
            int count = axis.mEntries.length - (axis.isDrawTopYLabelEntryEnabled() ? 0 : 1);
            for (int i = 0; i < count; i++) {
                float[] p = {0f, axis.mEntries[i]};
                transformer.pointValuesToPixel(p);
                canvas.drawText(axis.getFormattedLabel(i), left ? lineX - pad : lineX + pad,
                        p[1] + labelHeight() / 3f, mLabelPaint);
            }
        }
    }
}
