/*
 * Builds a one-button alert telling the user the sign-up already exists; the try-again button only
 * cancels the dialog and reports nothing back to the caller.
 */
package com.jalraren.android.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.jalraren.android.R;

public class SignUpDialog extends AppCompatDialogFragment {

  public static final String TAG = "SignUpDialog";

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogStyle);
    builder.setTitle(R.string.sign_up)
        .setMessage(R.string.sign_up_already_exist)
        .setPositiveButton(R.string.try_again,
          (dialogInterface, i) -> dialogInterface.cancel());
    return builder.create();
  }
}
