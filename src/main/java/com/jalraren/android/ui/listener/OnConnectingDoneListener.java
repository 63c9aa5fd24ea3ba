/*
 * Callbacks for the end of connecting and its error state.
 */
package com.jalraren.android.ui.listener;

public interface OnConnectingDoneListener {

    void onConnectingDone(boolean isAdded);

    void onConnectionErrorState(boolean isConnectionError);

}
