/*
 * Draws concentric filled circles of one color and alpha. They are centered horizontally within
 * the padding, and vertically at either the padded center or a set height. Each radius is the base
 * radius times a coefficient that grows faster at every step.
 */
package com.jalraren.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jalraren.android.R;

public class RippleView extends View {
    private Paint mPaint;
    private int mRippleColor;
    private int mRippleAmount;
    private float mRippleRadius;
    private float mRippleCenterHeight;
    private float mRippleAlpha;
    private float[] mCoefficients;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.RippleView, 0, 0);
        try {
            mRippleColor = a.getColor(3, 0);
            mRippleAmount = a.getInt(1, 0);
            mRippleRadius = a.getDimension(4, 0);
            // A value of -1 means no fixed height, and onDraw then uses the vertical center.
            mRippleCenterHeight = a.getDimension(2, -1);
            mRippleAlpha = a.getFloat(0, 0);
            mCoefficients = new float[mRippleAmount];
        } finally {
            a.recycle();
        }
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(mRippleColor);
        mPaint.setAntiAlias(true);
        // Alpha is read as a percentage: 40 becomes 40 × 255 / 100 = 102.
        mPaint.setAlpha((int)(mRippleAlpha * 255 / 100));
    }

    /**
     * Nothing is invalidated here, so the new height only shows on the next redraw.
     */
    public void setRippleCenterHeight(float rippleCenterHeight) {
        mRippleCenterHeight = rippleCenterHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int availableWidth = width - paddingLeft - paddingRight;
        int availableHeight = height - paddingTop - paddingBottom;
        int centerX = availableWidth / 2 + paddingLeft;
        int centerY = availableHeight / 2 + paddingTop;

        // Coefficients are recomputed on each draw: for four ripples they come out as 1, 2, 3.3
        // and 4.9, since each adds 1 plus 0.3 times (i − 1).
        for (int i = 0; i < mCoefficients.length; i++) {
            if (i == 0) {
                mCoefficients[i] = 1f;
            } else {
                mCoefficients[i] = mCoefficients[i - 1] + 1f + 0.3f * (i - 1);
            }
        }

        // Drawn largest first, so smaller circles land on top, and the translucent layers overlap
        // more thickly toward the center.
        for (int i = mCoefficients.length - 1; i >= 0; i--) {
            canvas.drawCircle(centerX, mRippleCenterHeight == -1 ? centerY :
                    mRippleCenterHeight + paddingTop,
                    mRippleRadius * mCoefficients[i], mPaint);
        }
    }
}
