/*
 * Callbacks for ripple animation state and for scroll position changes.
 */
package com.jalraren.android.ui.listener;

public interface OnOverviewListener {

    void onRippleAnimationState(boolean isPlaying);

    void onScrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
