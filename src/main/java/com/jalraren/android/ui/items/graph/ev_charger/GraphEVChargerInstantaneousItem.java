/*
 * Builds a bar series from each entry's first-commodity instantaneous value, one bar per map entry
 * at x = 0, 1, 2… in iteration order, then applies the bar color before the inherited header and
 * data setup run.
 */
package com.jalraren.android.ui.items.graph.ev_charger;

import android.util.ArrayMap;
import android.view.View;

import com.github.mikephil.charting.data.BarEntry;
import com.jalraren.android.R;
import com.jalraren.android.data.api.entity.graph.ApiGraphEVCharger;
import com.jalraren.android.ui.items.graph.base.BaseGraphBarItem;

import java.util.Iterator;
import java.util.Map;

public class GraphEVChargerInstantaneousItem extends BaseGraphBarItem {
    private final ArrayMap<String, ApiGraphEVCharger> mData;

    public GraphEVChargerInstantaneousItem(ArrayMap<String, ApiGraphEVCharger> data) {
        super("");
        mData = data;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);

        // Cleared first so that a repeat renderView does not append a second set of bars.
        mValues.clear();

        Iterator<Map.Entry<String, ApiGraphEVCharger>> iterator = mData.entrySet().iterator();
        Map.Entry<String, ApiGraphEVCharger> pair;

        for (int i = 0; i < mData.size(); i++) {
            pair = iterator.next();
            try {
                mValues.add(new BarEntry(i, pair.getValue().getCommodities().get(0).getInstantaneous()));
            } catch (IllegalStateException | IndexOutOfBoundsException e) {
                mValues.add(new BarEntry(i, 0F));
            }
        }

        initColor(R.color.graphColor4);
        initHeader(null, R.string.instantaneous_w);
        initData();
    }
}
