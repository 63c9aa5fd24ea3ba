package com.jalraren.android.util;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.jalraren.android.R;

/**
 * View utility class.
 */
public class ViewUtils {

    /**
     * For schedule view.
     */
    public static final boolean SCHEDULE_INCLUDE_PADDING = false;

    /**
     * For schedule view.
     */
    public static final String SCHEDULE_PM = "00 PM";

    /**
     * For schedule view.
     */
    public static final float SCHEDULE_SPACING_ADDITION = 0f;
    /**
     * For schedule view.
     */
    public static final float SCHEDULE_SPACING_MULTIPLIER = 1f;
    /**
     * For schedule view.
     */
    public static final Layout.Alignment SCHEDULE_ALIGN_NORMAL = Layout.Alignment.ALIGN_NORMAL;
    /**
     * For schedule view.
     */
    public static final TextUtils.TruncateAt SCHEDULE_TRUNCATE_AT = TextUtils.TruncateAt.END;

    private ViewUtils() { }

    /**
     * To create a vertical divider.
     *
     * @param context The target Context.
     * @return The divider.
     */
    public static View createVerticalDivider(Context context) {
        View verticalDivider = new View(context);
        // Converting from dp keeps the line the same physical thickness across screen densities.
        int dividerLineWidth = UiUtils.dpToPx(
                1);
        // These are LinearLayout params, so the divider is meant to sit in a LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dividerLineWidth, ViewGroup
                .LayoutParams.MATCH_PARENT);
        // Resolved through the given context on every call, so it follows that context's
        // resources.
        int color = ContextCompat.getColor(context, R.color.grey);
        verticalDivider.setLayoutParams(layoutParams);
        verticalDivider.setBackgroundColor(color);
        return verticalDivider;
    }

    /**
     * Create a divider.
     *
     * @param context Current Context.
     * @return The divider.
     */
    public static View createHorizontalDivider(Context context) {
        // The horizontal twin of createVerticalDivider: it fills the parent's width and is 1 dp
        // tall.
        View divider = new View(context);
        int dividerLineWidth = UiUtils.dpToPx(
                1);
        // These are LinearLayout params, so the divider is meant for a LinearLayout parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dividerLineWidth);
        int color = ContextCompat.getColor(context, R.color.grey);
        divider.setLayoutParams(layoutParams);
        divider.setBackgroundColor(color);
        return divider;
    }
}
