/*
 * Asks the user for a schedule name in an alert dialog and hands the trimmed text to a listener
 * set before showing. The save button's handler is attached only once the dialog is shown, so the
 * dialog closes only when the listener returns true. A focus listener on the text field shows or
 * hides the keyboard, and each close path clears focus first so the keyboard is hidden.
 */
package com.jalraren.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputEditText;
import com.jalraren.android.R;
import com.jalraren.android.util.UiUtils;

public class SaveAsNewScheduleDialog extends AppCompatDialogFragment {

  public static final String TAG = "SAVE AS NEW SCHEDULES DIALOG";

  private OnSaveAsNewScheduleListener mListener;

  public static void show(FragmentManager fm, OnSaveAsNewScheduleListener listener) {
    SaveAsNewScheduleDialog dialog = new SaveAsNewScheduleDialog();
    dialog.setOnSaveAsNewScheduleListener(listener);
    dialog.show(fm, TAG);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Context context = getContext();

    View view = LayoutInflater.from(context)
        .inflate(R.layout.dialog_save_as_new_schedule, null);
    TextInputEditText text = view.findViewById(R.id.et_schedule_name);

    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogStyle);
    // Both buttons get null click handlers here; the real ones are set in the show listener, so
    // that a press on save does not close the dialog by itself.
    builder.setView(view).setTitle(getString(R.string.schedule_save_as_new))
        .setPositiveButton(R.string.save, null)
        .setNegativeButton(R.string.cancel, null);

    AlertDialog dialog = builder.create();
    dialog.setCanceledOnTouchOutside(false);
    // The buttons exist only after the dialog is shown, which is why they are wired here rather
    // than on the builder.
    dialog.setOnShowListener(di -> {
      AlertDialog dialog1 = (AlertDialog)di;
      dialog1.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view1 -> {
        // With no listener the condition is false and the dialog stays open; input like "  Home "
        // reaches the listener as "Home".
        if (mListener != null ?
          mListener.onSaveAsNewSchedule(text.getText().toString().trim()) : false) {
          text.clearFocus();
          getDialog().cancel();
        }
      });
      dialog1.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(view1 -> {
        text.clearFocus();
        getDialog().dismiss();
      });

      // Focusing the field here triggers the focus listener below, which opens the keyboard as
      // soon as the dialog appears.
      text.requestFocus();
    });

    text.setOnFocusChangeListener((view12, b) -> {
      if (b) {
        UiUtils.showKeyboard(text);
      } else {
        UiUtils.hideKeyboard(text);
      }
    });

    return dialog;
  }

  public void setOnSaveAsNewScheduleListener(OnSaveAsNewScheduleListener listener) {
    this.mListener = listener;
  }

  public interface OnSaveAsNewScheduleListener {
    /**
     * @return if dialog need be closed return true
     */
    boolean onSaveAsNewSchedule(String scheduleName);
  }
}
