/*
 * Holds color resource lists, keyed by list position, for operational states and for thermostat
 * mode and fan settings. It also provides lookups that turn an operational state key into its
 * label from the operational_states_list array and into its resolved color. The lists are filled
 * once in the static initializer and store resource ids, which getOperationalStateColor resolves
 * to color ints through ContextCompat.
 */
package com.jalraren.android.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.jalraren.android.R;

import java.util.ArrayList;
import java.util.List;

public class StringArrayUtils {

    /**
     * Index of the last operational state entry, whose color is transparent.
     */
    public static final int OPERATIONAL_STATE_N_A = 13;

    public static final List<Integer> OPERATIONAL_STATE_COLORS;
    public static final List<Integer> THERMOSTAT_CT_MODE_COLORS;
    public static final List<Integer> THERMOSTAT_CT_FAN_MODE_COLORS;
    public static final List<Integer> THERMOSTAT_PTAC_MODE_COLORS;
    public static final List<Integer> THERMOSTAT_PTAC_FAN_MODE_COLORS;

    static {
        // Positions run 0 to 13; the key passed to getOperationalStateColor must fall in this
        // range, or get throws IndexOutOfBoundsException.
        OPERATIONAL_STATE_COLORS = new ArrayList<>();
        OPERATIONAL_STATE_COLORS.add(R.color.idle_normal);
        OPERATIONAL_STATE_COLORS.add(R.color.running_normal);
        OPERATIONAL_STATE_COLORS.add(R.color.running_curtained);
        OPERATIONAL_STATE_COLORS.add(R.color.running_heightened);
        OPERATIONAL_STATE_COLORS.add(R.color.idle_curtailed);
        OPERATIONAL_STATE_COLORS.add(R.color.sgd_error_condition);
        OPERATIONAL_STATE_COLORS.add(R.color.idle_heightened);
        OPERATIONAL_STATE_COLORS.add(R.color.cycling_on);
        OPERATIONAL_STATE_COLORS.add(R.color.cycling_off);
        OPERATIONAL_STATE_COLORS.add(R.color.variable_following);
        OPERATIONAL_STATE_COLORS.add(R.color.variable_not_following);
        OPERATIONAL_STATE_COLORS.add(R.color.idle_opted_out);
        OPERATIONAL_STATE_COLORS.add(R.color.running_opted_out);
        OPERATIONAL_STATE_COLORS.add(android.R.color.transparent);

        // CT mode colors run th_mode_off, heat, cool and auto at positions 0 to 3.
        THERMOSTAT_CT_MODE_COLORS = new ArrayList<>();
        THERMOSTAT_CT_MODE_COLORS.add(R.color.th_mode_off);
        THERMOSTAT_CT_MODE_COLORS.add(R.color.th_mode_heat);
        THERMOSTAT_CT_MODE_COLORS.add(R.color.th_mode_cool);
        THERMOSTAT_CT_MODE_COLORS.add(R.color.th_mode_auto);

        THERMOSTAT_CT_FAN_MODE_COLORS = new ArrayList<>();
        THERMOSTAT_CT_FAN_MODE_COLORS.add(R.color.graphColor6);
        THERMOSTAT_CT_FAN_MODE_COLORS.add(R.color.graphColor10);
        THERMOSTAT_CT_FAN_MODE_COLORS.add(R.color.graphColor3);
        THERMOSTAT_CT_FAN_MODE_COLORS.add(R.color.graphColor9);
        THERMOSTAT_CT_FAN_MODE_COLORS.add(R.color.graphColor4);
        THERMOSTAT_CT_FAN_MODE_COLORS.add(R.color.graphColor8);
        THERMOSTAT_CT_FAN_MODE_COLORS.add(R.color.graphColor5);

        // Unlike the CT list, th_mode_cool sits at 3, th_mode_heat at 4 and th_mode_auto at 8,
        // with transparent filling the positions that have no color.
        THERMOSTAT_PTAC_MODE_COLORS = new ArrayList<>();
        THERMOSTAT_PTAC_MODE_COLORS.add(R.color.th_mode_off);
        THERMOSTAT_PTAC_MODE_COLORS.add(android.R.color.transparent);
        THERMOSTAT_PTAC_MODE_COLORS.add(android.R.color.transparent);
        THERMOSTAT_PTAC_MODE_COLORS.add(R.color.th_mode_cool);
        THERMOSTAT_PTAC_MODE_COLORS.add(R.color.th_mode_heat);
        THERMOSTAT_PTAC_MODE_COLORS.add(android.R.color.transparent);
        THERMOSTAT_PTAC_MODE_COLORS.add(android.R.color.transparent);
        THERMOSTAT_PTAC_MODE_COLORS.add(android.R.color.transparent);
        THERMOSTAT_PTAC_MODE_COLORS.add(R.color.th_mode_auto);

        // Only positions 0, 3 and 5 carry a graph color; the rest are transparent.
        THERMOSTAT_PTAC_FAN_MODE_COLORS = new ArrayList<>();
        THERMOSTAT_PTAC_FAN_MODE_COLORS.add(R.color.graphColor6);
        THERMOSTAT_PTAC_FAN_MODE_COLORS.add(android.R.color.transparent);
        THERMOSTAT_PTAC_FAN_MODE_COLORS.add(android.R.color.transparent);
        THERMOSTAT_PTAC_FAN_MODE_COLORS.add(R.color.graphColor10);
        THERMOSTAT_PTAC_FAN_MODE_COLORS.add(android.R.color.transparent);
        THERMOSTAT_PTAC_FAN_MODE_COLORS.add(R.color.graphColor8);
    }

    /**
     * key indexes the operational_states_list array directly, so it must lie within that array or
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public static String getOperationalState(Context context, int key) {
        return context.getResources().getStringArray(R.array.operational_states_list)[key];
    }

    /**
     * Looks up the resource id by key, then resolves it to a color int for the context's theme.
     */
    public static int getOperationalStateColor(Context context, int key) {
        return ContextCompat.getColor(context, OPERATIONAL_STATE_COLORS.get(key));
    }

}
