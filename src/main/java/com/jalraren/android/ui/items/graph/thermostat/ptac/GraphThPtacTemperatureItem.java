/*
 * Plots each map entry's temperature as a line, one point per entry at its position in iteration
 * order, and keeps the final entry's key in mLastSeen.
 */
package com.jalraren.android.ui.items.graph.thermostat.ptac;

import android.util.ArrayMap;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.jalraren.android.R;
import com.jalraren.android.data.api.entity.graph.ApiGraphThPtac;
import com.jalraren.android.ui.items.graph.base.BaseGraphLineItem;

import java.util.Map;

public class GraphThPtacTemperatureItem extends BaseGraphLineItem {

    private final ArrayMap<String, ApiGraphThPtac> mData;

    public GraphThPtacTemperatureItem(ArrayMap<String, ApiGraphThPtac> data) {
        super("");
        mData = data;
    }

    @Override
    public void renderView(View v, int pos) {
        super.renderView(v, pos);

        mValues.clear();
        int i = 0;
        for (Map.Entry<String, ApiGraphThPtac> item : mData.entrySet()) {
            if (i >= mData.size()) {
                break;
            }
            // When the temperature getter throws either caught exception, the entry is plotted as
            // zero rather than skipped, which keeps the x indexes matched to the entries.
            try {
                mValues.add(new Entry(i, item.getValue().getTemperature()));
            } catch (IllegalStateException | IndexOutOfBoundsException e) {
                mValues.add(new Entry(i, 0));
            }
            // Each pass overwrites this value, so only the last entry's key remains after the
            // loop.
            mLastSeen = item.getKey();
            i++;
        }
        initHeader(null, R.string.temperature, R.color.graphColor4);
        initData();
    }
}
