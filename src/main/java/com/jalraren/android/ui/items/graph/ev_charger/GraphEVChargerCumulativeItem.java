/*
 * Builds a line series from each entry's first-commodity cumulative value, one point per map entry
 * at x = 0, 1, 2… in iteration order, and records the last key visited before the inherited header
 * and data setup run.
 */
package com.jalraren.android.ui.items.graph.ev_charger;

import android.util.ArrayMap;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.jalraren.android.R;
import com.jalraren.android.data.api.entity.graph.ApiGraphEVCharger;
import com.jalraren.android.ui.items.graph.base.BaseGraphLineItem;

import java.util.Iterator;
import java.util.Map;

public class GraphEVChargerCumulativeItem extends BaseGraphLineItem {
    private final ArrayMap<String, ApiGraphEVCharger> mData;

    public GraphEVChargerCumulativeItem(ArrayMap<String, ApiGraphEVCharger> data) {
        super("");
        mData = data;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);

        mValues.clear();

        Iterator<Map.Entry<String, ApiGraphEVCharger>> iterator = mData.entrySet().iterator();
        Map.Entry<String, ApiGraphEVCharger> pair;

        for (int i = 0; i < mData.size(); i++) {
            pair = iterator.next();
            try {
                mValues.add(new Entry(i, pair.getValue().getCommodities().get(0).getCumulative()));
            } catch (IllegalStateException | IndexOutOfBoundsException e) {
                mValues.add(new Entry(i, 0F));
            }
            // Overwritten on each pass, so after the loop it holds the final entry's key.
            mLastSeen = pair.getKey();
        }

        initHeader(null, R.string.cumulative_w, R.color.graphColor6);
        initData();
    }
}
