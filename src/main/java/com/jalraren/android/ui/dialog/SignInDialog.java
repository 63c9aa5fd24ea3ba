/*
 * Shows a sign-in trouble alert: the positive button opens RecoveryActivity with the login given
 * to show, and the negative button cancels the dialog.
 */
package com.jalraren.android.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.jalraren.android.R;
import com.jalraren.android.ui.activity.RecoveryActivity;

public class SignInDialog extends AppCompatDialogFragment {

  public static final String TAG = "SingIn Dialog";
  private String mLogin;

  /**
   * Stores the login before showing so the positive button's handler can pass it to
   * RecoveryActivity; if the inherited show is called directly, mLogin keeps its default null.
   */
  public void show(String login, FragmentManager fragmentManager, String tag) {
    mLogin = login;
    show(fragmentManager, tag);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogStyle);
    builder.setTitle(getString(R.string.sing_in_dialog))
        .setMessage(getString(R.string.trouble_singnin_in))
        .setPositiveButton(getString(R.string.forgot_pass), (dialogInterface, i) ->
          RecoveryActivity.start(getActivity(), mLogin))
        .setNegativeButton(getString(R.string.try_again), (dialogInterface, i)
          -> dialogInterface.cancel());
    return builder.create();
  }
}
