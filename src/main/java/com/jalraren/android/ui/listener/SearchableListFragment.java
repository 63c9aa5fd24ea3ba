/*
 * Contract for a list that filters by text and scrolls up.
 */
package com.jalraren.android.ui.listener;

public interface SearchableListFragment {

    void search(String constraint);

    void scrollToTop();

}
