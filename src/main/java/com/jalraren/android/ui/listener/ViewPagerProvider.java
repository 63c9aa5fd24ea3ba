/*
 * Contract for a paged flow: moving between pages, enabling back and next per page, showing
 * progress, and setting a connecting error.
 */
package com.jalraren.android.ui.listener;

public interface ViewPagerProvider {

    int getCurrentPage();

    void setConnectingError();

    void showNextPage(int currentPage);

    void showPreviousPage(int currentPage);

    void setButtonNextEnabled(boolean isEnabled, int currentPage);

    void setButtonBackEnabled(boolean isEnabled, int currentPage);

    void setProgressState(boolean isInProgress);

}
