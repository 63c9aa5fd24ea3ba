// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
// Own plain code written from the app's calls; only the members the app (and the stand-in itself) uses.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each line series as one connected path through its entries, in entry order. */
public class LineChartRenderer extends DataRenderer {

    protected LineDataProvider mChart;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet set) {
        // Draws from the first entry whatever part of the x range is on screen, unlike
        // MPAndroidChart, which limits each pass to the entries inside the visible x bounds.
        int count = getVisibleCount(set);
        drawSegment(c, set, 0, count);
    }

    /** Entries drawn at the current animation phase. */
    protected int getVisibleCount(ILineDataSet set) {
        return (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
    }

    /** Pixel x, y pairs of the entries [from, to). */
    protected float[] toPixels(ILineDataSet set, int from, int to) {
        float[] pts = new float[Math.max(0, to - from) * 2];
        for (int i = from; i < to; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[(i - from) * 2] = e.getX();
            pts[(i - from) * 2 + 1] = e.getY() * mAnimator.getPhaseY();
        }
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    /** Draws entries [from, to) as one connected line, with fill, circles and values as the set asks. */
    protected void drawSegment(Canvas c, ILineDataSet set, int from, int to) {
        if (to <= from) return;
        float[] pts = toPixels(set, from, to);
        Path line = new Path();
        line.moveTo(pts[0], pts[1]);
        for (int i = 2; i < pts.length; i += 2) line.lineTo(pts[i], pts[i + 1]);

        if (set.isDrawFilledEnabled()) drawFill(c, set, line, pts[0], pts[pts.length - 2]);

        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
        mRenderPaint.setColor(set.getColor());
        if (pts.length == 2) {
            c.drawPoint(pts[0], pts[1], mRenderPaint);
        } else {
            c.drawPath(line, mRenderPaint);
        }

        for (int i = 0; i < pts.length; i += 2) {
            if (set.isDrawCirclesEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                // The circle radius of 4 dp and hole radius of 2 dp are fixed here; in
                // MPAndroidChart they are read from the set, whose defaults are 8 dp and 4 dp.
                c.drawCircle(pts[i], pts[i + 1], dp(4f), mRenderPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mRenderPaint.setColor(Color.WHITE);
                    c.drawCircle(pts[i], pts[i + 1], dp(2f), mRenderPaint);
                    mRenderPaint.setColor(set.getColor());
                }
            }
            if (set.isDrawValuesEnabled()) {
                drawValue(c, set.getEntryForIndex(from + i / 2).getY(), pts[i], pts[i + 1], set.getColor());
            }
        }
    }

    /** Fills between the line and the fill position (the set's fill formatter, else y 0 kept in range). */
    protected void drawFill(Canvas c, ILineDataSet set, Path line, float firstX, float lastX) {
        YAxis axis = mChart.getAxis(set.getAxisDependency());
        float fillY = set.getFillFormatter() != null
                ? set.getFillFormatter().getFillLinePosition(set, mChart)
                : Math.max(axis.getAxisMinimum(), Math.min(0f, axis.getAxisMaximum()));
        float[] bottom = {0f, fillY};
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(bottom);

        Path fill = new Path(line);
        fill.lineTo(lastX, bottom[1]);
        fill.lineTo(firstX, bottom[1]);
        fill.close();

        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            c.save();
            c.clipPath(fill);
            drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                    (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
            drawable.draw(c);
            c.restore();
        } else {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setAlpha(85);
            c.drawPath(fill, mRenderPaint);
            mRenderPaint.setAlpha(255);
        }
    }
}
