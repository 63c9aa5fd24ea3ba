/*
 * Shows help for a provisioning flow, with a title and body that depend on an integer type passed
 * to show. show puts the type into the arguments. onCreateDialog inflates the layout and binds the
 * message text and the image views, then initTitle and initContent each switch on that same type.
 * The detail and troubleshooting types show colored text, while the serial-number and wifi-key
 * types show an image. Any other value sets no title and makes neither view visible; an OK button
 * cancels the dialog.
 */
package com.jalraren.android.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalraren.android.R;

public class ProvisionDialog extends AppCompatDialogFragment {

    private static final String TAG = "ProvisionDialog";

    private static final String PROVISION_DIALOG_TYPE = "provision_dialog";

    /**
     * These are the type codes that show understands. Any other code, including 1 and 2, falls to
     * the default branches.
     */
    private static final int PROVISION_DIALOG_DETAIL = 0;

    private static final int PROVISION_DIALOG_TROUBLESHOOTING = 3;

    private static final int PROVISION_DIALOG_SERIAL_NUMBER = 4;

    private static final int PROVISION_DIALOG_WIFI_KEY = 5;

    @BindView(R.id.dp_message)
    TextView mTvMessage;

    @BindView(R.id.dp_image)
    ImageView mIvContent;


    /**
     * type should be one of the PROVISION_DIALOG_ codes. The dialog is shown with the activity's
     * support fragment manager.
     */
    public static void show(FragmentActivity activity, int type) {

        ProvisionDialog dialog = new ProvisionDialog();

        Bundle bundle = new Bundle();
        bundle.putInt(PROVISION_DIALOG_TYPE, type);

        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), TAG);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Context context = this.getContext();

        AlertDialog.Builder builder =
                new AlertDialog.Builder(context, R.style.DialogStyle);

        @SuppressLint("InflateParams") View rootView =
                LayoutInflater.from(context).inflate(R.layout.dialog_provision, null);

        ButterKnife.bind(this, rootView);

        builder.setView(rootView);

        // Both calls come after the bind, because initContent writes to the bound views.
        initTitle(builder);
        initContent();

        builder.setCancelable(false)
                .setPositiveButton(R.string.ok_thanks, (dialog, id) -> dialog.cancel());

        return builder.create();
    }

    private void initTitle(AlertDialog.Builder builder) {
        int type = getType();
        switch (type) {
            case PROVISION_DIALOG_DETAIL:
                builder.setTitle(R.string.detailed_instructions);
                break;
            case PROVISION_DIALOG_SERIAL_NUMBER:
                builder.setTitle(R.string.serial_number_title);
                break;
            case PROVISION_DIALOG_TROUBLESHOOTING:
                builder.setTitle(R.string.fr_cd_troubleshoting_title);
                break;
            case PROVISION_DIALOG_WIFI_KEY:
                builder.setTitle(R.string.wifi_key);
                break;
            default:
                break;
        }
    }

    /**
     * Each handled type makes exactly one of the two views visible and leaves the other as the
     * layout defines it.
     */
    private void initContent() {
        int type = getType();
        switch (type) {
            case PROVISION_DIALOG_DETAIL:
                mTvMessage.setVisibility(View.VISIBLE);
                mTvMessage.setText(getDetailInstructionText());
                break;
            case PROVISION_DIALOG_SERIAL_NUMBER:
                mIvContent.setVisibility(View.VISIBLE);
                mIvContent.setImageResource(R.drawable.picker_s_n);
                break;
            case PROVISION_DIALOG_TROUBLESHOOTING:
                mTvMessage.setVisibility(View.VISIBLE);
                mTvMessage.setText(getTroubleshootingText());
                break;
            case PROVISION_DIALOG_WIFI_KEY:
                mIvContent.setVisibility(View.VISIBLE);
                mIvContent.setImageResource(R.drawable.picker_code);
                break;
            default:
                break;
        }
    }

    /**
     * The span offsets are character indices into the string resource, so editing or translating
     * that text shifts which characters get colored. setSpan throws if an end index is beyond the
     * text length. Two ranges get colorPrimary and one gets the grey color.
     */
    private SpannableString getDetailInstructionText() {
        String message = getString(R.string.fr_provision_detailed_instructions);
        SpannableString spannableString = new SpannableString(message);
        Resources resources = getResources();
        final int colorPrimary = resources.getColor(R.color.colorPrimary);
        final int layoutBorder = resources.getColor(R.color.default_grey);

        ForegroundColorSpan colorPrimary1 = new ForegroundColorSpan(colorPrimary);
        ForegroundColorSpan layoutBorder1 = new ForegroundColorSpan(layoutBorder);
        ForegroundColorSpan colorPrimary2 = new ForegroundColorSpan(colorPrimary);

        // Each range uses its own span object because setting the same span instance again moves
        // it instead of adding a second range.
        spannableString.setSpan(colorPrimary1, 20, 29, 33);
        spannableString.setSpan(layoutBorder1, 185, 298, 33);
        spannableString.setSpan(colorPrimary2, 325, 329, 33);

        return spannableString;
    }

    /**
     * Applies seven color spans to the troubleshooting string resource, using fixed character
     * offsets that must fit inside that text. The grey range 71 to 300 contains the red range 199
     * to 202 and the pink range 232 to 242. The characters in those inner ranges therefore carry
     * two color spans.
     */
    private SpannableString getTroubleshootingText() {
        String message = getString(R.string.fr_cd_troubleshoting_msg);
        SpannableString s = new SpannableString(message);

        Resources resources = getResources();

        final int pinkPrimary = resources.getColor(R.color.pd_pink);
        final int layoutBorder = resources.getColor(R.color.default_grey);
        final int colorPrimary = resources.getColor(R.color.colorPrimary);
        final int redPrimary = resources.getColor(R.color.pd_red);

        ForegroundColorSpan colorPrimary1 = new ForegroundColorSpan(colorPrimary);
        ForegroundColorSpan pinkPrimary1 = new ForegroundColorSpan(pinkPrimary);
        ForegroundColorSpan layoutBorder1 = new ForegroundColorSpan(layoutBorder);
        ForegroundColorSpan redPrimary1 = new ForegroundColorSpan(redPrimary);
        ForegroundColorSpan layoutBorder2 = new ForegroundColorSpan(layoutBorder);
        ForegroundColorSpan pinkPrimary2 = new ForegroundColorSpan(pinkPrimary);
        ForegroundColorSpan pinkPrimary3 = new ForegroundColorSpan(pinkPrimary);

        s.setSpan(colorPrimary1, 0, 4, 33);
        s.setSpan(pinkPrimary1, 21, 32, 33);
        s.setSpan(layoutBorder1, 71, 300, 33);
        s.setSpan(redPrimary1, 199, 202, 33);
        s.setSpan(pinkPrimary2, 232, 242, 33);
        s.setSpan(layoutBorder2, 357, 490, 33);
        s.setSpan(pinkPrimary3, 305, 315, 33);

        return s;
    }


    /**
     * Returns -1 when the type argument is missing, which sends both switches to their default
     * branches.
     */
    private int getType() {
        return getArguments().getInt(PROVISION_DIALOG_TYPE, -1);
    }

}
