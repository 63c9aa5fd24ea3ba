/*
 * Callback carrying the vertical scroll amount of a list.
 */
package com.jalraren.android.ui.listener;

public interface OnScrollRecyclerView {

    void onScroll(int dy);

}
