/*
 * Named shortcuts that load fixed drawable resources through AppCompatResources.getDrawable, which
 * can load vector drawables on API levels where the framework alone cannot. Each named getter
 * passes its resource id to getSupportDrawable, which callers can also use directly with any other
 * id.
 */
package com.jalraren.android.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.jalraren.android.R;

public class DrawableUtils {

    /**
     * Private so the class is used only through its static methods.
     */
    private DrawableUtils() {
    }

    /**
     * Each named getter fixes only the resource id. Theme attributes in the drawable resolve
     * against the Context passed in, so different contexts can give differently themed results.
     */
    public static Drawable getSupportPlus(final Context context) {
        return getSupportDrawable(context, R.drawable.ic_plus);
    }

    public static Drawable getSupportMinus(final Context context) {
        return getSupportDrawable(context, R.drawable.ic_minus);
    }

    public static Drawable getSupportMenuArrow(final Context context) {
        return getSupportDrawable(context, R.drawable.ic_menu_down);
    }

    public static Drawable getSupportCloudNegative(final Context context) {
        return getSupportDrawable(context, R.drawable.cloud_negative);
    }

    public static Drawable getSupportCircleClose(final Context context) {
        return getSupportDrawable(context, R.drawable.ic_circle_close);
    }

    public static Drawable getSupportRadioChecked(final Context context) {
        return getSupportDrawable(context, R.drawable.ic_radio_btn_checked);
    }

    public static Drawable getSupportRadioUnchecked(final Context context) {
        return getSupportDrawable(context, R.drawable.ic_radio_btn_unchecked);
    }

    public static Drawable getSupportCloseArrow(final Context context) {
        return getSupportDrawable(context, R.drawable.ic_close_arrow);
    }

    public static Drawable getSupportGroups(final Context context) {
        return getSupportDrawable(context, R.drawable.ic_nav_groups);
    }

    public static Drawable getSupportChevronUp(final Context context) {
        return getSupportDrawable(context, R.drawable.ic_chevron_up);
    }

    public static Drawable getSupportChevronDown(final Context context) {
        return getSupportDrawable(context, R.drawable.ic_chevron_down);
    }

    public static Drawable getSupportArrowTopRight(final Context context) {
        return getSupportDrawable(context, R.drawable.ic_arrow_top_right);
    }

    public static Drawable getSupportArrowBottomRight(final Context context) {
        return getSupportDrawable(context, R.drawable.ic_arrow_bottom_right);
    }

    public static Drawable getSupportMenuGray(final Context context) {
        return getSupportDrawable(context, R.drawable.ic_menu_gray);
    }

    public static Drawable getSupportEnergized(final Context context) {
        return getSupportDrawable(context, R.drawable.ic_energized);
    }

    /**
     * Returns AppCompatResources' result unchanged; that method is declared nullable, and
     * drawableRes must name a drawable resource.
     */
    public static Drawable getSupportDrawable(final Context context, final int drawableRes) {
        return AppCompatResources.getDrawable(context, drawableRes);
    }
}
