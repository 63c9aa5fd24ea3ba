/*
 * Asks the user to confirm clearing a device's schedules, and on Yes calls back the
 * OnClearDeviceScheduleListener given to show. The dialog carries no arguments, so the listener
 * field is its only state. Cancel just cancels the dialog and sends no callback.
 */
package com.jalraren.android.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.jalraren.android.R;

public class ClearDeviceScheduleDialog extends AppCompatDialogFragment {

    public static final String TAG = "CLEAR DEVICE SCHEDULES DIALOG";
    /**
     * Set only through show or setOnClearDeviceScheduleListener; it is kept in a field, not in the
     * arguments Bundle.
     */
    private OnClearDeviceScheduleListener mListener;

    /**
     * Creates the dialog and attaches the listener before showing, so the listener is in place
     * when the Yes button is built. TAG serves as the fragment tag.
     */
    public static void show(FragmentManager fragmentManager, OnClearDeviceScheduleListener listener) {
        final ClearDeviceScheduleDialog clearDeviceScheduleDialog = new ClearDeviceScheduleDialog();
        clearDeviceScheduleDialog.setOnClearDeviceScheduleListener(listener);
        clearDeviceScheduleDialog.show(fragmentManager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder b = new AlertDialog.Builder(getContext(), R.style.DialogStyle);
        b.setTitle(getString(R.string.schedule_clear_device))
                .setMessage(getString(R.string.sure_clear_device_schedule))
                .setPositiveButton(getString(R.string.yes), (dialog, id) -> {
                    // With no listener set, Yes only closes the dialog.
                    if (mListener != null) {
                        mListener.onClearDeviceSchedule();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, id) -> dialog.cancel());
        return b.create();
    }

    public void setOnClearDeviceScheduleListener(OnClearDeviceScheduleListener listener) {
        this.mListener = listener;
    }

    public interface OnClearDeviceScheduleListener {
        void onClearDeviceSchedule();
    }
}
