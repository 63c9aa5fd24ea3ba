/*
 * Renders a row with a spinner of numbered sensor choices and reports a choice the user makes to
 * the listener as a zero-based position. Each renderView call replaces the spinner's touch and
 * selection listeners, rebuilds the adapter, and restores mCurrentSensor as the selected position.
 */
package com.jalraren.android.ui.items.graph.snap;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.ui.items.graph.base.BaseGraphLineItem;
import com.jalraren.android.ui.listener.SimpleOnItemSelectedListener;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.util.DrawableUtils;

public class GraphSnapSensorSelectItem extends BaseGraphLineItem {

    @BindView(R.id.sensor_image_down)
    ImageView mIvDown;
    @BindView(R.id.sensor_spinner)
    Spinner mSensorSpinner;

    private final int mSize;
    private final OnEntityClickListener<Integer> mSnapSensorSelectListener;
    /**
     * Zero-based position, restored on every render and updated when the user makes a choice.
     */
    private int mCurrentSensor;
    private boolean mHasSelect;

    public GraphSnapSensorSelectItem(int size, OnEntityClickListener<Integer> snapSensorSelectListener, int currentSensor) {
        super("");
        this.mSize = size;
        this.mSnapSensorSelectListener = snapSensorSelectListener;
        this.mCurrentSensor = currentSensor;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);

        mIvDown.setImageDrawable(DrawableUtils.getSupportMenuArrow(mContext));

        // Selections are only forwarded once the user has touched the spinner
        mHasSelect = false;
        mSensorSpinner.setEnabled(false);
        // Returning false lets the spinner still handle the touch and open its dropdown. Because
        // the flag is reset above and only this listener raises it, the onItemSelected that
        // follows setAdapter and setSelection during setup returns early.
        mSensorSpinner.setOnTouchListener((v, event) -> {
            mHasSelect = true;
            v.performClick();
            return false;
        });
        mSensorSpinner.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (!mHasSelect) return;
                mCurrentSensor = position;
                mSnapSensorSelectListener.onClick(position);
            }
        });
        final String[] spinValues = new String[mSize];
        // With mSize 4 the labels are "1" to "4", so position 0 displays "1". A negative mSize
        // makes the array allocation throw NegativeArraySizeException.
        for (int i = 1; i <= mSize; i++) {
            spinValues[i - 1] = String.valueOf(i);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.item_spinner_3, spinValues);
        mSensorSpinner.setAdapter(adapter);
        mSensorSpinner.setSelection(mCurrentSensor);
        // Enabled only after the adapter and the restored selection are in place.
        mSensorSpinner.setEnabled(true);
    }

    @Override
    public int getViewId() {
        return R.layout.item_sensor_spinner;
    }
}
