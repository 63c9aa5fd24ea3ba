/*
 * Builds a general alert from string resource ids: an optional title, a message, an OK-style
 * button and an optional second button. All build overloads end in the four-argument form, which
 * stores the ids in the arguments and uses -1 to mean "not given". onCreateDialog reads the ids
 * back and adds only the parts that were supplied. Button listeners are set on the returned
 * instance afterwards, and each is called with a null view once the dialog has been cancelled.
 */
package com.jalraren.android.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.jalraren.android.R;

public class MessageDialog extends AppCompatDialogFragment {

    public static final String MESSAGE_DIALOG = "MESSAGE_DIALOG";

    private View.OnClickListener mPositiveListener;

    private View.OnClickListener mNegativeListener;

    public static MessageDialog build(@StringRes int messageId) {
        // This overload has no title and a default positive button, and it has no negative button.
        return build(-1, messageId, -1, -1);
    }

    public static MessageDialog build(@StringRes int titleId, @StringRes int messageId) {
        return build(titleId, messageId, -1, -1);
    }

    public static MessageDialog build(@StringRes int titleId, @StringRes int messageId,
                                      @StringRes int positiveId) {
        return build(titleId, messageId, positiveId, -1);
    }

    public static MessageDialog build(
            @StringRes int titleId, @StringRes int messageId, @StringRes int positiveId,
            @StringRes int negativeId) {
        MessageDialog dialog = new MessageDialog();
        Bundle arguments = new Bundle();
        arguments.putInt("title", titleId);
        arguments.putInt("message", messageId);
        arguments.putInt("positive", positiveId);
        arguments.putInt("negative", negativeId);
        dialog.setArguments(arguments);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The dialog is made non-cancelable so that back presses and outside taps do not close it;
        // only the buttons do.
        setCancelable(false);

        AlertDialog.Builder builder =
                new AlertDialog.Builder(getContext(), R.style.DialogStyle);
        int titleId = getTitle();
        if (titleId != -1) {
            builder.setTitle(titleId);
        }
        builder.setMessage(getMessage());
        // For example, build(t, m) stores -1 as the positive id, so the button shows R.string.ok
        // instead.
        builder.setPositiveButton(
                getPositiveText() == -1 ? R.string.ok : getPositiveText(),
                (dialog, which) -> {
                    // The dialog is cancelled before the listener runs. A null listener leaves the
                    // cancel as the only effect.
                    dialog.cancel();
                    if (mPositiveListener == null) { return; }
                    mPositiveListener.onClick(null);
                });

        int negativeId = getNegativeText();
        // The negative button is left out completely unless an id was given, so the one-, two- and
        // three-argument overloads all produce a single-button dialog.
        if (negativeId != -1) {
            builder.setNegativeButton(
                    getNegativeText(),
                    (dialog, which) -> {
                        dialog.cancel();
                        if (mNegativeListener == null) { return; }
                        mNegativeListener.onClick(null);
                    });
        }

        return builder.create();
    }

    public void setPositiveListener(View.OnClickListener positiveListener) {
        mPositiveListener = positiveListener;
    }

    public void setNegativeListener(View.OnClickListener negativeListener) {
        mNegativeListener = negativeListener;
    }

    /**
     * These getters return -1 when a key is missing, which is the same "not given" value that
     * build stores.
     */
    private int getTitle() {
        return getArguments().getInt("title", -1);
    }

    private int getMessage() {
        return getArguments().getInt("message", -1);
    }

    private int getPositiveText() {
        return getArguments().getInt("positive", -1);
    }

    private int getNegativeText() {
        return getArguments().getInt("negative", -1);
    }
}
