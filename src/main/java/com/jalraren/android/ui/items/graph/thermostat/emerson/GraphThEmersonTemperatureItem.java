/*
 * Builds a line series of temperature readings from a map of thermostat readings. renderView maps
 * each value to a point at its iteration index, then keeps the last key as mLastSeen. The points
 * are passed to the base line item for header and chart setup.
 */
package com.jalraren.android.ui.items.graph.thermostat.emerson;

import android.util.ArrayMap;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.jalraren.android.R;
import com.jalraren.android.data.api.entity.graph.ApiGraphThEmerson;
import com.jalraren.android.ui.items.graph.base.BaseGraphLineItem;

import java.util.Iterator;
import java.util.Map;

public class GraphThEmersonTemperatureItem extends BaseGraphLineItem {
    private final ArrayMap<String, ApiGraphThEmerson> mData;

    public GraphThEmersonTemperatureItem(ArrayMap<String, ApiGraphThEmerson> data) {
        super("");
        mData = data;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);

        mValues.clear();

        Iterator<Map.Entry<String, ApiGraphThEmerson>> it = mData.entrySet().iterator();

        String key;

        for (int i = 0; i < mData.size(); i++) {
            Map.Entry entry = it.next();
            try {
                ApiGraphThEmerson value = ((ApiGraphThEmerson) entry.getValue());
                // If getTemperature throws either caught exception, 0 is plotted at this x so
                // later indices stay aligned.
                mValues.add(new Entry(i, value.getTemperature()));
            } catch (IllegalStateException | IndexOutOfBoundsException ignored) {
                mValues.add(new Entry(i, 0f));
            }
            key = (String) entry.getKey();
            // Reassigned on every pass, so after the loop it holds the final key; it stays the
            // empty string from super if the map is empty.
            mLastSeen = key;
        }

        initHeader(null, R.string.temperature, R.color.graphColor4);

        initData();
    }
}
