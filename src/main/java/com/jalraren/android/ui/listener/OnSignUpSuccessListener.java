/*
 * Callback signalled when sign-up has completed successfully.
 */
package com.jalraren.android.ui.listener;

public interface OnSignUpSuccessListener {

    void onSignUpSuccess();

}
