/*
 * Plots one point per snap: the voltage of the CT at the chosen index, with x equal to the snap's
 * position in the list.
 */
package com.jalraren.android.ui.items.graph.snap;

import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.jalraren.android.R;
import com.jalraren.android.data.api.entity.graph.ApiGraphNewSnap;
import com.jalraren.android.ui.items.graph.base.BaseGraphLineItem;

import java.util.List;

public class GraphSnapCtVoltageItem extends BaseGraphLineItem {

    private final List<ApiGraphNewSnap> mData;
    private final int mCurrentCt;

    public GraphSnapCtVoltageItem(List<ApiGraphNewSnap> data, int currentCt) {
        super("");
        this.mData = data;
        this.mCurrentCt = currentCt;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);

        mValues.clear();
        for (int i = 0; i < mData.size(); i++) {
            ApiGraphNewSnap snap = mData.get(i);
            // A snap with fewer CTs than mCurrentCt + 1 lands in the catch and plots 0. For
            // example, with three snaps where the second has one CT and index 1 is chosen, the
            // points are (0,v), (1,0), (2,v).
            try {
                mValues.add(new Entry(i, snap.getCt()[mCurrentCt].getVoltage()));
            } catch (IllegalStateException | IndexOutOfBoundsException ex) {
                mValues.add(new Entry(i, 0));
            }
            // Overwritten on each pass, so it ends as the last snap's time.
            mLastSeen = snap.getTime();
        }

        initHeader(null, R.string.gs_voltage_2, R.color.graphColor4);
        initData();
    }
}
