/*
 * Presents a read-only text field that behaves like a dropdown. A TextInputEditText inside a
 * TextInputLayout shows the floating hint, and an arrow icon sits at the bottom-right corner.
 * Tapping the field opens a ListPopupWindow anchored to it. Picking an item copies that item's
 * text into the field, closes the popup and then notifies the listener. The constructor reads the
 * hint and text size before calling init(), which builds every child view.
 */
package com.jalraren.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalraren.android.R;
import com.jalraren.android.util.UiUtils;

public class HintSpinner extends RelativeLayout {
    private TextInputEditText mTextInputEditText;
    private ListPopupWindow mListPopupWindow;
    private final String mHintText;
    private final float mTextSize;
    private OnItemSelectedListener mItemSelectedListener;

    public interface OnItemSelectedListener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);
    }

    public HintSpinner(Context context) {
        this(context, null);
    }

    public HintSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by position in the HintSpinner styleable: index 0 is the hint string
        // and index 1 is the text size.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HintSpinner);
        try {
            mHintText = a.getString(0);
            // The text size falls back to 14dp converted to pixels, and init() applies it with
            // COMPLEX_UNIT_PX so it is not scaled a second time.
            mTextSize = a.getDimensionPixelSize(1, UiUtils.dpToPx(14));
        } finally {
            a.recycle();
        }

        // Must run after both final fields are assigned, because init() uses them to configure the
        // edit text.
        init();
    }

    /**
     * Forwards only to the inner field, and the popup opens on that field's click, so passing
     * false stops taps from opening the list.
     */
    @Override
    public void setClickable(boolean clickable) {
        mTextInputEditText.setClickable(clickable);
    }

    /**
     * Clears the shown text, so a value from the previous adapter does not linger as if it were
     * selected.
     */
    public void setAdapter(ArrayAdapter<String> adapter) {
        mTextInputEditText.setText("");
        mListPopupWindow.setAdapter(adapter);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mItemSelectedListener = listener;
    }

    /**
     * Writes the text as given, without checking it against the adapter and without calling the
     * listener.
     */
    public void setCurrentText(String text) {
        mTextInputEditText.setText(text);
    }

    public String getCurrentText() {
        return mTextInputEditText.getText().toString();
    }

    private void init() {
        // The themed context styles the floating label, whose text is the hint set on the child
        // edit text.
        TextInputLayout hintText = new TextInputLayout(new ContextThemeWrapper(getContext(),
                R.style.TextLabel));
        addView(hintText, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mTextInputEditText = new TextInputEditText(getContext());
        // Clickable but not focusable in touch mode, with no cursor or long-press, so a tap opens
        // the list instead of the keyboard or text selection.
        mTextInputEditText.setClickable(true);
        mTextInputEditText.setCursorVisible(false);
        mTextInputEditText.setFocusableInTouchMode(false);
        mTextInputEditText.setLongClickable(false);
        mTextInputEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mTextInputEditText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black));
        mTextInputEditText.setHint(mHintText);
        // The popup is created further down in init(); the lambda only runs on a click, after
        // init() has finished.
        mTextInputEditText.setOnClickListener(v -> mListPopupWindow.show());
        hintText.addView(mTextInputEditText, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, UiUtils.dpToPx(50)));

        ImageView spinnerArrowImageView = new ImageView(getContext());
        Drawable arrow = getResources().getDrawable(R.drawable.ic_spinner_arrow_down);
        // SRC_IN keeps the arrow's shape but replaces its color with the tint.
        arrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.floating_edit_text_color),
                PorterDuff.Mode.SRC_IN);
        spinnerArrowImageView.setImageDrawable(arrow);
        // The height matches the edit text's 50dp, and bottom alignment puts the arrow level with
        // the text row under the label.
        LayoutParams arrowLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, UiUtils.dpToPx(50));
        arrowLayoutParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        arrowLayoutParams.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        addView(spinnerArrowImageView, arrowLayoutParams);

        mListPopupWindow = new ListPopupWindow(getContext());
        mListPopupWindow.setAnchorView(mTextInputEditText);
        mListPopupWindow.setWidth(LayoutParams.WRAP_CONTENT);
        mListPopupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        mListPopupWindow.setModal(true);
        // The order means the listener sees the new value: after choosing item 2, getCurrentText()
        // inside onItemSelected already returns that item's text.
        mListPopupWindow.setOnItemClickListener((parent, view, pos, id) -> {
            mTextInputEditText.setText(parent.getAdapter().getItem(pos).toString());
            mListPopupWindow.dismiss();
            if (mItemSelectedListener != null) {
                mItemSelectedListener.onItemSelected(parent, view, pos, id);
            }
        });
        requestLayout();
    }

    /**
     * Holds one string alongside the base view state.
     */
    private static class SavedState extends BaseSavedState {
        private String mStringToSave;

        private SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            mStringToSave = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Writes the base state first, then the string; the Parcel constructor reads back in
            // the same order.
            super.writeToParcel(out, flags);
            out.writeString(mStringToSave);
        }

        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
