package com.jalraren.android.util;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.jalraren.android.R;

public final class ColorUtil {

    private ColorUtil() {
        /* This utility class should not be instantiated */
    }

    /**
     * Determines whether the color is dark, using a weighted brightness of its RGB components.
     */
    public static boolean isColorDark(final int color) {
        // The weights sum to 1.0, so brightness runs from 0 to 255. Pure red gives 76.2, which
        // counts as dark.
        double brightness = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return brightness < 160.0;
    }

    public static boolean isEventPtacOffColor(Context context, int eventColor) {
        // This is an exact int compare including alpha, so the same RGB with a different alpha
        // does not match.
        return eventColor == ContextCompat.getColor(context, R.color.eventPtacOffColor);
    }
}
