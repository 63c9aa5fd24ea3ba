/*
 * Plots the first commodity's cumulative value for each water-heater entry as a line series, with
 * the x-index being the entry's position in the map's iteration order. renderView refills the
 * inherited value list, records the last key, then lets the base class draw the header and data.
 */
package com.jalraren.android.ui.items.graph.water_heater;

import android.util.ArrayMap;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.jalraren.android.R;
import com.jalraren.android.data.api.entity.graph.ApiGraphWaterHeater;
import com.jalraren.android.ui.items.graph.base.BaseGraphLineItem;

import java.util.Iterator;
import java.util.Map;

public class GraphWhCumulativeItem extends BaseGraphLineItem {

    private final ArrayMap<String, ApiGraphWaterHeater> mData;

    public GraphWhCumulativeItem(ArrayMap<String, ApiGraphWaterHeater> data) {
        super("");
        mData = data;
    }

    @Override
    public void renderView(View v, int position) {
        super.renderView(v, position);
        mValues.clear();
        int i = 0;
        Iterator<Map.Entry<String, ApiGraphWaterHeater>> it = mData.entrySet().iterator();
        // The loop is bounded by size rather than hasNext; an empty map plots nothing and leaves
        // mLastSeen unchanged.
        while (i < mData.size()) {
            Map.Entry<String, ApiGraphWaterHeater> entry = it.next();
            try {
                final ApiGraphWaterHeater wh = entry.getValue();
                mValues.add(new Entry(i, wh.getCommodities().get(0).getCumulative()));
            } catch (IllegalStateException | IndexOutOfBoundsException e) {
                mValues.add(new Entry(i, 0));
            }
            mLastSeen = entry.getKey();
            i++;
        }

        initHeader(null, R.string.cumulative_w, R.color.graphColor6);
        initData();
    }
}
