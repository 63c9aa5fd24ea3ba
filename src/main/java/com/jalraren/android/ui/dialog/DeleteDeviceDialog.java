/*
 * Asks the user to confirm deleting a device. show stores the device id and type in the arguments
 * Bundle. On Yes the dialog reads both values back and passes them to the OnDeleteDeviceListener.
 * Cancel closes the dialog with no callback. Because the id and type live in the arguments, they
 * are read when the button is pressed rather than kept in fields.
 */
package com.jalraren.android.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.jalraren.android.R;
import com.jalraren.android.ui.listener.device.OnDeleteDeviceListener;

public class DeleteDeviceDialog extends AppCompatDialogFragment {

    public static final String TAG = "DELETE DEVICE DIALOG";
    private OnDeleteDeviceListener mListener;

    /**
     * The values go into setArguments, so they survive the fragment being recreated. The listener
     * is kept only in a field.
     */
    public static void show(FragmentManager fragmentManager, int deviceId, int deviceType, OnDeleteDeviceListener listener) {
        Bundle argsBundle = new Bundle();
        argsBundle.putInt("deviceId", deviceId);
        argsBundle.putInt("deviceType", deviceType);

        final DeleteDeviceDialog deleteDeviceDialog = new DeleteDeviceDialog();
        deleteDeviceDialog.setArguments(argsBundle);
        deleteDeviceDialog.setOnDeleteDeviceListener(listener);
        deleteDeviceDialog.show(fragmentManager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder b = new AlertDialog.Builder(getContext(), R.style.DialogStyle);
        b.setTitle(getString(R.string.device_delete_title))
                .setMessage(getString(R.string.sure_delete_device))
                .setPositiveButton(getString(R.string.yes), (dialog, id) -> {
                    if (mListener != null) {
                        // The id and type are fetched from the arguments at click time, so the
                        // values passed to show are the ones delivered.
                        mListener.onDeleteDevice(getDeviceId(), getDeviceType());
                    }
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, id) -> dialog.cancel());
        return b.create();
    }

    public void setOnDeleteDeviceListener(OnDeleteDeviceListener listener) {
        this.mListener = listener;
    }

    /**
     * Bundle.getInt returns 0 when the key is missing, for example when the dialog is built
     * without show.
     */
    private int getDeviceId() {
        return getArguments().getInt("deviceId");
    }

    /**
     * Same as getDeviceId: missing key yields 0.
     */
    private int getDeviceType() {
        return getArguments().getInt("deviceType");
    }
}
