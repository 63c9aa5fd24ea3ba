/*
 * Shows a dialog that only informs: it displays the fan-mode color legend layout with a title and
 * a single dismiss button. It takes no arguments, listener or state. TAG is public so callers can
 * use it as the fragment tag.
 */
package com.jalraren.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.jalraren.android.R;

public class CtFanModeDialog extends AppCompatDialogFragment {

    public static final String TAG = "CtFanModeDialog";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getContext();
        // The null parent works because AlertDialog hosts the inflated view through setView.
        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_ct_fan_mode_colors, null);
        final AlertDialog.Builder b = new AlertDialog.Builder(context, R.style.DialogStyle);
        b.setView(contentView)
                .setTitle(getString(R.string.fan_mode_colors))
                .setNegativeButton(getString(R.string.ok_thanks), (dialog, id) -> dialog.cancel());
        return b.create();
    }
}
