/*
 * Renders a row with a spinner of numbered CT choices and reports a choice the user makes to the
 * listener as a zero-based position. Each renderView call does four things in order: it replaces
 * the spinner's touch and selection listeners, rebuilds the adapter, restores mCurrentCt as the
 * selected position, and then enables the spinner.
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

public class GraphSnapCtSelectItem extends BaseGraphLineItem {

    @BindView(R.id.ct_image_down)
    ImageView mIvDown;
    @BindView(R.id.ct_spinner)
    Spinner mCtSpinner;

    /**
     * Number of spinner entries. It sizes the label array, so a negative value makes renderView
     * throw NegativeArraySizeException.
     */
    private final int mSize;
    private final OnEntityClickListener<Integer> mSnapCtSelectListener;
    /**
     * Zero-based position, restored into the spinner on every render and updated when the user
     * picks another entry.
     */
    private int mCurrentCt;
    /**
     * Raised only by the touch listener and reset at the start of each render, so it gates
     * forwarding in onItemSelected.
     */
    private boolean mHasSelect;

    public GraphSnapCtSelectItem(int size, OnEntityClickListener<Integer> snapCtSelectListener, int currentCt) {
        super("");
        this.mSize = size;
        this.mSnapCtSelectListener = snapCtSelectListener;
        this.mCurrentCt = currentCt;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);

        mIvDown.setImageDrawable(DrawableUtils.getSupportMenuArrow(mContext));

        // Selections are only forwarded once the user has touched the spinner
        mHasSelect = false;
        mCtSpinner.setEnabled(false);
        // Returning false leaves the touch to the spinner, so it still opens its dropdown. Because
        // only this listener raises the flag, the onItemSelected that follows setAdapter and
        // setSelection during setup returns early instead of re-reporting the restored position.
        mCtSpinner.setOnTouchListener((v, event) -> {
            mHasSelect = true;
            v.performClick();
            return false;
        });
        mCtSpinner.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (!mHasSelect) return;
                mCurrentCt = position;
                mSnapCtSelectListener.onClick(position);
            }
        });
        final String[] spinValues = new String[mSize];
        // Labels are one-based while positions are zero-based: with mSize 3 the entries read "1",
        // "2", "3", and position 1 shows "2".
        for (int i = 1; i <= mSize; i++) {
            spinValues[i - 1] = String.valueOf(i);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.item_spinner_3, spinValues);
        mCtSpinner.setAdapter(adapter);
        mCtSpinner.setSelection(mCurrentCt);
        mCtSpinner.setEnabled(true);
    }

    @Override
    public int getViewId() {
        return R.layout.item_ct_spinner;
    }
}
