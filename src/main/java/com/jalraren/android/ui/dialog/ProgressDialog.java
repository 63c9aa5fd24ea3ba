/*
 * Shows and hides a full-screen progress indicator with a message, through static methods that
 * find it by a fixed tag. show adds it only if no fragment with that tag is present, passing the
 * message and a BackgroundType in the arguments. onCreateDialog binds the spinner and the text,
 * tints the spinner and picks the dialog style from the background type. Both show and hide use
 * the state-loss-tolerant fragment operations, so they do not throw when called after the host has
 * saved its state.
 */
package com.jalraren.android.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalraren.android.R;
import com.jalraren.android.domain.enums.BackgroundType;

public class ProgressDialog extends AppCompatDialogFragment {

    private static final String TAG = "progressDialog";

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.text_view)
    TextView textView;

    public static void show(String message, FragmentManager fm) {
        // Uses the semitransparent background by default.
        show(BackgroundType.SEMITRANSPARENT, message, fm);
    }

    public static void show(BackgroundType type, String message, FragmentManager fm) {
        Fragment prev = fm.findFragmentByTag(TAG);
        if (prev == null) {
            ProgressDialog dialog = new ProgressDialog();
            // A back press does not remove the dialog; hide is the way to close it.
            dialog.setCancelable(false);

            Bundle arguments = new Bundle();
            arguments.putString("message", message);
            arguments.putSerializable("background", type);
            dialog.setArguments(arguments);

            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(dialog, TAG);
            // Unlike commit, this does not throw when it runs after onSaveInstanceState. The added
            // dialog may then be missing after a state restore.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public static void hide(FragmentManager fm) {
        // Does nothing when no fragment with the tag is present.
        ProgressDialog prev = (ProgressDialog) fm.findFragmentByTag(TAG);
        if (prev != null) {
            prev.dismissAllowingStateLoss();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.getContext();

        @SuppressLint("InflateParams") View view =
                LayoutInflater.from(context).inflate(R.layout.view_progress, null, false);
        ButterKnife.bind(this, view);
        // Sets the minimum height to the full height of the device display, so the content fills
        // the screen.
        view.setMinimumHeight(Resources.getSystem().getDisplayMetrics().heightPixels);

        // Tints the indeterminate spinner with colorPrimary. SRC_IN keeps the drawable's shape and
        // replaces its color.
        progressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(context, R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN);

        textView.setText(this.getArguments().getString("message"));

        return new AlertDialog.Builder(context, getDialogStyle())
                .setView(view)
                .create();
    }

    /**
     * A null value maps to the transparent style, NOT_TRANSPARENT maps to the opaque style, and
     * SEMITRANSPARENT or any other value falls back to the transparent style.
     */
    private int getDialogStyle() {
        BackgroundType bgk = (BackgroundType) getArguments().getSerializable("background");
        if (bgk == null) {
            return R.style.TransparentDialog_Alert;
        }

        switch (bgk) {
            case NOT_TRANSPARENT:
                return R.style.NotTransparentDialog_Alert;
            case SEMITRANSPARENT:
            default:
                return R.style.TransparentDialog_Alert;
        }
    }
}
