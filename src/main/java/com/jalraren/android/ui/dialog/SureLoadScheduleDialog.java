/*
 * Asks the user to confirm loading a schedule and reports a yes to the listener stored by the
 * static show helper or by the setter. Cancel closes the dialog without a callback.
 */
package com.jalraren.android.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.jalraren.android.R;

public class SureLoadScheduleDialog extends AppCompatDialogFragment {

  public static final String TAG = "SURE LOAD SCHEDULE DIALOG";

  private OnSureLoadScheduleListener mListener;

  public static void show(FragmentManager fm, OnSureLoadScheduleListener listener) {
    SureLoadScheduleDialog dialog = new SureLoadScheduleDialog();
    dialog.setOnSureLoadScheduleListener(listener);
    dialog.show(fm, TAG);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogStyle);
    builder.setTitle(getString(R.string.schedule_load))
        .setMessage(getString(R.string.sure_load_schedule))
        .setPositiveButton(getString(R.string.yes), (dialog, i) -> {
          // With no listener set, yes closes the dialog without any callback.
          if (mListener != null) {
            mListener.onSureLoadSchedule();
          }
        })
        .setNegativeButton(getString(R.string.cancel), (dialog, i) -> dialog.cancel());
    return builder.create();
  }

  public void setOnSureLoadScheduleListener(OnSureLoadScheduleListener listener) {
    this.mListener = listener;
  }

  /**
   * Fired on each press of yes. It carries no data, so the caller must already know which schedule
   * to load.
   */
  public interface OnSureLoadScheduleListener {
    void onSureLoadSchedule();
  }
}
