/*
 * Lets the user choose between heat and cool as a default setting. The choice is held in mValue,
 * which has three sources: show sets it, onCreate restores it after recreation, and changeRbs
 * updates it when either option is tapped. onCreateDialog draws both image radio buttons from
 * mValue through changeRbs and setRb. OK sends mValue to the listener; Cancel sends nothing.
 * onSaveInstanceState writes mValue under the same key that onCreate reads.
 */
package com.jalraren.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.jalraren.android.R;

public class EmersonDefaultSettingsDialog extends AppCompatDialogFragment {

    public static final String TAG = "emDefSetDialog";
    private ImageView mRbHeat;
    private ImageView mRbCool;
    private OnEmersonSettingsListener mListener;
    /**
     * 1 means heat and 2 cool, as set by the buttons. Any value other than 1 is drawn as cool but
     * kept unchanged. Example: show with 0 shows cool checked, and OK then sends 0 unless a button
     * was tapped.
     */
    private int mValue;

    public static void show(FragmentManager fragmentManager, int value, OnEmersonSettingsListener listener) {
        final EmersonDefaultSettingsDialog emersonDefaultSettingsDialog = new EmersonDefaultSettingsDialog();
        // Fields are set directly instead of through arguments, so only mValue, via
        // onSaveInstanceState, survives recreation.
        emersonDefaultSettingsDialog.mValue = value;
        emersonDefaultSettingsDialog.mListener = listener;
        emersonDefaultSettingsDialog.show(fragmentManager, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateDialog, so the restored choice is the one drawn in the
        // dialog.
        if(savedInstanceState != null) {
            mValue = savedInstanceState.getInt("emersonDefaultSettingsValue");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getContext();
        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_emerson_default_settings, null);

        mRbHeat = contentView.findViewById(R.id.radio_button_heat);
        mRbCool = contentView.findViewById(R.id.radio_button_cool);

        final View btnHeat = contentView.findViewById(R.id.btn_heat);
        final View btnCool = contentView.findViewById(R.id.btn_cool);

        // Taps only call changeRbs, which updates mValue and the images. Nothing reaches the
        // listener until OK.
        btnHeat.setOnClickListener(v -> changeRbs(1));
        btnCool.setOnClickListener(v -> changeRbs(2));

        // This must come after the findViewById calls because setRb dereferences mRbHeat and
        // mRbCool. It also passes mValue through unchanged while drawing the initial state.
        changeRbs(mValue);

        final AlertDialog.Builder b = new AlertDialog.Builder(context, R.style.DialogStyle);
        b.setView(contentView)
                .setTitle(getString(R.string.emerson_default_settings))
                .setPositiveButton(R.string.ok, (dialog, id) -> {
                    if (mListener != null) {
                        // Sends the latest value from changeRbs, or the initial or restored value
                        // if neither option was tapped.
                        mListener.onEmersonSettingsType(mValue);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, id) -> dialog.cancel());
        return b.create();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The key must match the one read in onCreate, or the choice is lost on recreation.
        outState.putInt("emersonDefaultSettingsValue", mValue);
        super.onSaveInstanceState(outState);
    }

    public void setListener(OnEmersonSettingsListener listener) {
        this.mListener = listener;
    }

    /**
     * Exactly one image is drawn as checked: heat when rbValue is 1, cool for any other value.
     */
    private void changeRbs(int rbValue) {
        mValue = rbValue;
        setRb(mRbHeat, rbValue == 1);
        setRb(mRbCool, rbValue != 1);
    }

    public interface OnEmersonSettingsListener {
        void onEmersonSettingsType(int type);
    }

    /**
     * SRC_IN replaces the drawable's colors with the given tint while keeping its shape. Checked
     * and unchecked use distinct tints in addition to distinct icons.
     */
    private void setRb(final ImageView imageView, boolean b) {
        if (b) {
            imageView.setImageResource(R.drawable.ic_radio_btn_checked);
            imageView.setColorFilter(Color.rgb(3, 174, 239), PorterDuff.Mode.SRC_IN);
        } else {
            imageView.setImageResource(R.drawable.ic_radio_btn_unchecked);
            imageView.setColorFilter(Color.rgb(189, 189, 189), PorterDuff.Mode.SRC_IN);
        }
    }
}
