/*
 * Builds a power bar chart from a map of readings keyed by string, using each entry's position in
 * iteration order as its x value.
 */
package com.jalraren.android.ui.items.graph.thermostat.ptac;

import android.util.ArrayMap;
import android.view.View;

import com.github.mikephil.charting.data.BarEntry;
import com.jalraren.android.R;
import com.jalraren.android.data.api.entity.graph.ApiGraphCommodities;
import com.jalraren.android.data.api.entity.graph.ApiGraphThPtac;
import com.jalraren.android.ui.items.graph.base.BaseGraphBarItem;

import java.util.Map;

public class GraphThPtacPowerItem extends BaseGraphBarItem {

    private final ArrayMap<String, ApiGraphThPtac> mData;

    public GraphThPtacPowerItem(ArrayMap<String, ApiGraphThPtac> data) {
        super("");
        mData = data;
    }

    @Override
    public void renderView(View v, int pos) {
        super.renderView(v, pos);

        mValues.clear();
        int i = 0;
        // Each commodity of an entry adds a bar at the same x, so an entry with several
        // commodities puts more than one bar on one position. An entry with no commodities leaves
        // a gap, and an empty map produces no bars.
        for (Map.Entry<String, ApiGraphThPtac> item : mData.entrySet()) {
            if (i >= mData.size()) {
                break;
            }
            for (ApiGraphCommodities com : item.getValue().getCommodities()) {
                mValues.add(new BarEntry(i, com.getInstantaneous()));
            }
            i++;
        }

        // Styling and data setup run only after the value loop has rebuilt mValues.
        initColor(R.color.graphColor7);
        initHeader(null, R.string.graph_settings_item_power);
        initData();
    }
}
