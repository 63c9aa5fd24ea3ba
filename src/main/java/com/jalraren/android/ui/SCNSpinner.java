package com.jalraren.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner that tells a selection made by the user in its list apart from one set by code.
 * The usual OnItemSelectedListener still gets every selection.
 */
public class SCNSpinner extends AppCompatSpinner {

    public interface OnSelectSpinnerListener {
        void onItemSelectByUser(AdapterView<?> parent, View view, int position, long id);

        void onOpenSelectMenu();
    }

    private final List<OnSelectSpinnerListener> mListeners = new ArrayList<>();
    private boolean mOpenedByUser = false;

    public SCNSpinner(Context context) {
        super(context);
    }

    public SCNSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SCNSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addOnSelectSpinnerListener(OnSelectSpinnerListener listener) {
        mListeners.add(listener);
    }

    @Override
    public boolean performClick() {
        mOpenedByUser = true;
        for (OnSelectSpinnerListener listener : mListeners) {
            listener.onOpenSelectMenu();
        }
        return super.performClick();
    }

    /**
     * The open list selects through here when the user picks an item.
     */
    @Override
    public void setSelection(int position) {
        boolean byUser = mOpenedByUser;
        mOpenedByUser = false;
        super.setSelection(position);
        if (byUser) {
            for (OnSelectSpinnerListener listener : mListeners) {
                listener.onItemSelectByUser(this, getSelectedView(), position, getItemIdAtPosition(position));
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The list closed without a pick: later selections come from code.
        if (hasWindowFocus) {
            mOpenedByUser = false;
        }
    }
}
