/*
 * Plots the current reading of one CT channel, chosen by the currentCt index, across a list of
 * snapshots, one point per snapshot at x equal to its list position. The base line item supplies
 * mValues, mLastSeen, initHeader and initData, and renderView refills mValues before calling the
 * last two.
 */
package com.jalraren.android.ui.items.graph.snap;

import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.jalraren.android.R;
import com.jalraren.android.data.api.entity.graph.ApiGraphNewSnap;
import com.jalraren.android.ui.items.graph.base.BaseGraphLineItem;

import java.util.List;

public class GraphSnapCtCurrentItem extends BaseGraphLineItem {

    private final List<ApiGraphNewSnap> mData;
    private final int mCurrentCt;

    public GraphSnapCtCurrentItem(List<ApiGraphNewSnap> data, int currentCt) {
        super("");
        mData = data;
        mCurrentCt = currentCt;
    }

    @Override
    public void renderView(View convertView, int position) {
        super.renderView(convertView, position);
        mValues.clear();
        for (int i = 0; i < mData.size(); i++) {
            final ApiGraphNewSnap item = mData.get(i);
            try {
                // A channel index past the end of the CT array throws an IndexOutOfBoundsException
                // subclass; that, or an IllegalStateException, plots 0, so the series still has
                // one point per snapshot.
                final float current = item.getCt()[mCurrentCt].getCurrent();
                mValues.add(new Entry(i, current));
            } catch (IllegalStateException|IndexOutOfBoundsException e) {
                mValues.add(new Entry(i, 0));
            }
            // After the loop mLastSeen holds the last snapshot's time; an empty list leaves it
            // untouched.
            mLastSeen = item.getTime();
        }
        initHeader(null, R.string.gs_current_3, R.color.graphColor7);
        initData();
    }
}
