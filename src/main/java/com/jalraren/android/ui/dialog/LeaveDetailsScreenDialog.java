/*
 * Asks the user to confirm leaving a details screen: Yes reports to a listener and Cancel just
 * closes the dialog. The static show creates the fragment, attaches the listener through the
 * setter and shows it under TAG. The listener is kept only in a field and is not put into the
 * fragment arguments.
 */
package com.jalraren.android.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.jalraren.android.R;

public class LeaveDetailsScreenDialog extends AppCompatDialogFragment {

    public static final String TAG = "LEAVE DETAILS SCREEN DIALOG";

    private OnLeaveDetailsScreenListener mListener;

    public static void show(FragmentManager fm, OnLeaveDetailsScreenListener listener) {
        LeaveDetailsScreenDialog dialog = new LeaveDetailsScreenDialog();
        dialog.setOnLeaveDetailsScreenListener(listener);
        dialog.show(fm, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return new AlertDialog.Builder(getContext(), R.style.DialogStyle)
               .setMessage(R.string.leave_details_screen)
               .setPositiveButton(R.string.yes, (dialog, which) -> {
                   // With no listener set, Yes only closes the dialog.
                   if (mListener != null) {
                       mListener.onLeaveDetailsScreen();
                   }
               })
               .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
               .create();
    }

    public void setOnLeaveDetailsScreenListener(
            OnLeaveDetailsScreenListener onLeaveDetailsScreenListener) {
        this.mListener = onLeaveDetailsScreenListener;
    }

    /**
     * Callback that the Yes button calls once per tap.
     */
    public interface OnLeaveDetailsScreenListener {
        void onLeaveDetailsScreen();
    }
}
