/*
 * Plots the cooling setpoint of each thermostat record in the map as one line series. Each call to
 * renderView rebuilds the inherited mValues list, using the entry's position as x, and stores the
 * final key as mLastSeen. It then sets the header and hands off to the base class's initData.
 */
package com.jalraren.android.ui.items.graph.thermostat.ct;

import android.util.ArrayMap;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.jalraren.android.R;
import com.jalraren.android.data.api.entity.graph.ApiGraphThCt;
import com.jalraren.android.ui.items.graph.base.BaseGraphLineItem;

import java.util.Iterator;
import java.util.Map;

/**
 * Thermostat item <b>cool temp-e</b>
 */

public class GraphThCtCoolItem extends BaseGraphLineItem {
    private final ArrayMap<String, ApiGraphThCt> mData;

    public GraphThCtCoolItem(ArrayMap<String, ApiGraphThCt> data) {
        super("");
        mData = data;
    }

    @Override
    public void renderView(final View itemView, int position) {
        super.renderView(itemView, position);

        // Cleared first so that a repeated bind does not append to the earlier points.
        mValues.clear();

        Iterator<Map.Entry<String, ApiGraphThCt>> iterator = mData.entrySet().iterator();
        for (int i = 0; i < mData.size(); i++) {
            Map.Entry<String, ApiGraphThCt> temp = iterator.next();
            try {
                // Index 1 of the setpoint array; an array shorter than two elements throws
                // ArrayIndexOutOfBoundsException, and this point is then plotted as 0 rather than
                // dropped.
                mValues.add(new Entry(i, temp.getValue().getSetpoint()[1]));
            } catch (IllegalStateException | IndexOutOfBoundsException e) {
                mValues.add(new Entry(i, 0));
            }
            // Ends as the key of the last entry in the map's iteration order.
            mLastSeen = temp.getKey();
        }

        initHeader(null, R.string.cool_F, R.color.graphColor6);

        initData();
    }
}
