/*
 * Builds bar data of instantaneous power from a map of thermostat readings. Each map entry's
 * commodities become bars at x equal to the entry's position in iteration order. Colour, header
 * and data are then set up by the base bar item.
 */
package com.jalraren.android.ui.items.graph.thermostat.emerson;

import android.util.ArrayMap;
import android.view.View;

import com.github.mikephil.charting.data.BarEntry;
import com.jalraren.android.R;
import com.jalraren.android.data.api.entity.graph.ApiGraphCommodities;
import com.jalraren.android.data.api.entity.graph.ApiGraphThEmerson;
import com.jalraren.android.ui.items.graph.base.BaseGraphBarItem;

import java.util.Iterator;
import java.util.Map;

public class GraphThEmersonPowerItem extends BaseGraphBarItem {
    private final ArrayMap<String, ApiGraphThEmerson> mData;

    public GraphThEmersonPowerItem(ArrayMap<String, ApiGraphThEmerson> data) {
        super("");
        mData = data;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);

        mValues.clear();

        Iterator<Map.Entry<String, ApiGraphThEmerson>> it = mData.entrySet().iterator();

        for (int i = 0; i < mData.size(); i++) {
            Map.Entry entry = it.next();

            // A null value or commodity list would throw here, because this file has no catch.
            ApiGraphThEmerson value = ((ApiGraphThEmerson) entry.getValue());

            // Every commodity adds its own bar at the same x, so an entry with two commodities
            // puts two bars at one position. An empty list leaves a gap.
            for (ApiGraphCommodities commodities : value.getCommodities()) {
                mValues.add(new BarEntry(i, commodities.getInstantaneous()));
            }
        }

        // mLastSeen is not set here, so it keeps the empty string passed to super.
        initColor(R.color.graphColor7);

        initHeader(null, R.string.graph_settings_item_power);

        initData();
    }
}
