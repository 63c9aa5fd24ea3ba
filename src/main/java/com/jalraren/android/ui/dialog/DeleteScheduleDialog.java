/*
 * Asks the user to confirm deleting a schedule, and on Yes calls back the OnDeleteScheduleListener
 * given to show. The dialog carries no arguments, so the listener field is its only state. Cancel
 * just cancels the dialog and sends no callback.
 */
package com.jalraren.android.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.jalraren.android.R;

public class DeleteScheduleDialog extends AppCompatDialogFragment {

    public static final String TAG = "DELETE SCHEDULES DIALOG";
    /**
     * Set only through show or setOnDeleteScheduleListener; it is kept in a field, not in the
     * arguments Bundle.
     */
    private OnDeleteScheduleListener mListener;

    /**
     * The listener is attached before showing, so it is in place when the Yes button's lambda
     * runs.
     */
    public static void show(FragmentManager fragmentManager, OnDeleteScheduleListener listener) {
        final DeleteScheduleDialog deleteScheduleDialog = new DeleteScheduleDialog();
        deleteScheduleDialog.setOnDeleteScheduleListener(listener);
        deleteScheduleDialog.show(fragmentManager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder b = new AlertDialog.Builder(getContext(), R.style.DialogStyle);
        b.setTitle(getString(R.string.schedule_delete))
                .setMessage(getString(R.string.sure_delete_schedule))
                .setPositiveButton(getString(R.string.yes), (dialog, id) -> {
                    // With no listener set, Yes only closes the dialog.
                    if (mListener != null) {
                        mListener.onDeleteSchedule();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, id) -> dialog.cancel());
        return b.create();
    }

    public void setOnDeleteScheduleListener(OnDeleteScheduleListener listener) {
        this.mListener = listener;
    }

    public interface OnDeleteScheduleListener {
        void onDeleteSchedule();
    }
}
