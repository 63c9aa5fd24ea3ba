/*
 * Shows the dialog_ptac_fan_mode_colors layout under the fan mode colors title, with one "OK,
 * thanks" button that cancels the dialog. It takes no arguments or listeners.
 */
package com.jalraren.android.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.jalraren.android.R;

public class PtacFanModeDialog extends AppCompatDialogFragment {

    public static final String TAG = "PtacFanModeDialog";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.getContext();

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogStyle);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent because the AlertDialog provides the container. The
        // annotation silences the lint warning this triggers.
        @SuppressLint("InflateParams") View rootView =
                inflater.inflate(R.layout.dialog_ptac_fan_mode_colors, null);

        builder.setView(rootView)
               .setTitle(getString(R.string.fan_mode_colors))
               .setNegativeButton(getString(R.string.ok_thanks),
                       (dialog, id) -> dialog.cancel());

        return builder.create();
    }
}
