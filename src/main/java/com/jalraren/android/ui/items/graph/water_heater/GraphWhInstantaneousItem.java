/*
 * Builds a bar series from each water-heater entry's first-commodity instantaneous value, indexed
 * by its position in the map's iteration order, and passes it to the base bar item with a fixed
 * color and header. Unlike the cumulative item, it leaves the last-seen key untouched.
 */
package com.jalraren.android.ui.items.graph.water_heater;

import android.util.ArrayMap;
import android.view.View;

import com.github.mikephil.charting.data.BarEntry;
import com.jalraren.android.R;
import com.jalraren.android.data.api.entity.graph.ApiGraphWaterHeater;
import com.jalraren.android.ui.items.graph.base.BaseGraphBarItem;

import java.util.Iterator;
import java.util.Map;

public class GraphWhInstantaneousItem extends BaseGraphBarItem {

    private final ArrayMap<String, ApiGraphWaterHeater> mData;

    public GraphWhInstantaneousItem(ArrayMap<String, ApiGraphWaterHeater> data) {
        super("");
        mData = data;
    }

    @Override
    public void renderView(View v, int position) {
        super.renderView(v, position);
        // The list is cleared first because renderView can run again for the same item; without
        // this, bars would accumulate.
        mValues.clear();
        int i = 0;
        Iterator<Map.Entry<String, ApiGraphWaterHeater>> it = mData.entrySet().iterator();
        while (i < mData.size()) {
            Map.Entry<String, ApiGraphWaterHeater> entry = it.next();
            try {
                final ApiGraphWaterHeater wh = entry.getValue();
                mValues.add(new BarEntry(i, wh.getCommodities().get(0).getInstantaneous()));
            } catch (IllegalStateException | IndexOutOfBoundsException e) {
                mValues.add(new BarEntry(i, 0));
            }
            i++;
        }

        initColor(R.color.graphColor4);
        initHeader(null, R.string.instantaneous_w);
        initData();
    }
}
