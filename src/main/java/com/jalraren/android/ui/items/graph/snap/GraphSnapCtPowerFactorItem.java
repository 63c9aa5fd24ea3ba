/*
 * Plots the power factor of one CT channel, chosen by the currentCt index, across a list of
 * snapshots, one point per snapshot at x equal to its list position. renderView refills the
 * inherited mValues and mLastSeen, then relies on the base line item's initHeader and initData to
 * label and draw the series.
 */
package com.jalraren.android.ui.items.graph.snap;

import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.jalraren.android.R;
import com.jalraren.android.data.api.entity.graph.ApiGraphNewSnap;
import com.jalraren.android.ui.items.graph.base.BaseGraphLineItem;

import java.util.List;

public class GraphSnapCtPowerFactorItem extends BaseGraphLineItem {

    private final List<ApiGraphNewSnap> mData;
    private final int mCurrentCt;

    public GraphSnapCtPowerFactorItem(List<ApiGraphNewSnap> data, int currentCt) {
        super("");
        mData = data;
        mCurrentCt = currentCt;
    }

    @Override
    public void renderView(View convertView, int position) {
        super.renderView(convertView, position);
        mValues.clear();
        for (int i = 0; i < mData.size(); i++) {
            final ApiGraphNewSnap item = mData.get(i);
            try {
                // An out-of-range channel index, which throws an IndexOutOfBoundsException
                // subclass, or an IllegalStateException from the getter, plots 0, so snapshot i
                // still lands at x = i.
                final float powerFactor = item.getCt()[mCurrentCt].getPowerFactor();
                mValues.add(new Entry(i, powerFactor));
            } catch (IllegalStateException|IndexOutOfBoundsException e) {
                mValues.add(new Entry(i, 0));
            }
            // mLastSeen ends as the last snapshot's time; an empty list leaves it untouched.
            mLastSeen = item.getTime();
        }
        initHeader(null, R.string.gs_power_factor_4, R.color.graphColor14);
        initData();
    }
}
