/*
 * A white footer bar with Back and Next buttons and a row of page dots for a step-by-step flow.
 * Callers may set listeners and button states at any time, and the buttons forward each click to
 * whatever listener is set at that moment. addBottomDots rebuilds the dot row for the current
 * page, and setConnectingError then recolors the last two dots red, so it has an effect only after
 * the dots exist.
 */
package com.jalraren.android.ui.view.provision;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalraren.android.R;

public class ProvisionControlStepsView extends FrameLayout {
    
    /**
     * Passed to TextView.setTextSize(float), which reads it in scaled pixels.
     */
    private static final int DOT_SYMBOL_SIZE = 35;
    /**
     * An HTML character entity; each dot's text is this string parsed with Html.fromHtml.
     */
    private static final String DOT_SYMBOL = "&#8226";
    
    @BindView(R.id.vpcs_next_btn)
    Button mNextBtn;
    
    @BindView(R.id.vpcs_back_btn)
    Button mBackBtn;
    
    @BindView(R.id.vpcs_dots_layout)
    LinearLayout mDotsLayout;
    
    private View.OnClickListener mNextListener;
    private View.OnClickListener mBackListener;
    private final Context mContext;
    private final AttributeSet mAttributeSet;
    /**
     * Resolved once in the constructor; the current-page color also serves as the enabled button
     * text color and the next-page color as the disabled one.
     */
    private final int mColorCurrentPage;
    private final int mColorNextPage;
    private final int mColorPreviousPage;
    private final int mColorRed;

    
    public ProvisionControlStepsView(@NonNull Context context) {
        this(context, null);
    }

    public ProvisionControlStepsView(@NonNull Context context,
                                     @Nullable AttributeSet attributeSet)
    {
        super(context, attributeSet);
        mContext = context;
        mAttributeSet = attributeSet;

        mColorCurrentPage = ContextCompat.getColor(context, R.color.dot_current_page);
        mColorNextPage = ContextCompat.getColor(mContext, R.color.dot_next_page);
        mColorPreviousPage = ContextCompat.getColor(mContext, R.color.dot_previous_page);
        mColorRed = ContextCompat.getColor(mContext, R.color.red);

        init();
        initView();
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        mBackListener = listener;
    }

    public void setOnNextClickListener(View.OnClickListener listener) {
        mNextListener = listener;
    }

    /**
     * true makes the button INVISIBLE, which hides it but keeps its space in the layout.
     */
    public void setBackVisibility(boolean hidden) {
        mBackBtn.setVisibility(hidden ? INVISIBLE : VISIBLE);
    }

    public void setBackEnabled(boolean isEnabled) {
        mBackBtn.setEnabled(isEnabled);
        mBackBtn.setTextColor(isEnabled ? mColorCurrentPage : mColorNextPage);
    }
    
    public boolean isBackEnabled() {
        return mBackBtn.isEnabled();
    }

    public void setNextText(int resourceId) {
        mNextBtn.setText(resourceId);
    }
    
    public void setNextEnabled(boolean isEnabled) {
        mNextBtn.setEnabled(isEnabled);
        mNextBtn.setTextColor(isEnabled ? mColorCurrentPage : mColorNextPage);
    }
    
    /**
     * With fewer than two dots nothing changes; with five dots, children 4 and 3 turn red and the
     * rest keep their page colors. The cast relies on every child being a TextView, as
     * addBottomDots creates them.
     */
    public void setConnectingError() {
        int childCount = mDotsLayout.getChildCount();

        if (childCount < 2) {
            return;
        }

        // Mark the last two dots as failed
        for (int i = 1; i <= 2; i += 1) {
            TextView tvDot = (TextView) mDotsLayout.getChildAt(childCount - i);
            tvDot.setTextColor(mColorRed);
        }
    }

    /**
     * Old dots are removed first, so repeated calls don't stack. Example: currentPage 1 and count
     * 4 give one previous-page dot, one current dot and two next-page dots. A count of 0 leaves
     * the row empty, and a currentPage at or beyond count colors every dot as previous.
     */
    public void addBottomDots(int currentPage, int count) {
        mDotsLayout.removeAllViews();
        
        for (int i = 0; i < count; i += 1) {
            TextView dot = new TextView(mContext);
            
            dot.setText(Html.fromHtml(DOT_SYMBOL));

            dot.setTextSize(DOT_SYMBOL_SIZE);

            if (i < currentPage) {
                dot.setTextColor(mColorPreviousPage);
            } else if (i == currentPage) {
                dot.setTextColor(mColorCurrentPage);
            } else {
                dot.setTextColor(mColorNextPage);
            }

            mDotsLayout.addView(dot);
        }
    }

    private void init() {
        LayoutInflater.from(mContext)
                .inflate(R.layout.view_provision_control_steps, this, true);
        ButterKnife.bind(this);
    }

    private void initView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        // Installed once; the null check ignores clicks that come before a listener is set, and a
        // later setter call takes effect without re-registering.
        mBackBtn.setOnClickListener(view -> {
            if (mBackListener != null) {
                mBackListener.onClick(view);
            }
        });

        mNextBtn.setOnClickListener(view -> {
            if (mNextListener != null) {
                mNextListener.onClick(view);
            }
        });
    }
}
