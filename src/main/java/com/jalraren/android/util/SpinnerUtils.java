/*
 * Builds ArrayAdapters for spinners from groups, sensors, string-array resources or plain arrays,
 * shown in item_spinner_3 (item_spinner_2 for groups), with item_spinner drop-down rows where one
 * is set. The getAdapterWithDefaultValue pair puts a resource string at position 0 as a prompt
 * that can't be picked and is tinted differently, which shifts the real entries up by one.
 */
package com.jalraren.android.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalraren.android.R;
import com.jalraren.android.SCNApplication;
import com.jalraren.android.domain.entity.Group;
import com.jalraren.android.domain.entity.device.sky_snap.Sensor;

import java.util.List;

public final class SpinnerUtils {

    private SpinnerUtils() {
    }

    /**
     * Position 0 is the none_group entry, so spinner position p maps to groups.get(p - 1); an
     * empty list gives an adapter with only that entry.
     */
    public static ArrayAdapter<String> getGroupsAdapter(final Context context, final List<Group> groups) {
        final String[] groupStrings = new String[groups.size() + 1];
        groupStrings[0] = context.getString(R.string.none_group);
        for (int i = 1; i < groupStrings.length; i++) {
            groupStrings[i] = groups.get(i - 1).getName();
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                R.layout.item_spinner_2, groupStrings);
        adapter.setDropDownViewResource(R.layout.item_spinner);
        return adapter;
    }

    /**
     * Labels are 1-based from getOrderInList; no drop-down layout is set, so ArrayAdapter uses
     * item_spinner_3 for drop-down rows too.
     */
    public static ArrayAdapter<String> getSensorAdapter(final Context context, final List<Sensor> sensors) {
        final String[] sensorStrings = new String[sensors.size()];
        for (int i = 0; i < sensorStrings.length; i++) {
            sensorStrings[i] = "#" + (sensors.get(i).getOrderInList() + 1);
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                R.layout.item_spinner_3, sensorStrings);
        return adapter;
    }

    /**
     * content is a string-array resource id, not text.
     */
    public static ArrayAdapter<CharSequence> getAdapter(final Context context, int content) {
        final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context,
                content, R.layout.item_spinner_3);
        adapter.setDropDownViewResource(R.layout.item_spinner);
        return adapter;
    }

    public static ArrayAdapter<String> getAdapter(final Context context, final String[] content) {
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_spinner_3, content);
        adapter.setDropDownViewResource(R.layout.item_spinner);
        return adapter;
    }

    /**
     * Resolves arrayRes through the application resources, so no Context parameter is needed.
     */
    public static ArrayAdapter<String> getAdapterWithDefaultValue(int valueRes, int arrayRes) {
        final String[] content = SCNApplication.getApp().getResources().getStringArray(arrayRes);
        return getAdapterWithDefaultValue(valueRes, content);
    }

    /**
     * Built on the application context from SCNApplication, not an activity. Callers must offset
     * selected positions by one, since content[i] sits at position i + 1.
     */
    public static ArrayAdapter<String> getAdapterWithDefaultValue(int valueRes, final String[] content) {
        final String[] ctModeContent = new String[content.length + 1];
        for (int i = 0; i < ctModeContent.length; i++) {
            if (i == 0) {
                ctModeContent[i] = SCNApplication.getApp().getString(valueRes);
            } else {
                ctModeContent[i] = content[i - 1];
            }
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(SCNApplication.getApp(),
                R.layout.item_spinner_3, ctModeContent) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                // The prompt row is tinted checkbox_color_bg and every other row text_black. Both
                // colors are set on each call because recycled views keep the last color.
                TextView textview = (TextView) view;
                if (position == 0) {
                    textview.setTextColor(ContextCompat.getColor(SCNApplication.getApp(),
                            R.color.checkbox_color_bg));
                } else {
                    textview.setTextColor(ContextCompat.getColor(SCNApplication.getApp(),
                            R.color.text_black));
                }
                return view;
            }
        };
        adapter.setDropDownViewResource(R.layout.item_spinner);
        return adapter;
    }

}
