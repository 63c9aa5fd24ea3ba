/*
 * Plots one point per snap for the chosen sensor, colors the line by sensor index, and titles it
 * with that sensor's id and type.
 */
package com.jalraren.android.ui.items.graph.snap;

import android.content.res.Resources;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.jalraren.android.R;
import com.jalraren.android.data.api.entity.graph.ApiGraphNewSnap;
import com.jalraren.android.ui.items.graph.base.BaseGraphLineItem;

import java.util.List;

public class GraphSnapSensorSelectedItem extends BaseGraphLineItem {

    public static final String TAG = "GSSensorSelectedItem";

    private final List<ApiGraphNewSnap> mData;
    private final int mCurrentSensor;
    private String mHeader = "";

    private int[] mGraphColors;

    public GraphSnapSensorSelectedItem(List<ApiGraphNewSnap> data, int currentSensor) {
        super("");
        this.mData = data;
        this.mCurrentSensor = currentSensor;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);

        mValues.clear();
        for (int i = 0; i < mData.size(); i++) {
            ApiGraphNewSnap snap = mData.get(i);
            try {
                ApiGraphNewSnap.Sensors[] sensors = snap.getSensors();
                ApiGraphNewSnap.Sensors sensor = sensors[mCurrentSensor];
                // Rewritten for every snap that has the sensor, so the header reflects the last
                // such snap. If no snap has it, the header stays empty.
                mHeader = "#" + sensor.getId() + " " + sensor.getType();
                mValues.add(new Entry(i, sensor.getData()));
            } catch (IllegalStateException | IndexOutOfBoundsException ex) {
                mValues.add(new Entry(i, 0));
            }
            mLastSeen = snap.getTime();
        }

        // Loaded once and kept across renders.
        if (mGraphColors == null){
            mGraphColors = mContext.getResources().getIntArray(R.array.graph_colors);
        }

        int color;
        // A sensor index past the end of the color array falls back to graphColor1 instead of
        // wrapping around.
        try {
            color = mGraphColors[mCurrentSensor];
        } catch (IllegalStateException | Resources.NotFoundException | IndexOutOfBoundsException ex) {
            color = mContext.getResources().getColor(R.color.graphColor1);
        }

        initHeader(null, mHeader, color);
        initData();
    }
}
