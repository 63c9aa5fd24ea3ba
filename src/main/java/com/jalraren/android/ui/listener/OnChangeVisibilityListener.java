/*
 * Callback reporting whether a view has become visible or hidden.
 */
package com.jalraren.android.ui.listener;

public interface OnChangeVisibilityListener {

    void onChangeVisibility(boolean isViewVisible);

}
