/*
 * Lets the user pick weekdays to receive a copy of one day's schedule. show stores the source day
 * in the arguments under weekDay. onCreateDialog inflates one all-days checkbox and seven day
 * checkboxes, and disables and pre-checks the source day. onCheckedChanged keeps the all-days box
 * and the day boxes in agreement. The copy button sends the source day and every checked day, as
 * day indices, to the listener.
 */
package com.jalraren.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.jalraren.android.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CopyToOtherDaysDialog extends AppCompatDialogFragment implements CompoundButton.OnCheckedChangeListener {

    public static final String TAG = "COPY TO OTHER DAYS DIALOG";
    /**
     * Day boxes in CHECKBOX_IDS order from index 1, so Sunday sits at position 0 and Saturday at
     * 6; filled in onCreateDialog.
     */
    private final AppCompatCheckBox[] mCheckBoxes = new AppCompatCheckBox[7];
    private OnCopyScheduleListener mListener;
    private AppCompatCheckBox mAllDaysCheckBox;
    /**
     * Index 0 must stay the all-days box: the loop in onCreateDialog treats position 0 specially
     * and shifts every later id down by one into mCheckBoxes.
     */
    private static final int[] CHECKBOX_IDS = {R.id.checkbox_all_days,
                                                R.id.checkbox_sun,
                                                R.id.checkbox_mon,
                                                R.id.checkbox_tue,
                                                R.id.checkbox_wed,
                                                R.id.checkbox_thu,
                                                R.id.checkbox_fri,
                                                R.id.checkbox_sat};

    /**
     * copyFromWeekDay is compared with getCalendarDayFromId, so it must use the same index scheme
     * (Monday 0 to Sunday 6) for the matching box to be disabled. It goes into the arguments
     * Bundle, so it survives recreation; the listener is held only in a field.
     */
    public static void show(FragmentManager fragmentManager, int copyFromWeekDay, OnCopyScheduleListener listener) {
        final CopyToOtherDaysDialog copyToOtherDaysDialog = new CopyToOtherDaysDialog();
        Bundle argsBundle = new Bundle();
        argsBundle.putInt("weekDay", copyFromWeekDay);
        copyToOtherDaysDialog.setArguments(argsBundle);
        copyToOtherDaysDialog.setOnCopyScheduleListener(listener);
        copyToOtherDaysDialog.show(fragmentManager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getContext();
        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_copy_schedule, null);
        for(int i = 0; i < CHECKBOX_IDS.length; ++i) {
            final AppCompatCheckBox checkBox = contentView.findViewById(CHECKBOX_IDS[i]);
            checkBox.setOnCheckedChangeListener(this);
            if(i == 0) {
                mAllDaysCheckBox = checkBox;
            } else {
                mCheckBoxes[i - 1] = checkBox;
                // Example: weekDay 0 matches only the Monday box (Calendar.MONDAY 2 minus 2 gives
                // 0), so only that box is disabled.
                if(getDayForCopy() == getCalendarDayFromId(checkBox.getId())) {
                    disableCheckbox(context, checkBox);
                }
            }
        }

        final AlertDialog.Builder b = new AlertDialog.Builder(context, R.style.DialogStyle);
        b.setView(contentView)
                .setTitle(getString(R.string.schedule_copy))
                .setPositiveButton(R.string.copy, (dialog, id) -> {
                    if (mListener != null) {
                        // The source day's box is checked and disabled, so its index is always
                        // part of copyToDays. The listener receives it alongside the chosen days.
                        mListener.onCopySchedule(getDayForCopy(), getAllSelectedCalendarDays(mCheckBoxes));
                    }
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, id) -> dialog.cancel());
        return b.create();
    }

    public void setOnCopyScheduleListener(OnCopyScheduleListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Toggling all-days pushes its state to every enabled day box. Toggling a day box sets
        // all-days to checked only when that change leaves every day box checked.
        if(buttonView.getId() == R.id.checkbox_all_days) {
            setAllCheckBoxesCheckedWithoutCallingListener(mCheckBoxes, isChecked);
        } else {
            // Example: checking the last unchecked day gives true && true, so all-days becomes
            // checked. Unchecking any day gives false at once, with no scan, so all-days is
            // cleared.
            setCheckBoxCheckedWithoutCallingListener(mAllDaysCheckBox, isChecked && isAllCheckBoxesChecked(mCheckBoxes));
        }
    }

    private boolean isAllCheckBoxesChecked(AppCompatCheckBox[] checkBoxes) {
        // Disabled boxes count as well; the source day's box is always checked, so it never blocks
        // the all-days state.
        for (AppCompatCheckBox checkBox : checkBoxes) {
            if (!checkBox.isChecked()) return false;
        }
        return true;
    }

    private void setAllCheckBoxesCheckedWithoutCallingListener(AppCompatCheckBox[] checkBoxes, boolean isChecked) {
        for (AppCompatCheckBox checkBox : checkBoxes) {
            // The disabled source box is skipped, so clearing all-days never unchecks the source
            // day.
            if(checkBox.isEnabled()) {
                setCheckBoxCheckedWithoutCallingListener(checkBox, isChecked);
            }
        }
    }

    /**
     * The listener is removed while the state changes, so setChecked does not re-enter
     * onCheckedChanged and make the all-days box and the day boxes flip each other over and over.
     */
    private void setCheckBoxCheckedWithoutCallingListener(AppCompatCheckBox checkBox, boolean isChecked) {
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(isChecked);
        checkBox.setOnCheckedChangeListener(this);
    }

    /**
     * Results follow array order, Sunday first. Example: Sunday and Monday checked gives [6, 0].
     */
    private List<Integer> getAllSelectedCalendarDays(AppCompatCheckBox[] checkBoxes) {
        List<Integer> selectedDays = new ArrayList<>();
        for(AppCompatCheckBox checkBox : checkBoxes) {
            if(checkBox.isChecked()) {
                int day = getCalendarDayFromId(checkBox.getId());
                // Ids that getCalendarDayFromId does not know map to -1 and are dropped.
                if(day != -1) {
                    selectedDays.add(day);
                }
            }
        }
        return selectedDays;
    }

    /**
     * Reads the value stored by show each time it is called; Bundle.getInt returns 0 if the key is
     * absent.
     */
    private int getDayForCopy() {
        return getArguments().getInt("weekDay");
    }

    /**
     * The listener is not reattached, so the source box never triggers onCheckedChanged. Its
     * checked state stays fixed.
     */
    private void disableCheckbox(Context context, AppCompatCheckBox checkBox) {
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(true);
        checkBox.setEnabled(false);
        checkBox.setTextColor(ContextCompat.getColor(context, R.color.checkbox_color_bg));
    }

    /**
     * Maps a day CheckBox id to a day index, from Monday (0) to Sunday (6).
     *
     * @return day index for the CheckBox, or -1 for an unknown id
     * */
    private int getCalendarDayFromId(int cbId) {
        // With java.util.Calendar constants SUNDAY 1 to SATURDAY 7, subtracting 2 gives MONDAY 2
        // to 0 and SATURDAY 7 to 5. SUNDAY needs +5 (1 + 5 = 6) so that it comes last.
        switch (cbId) {
            case R.id.checkbox_mon:
                return Calendar.MONDAY - 2;
            case R.id.checkbox_tue:
                return Calendar.TUESDAY - 2;
            case R.id.checkbox_wed:
                return Calendar.WEDNESDAY - 2;
            case R.id.checkbox_thu:
                return Calendar.THURSDAY - 2;
            case R.id.checkbox_fri:
                return Calendar.FRIDAY - 2;
            case R.id.checkbox_sat:
                return Calendar.SATURDAY - 2;
            case R.id.checkbox_sun:
                return Calendar.SUNDAY + 5;
            default:
                return -1;
        }
    }

    public interface OnCopyScheduleListener {
        /**
         * Both values use the Monday 0 to Sunday 6 index scheme; copyToDays includes copyFromDay.
         */
        void onCopySchedule(int copyFromDay, List<Integer> copyToDays);
    }
}
