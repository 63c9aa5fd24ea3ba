/*
 * Base for list rows that edit a controller and share one apply button. Each render first runs the
 * superclass render, then loads a shared set of strings, drawables and colors from mContext, wires
 * the apply button's tint and click listener, and finally calls the subclass's initChildView.
 * Subclasses read the protected resources to color their own fields through setModeColor and
 * setNAColor, and call changeStateBtnApply to enable or disable the button.
 */
package com.jalraren.android.ui.items.ctl_groups.controllers.base;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.diff.ControllerEntity;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.adapter.base.ButterKnifeListItem;
import com.jalraren.android.util.DrawableUtils;

public abstract class BaseControllerItem extends ButterKnifeListItem {

    private static final String TAG = "BaseControllerItem";

    @BindView(R.id.btn_apply_data)
    protected AppCompatButton mBtnApplyData;

    /**
     * Supplied by the owner and attached to the apply button on every render, so the owner decides
     * what applying does.
     */
    private final View.OnClickListener mOnClickBtnApplyData;

    protected String defaultSpinnerValue;
    protected Drawable drawableMinus;
    protected Drawable drawablePlus;
    protected Drawable drawableMenuArrow;

    protected int mColorCheckBoxBG;
    protected int mColorBlack;
    protected int mColorPrimary;
    protected int mColorRed;
    private int mColorGreyThMode;
    private int mColorGreen;

    public BaseControllerItem(View.OnClickListener onClickBtnApplyData) {
        mOnClickBtnApplyData = onClickBtnApplyData;
    }

    @Override
    public void renderView(final View view, final int position) {
        super.renderView(view, position);
        // prepareResources must run before initChildView, because subclasses read the protected
        // colors and drawables it fills; before the first render they are still null or zero.
        prepareResources();
        initView();
        initChildView();
    }

    protected abstract void initChildView();

    @Override
    public BaseItem getItem() {
        // The entity carries no controller data, only the layout id this row reports through
        // getViewId.
        return new ControllerEntity(getViewId());
    }

    //-- Update data

    /**
     * Change button state(Active or Disable)
     */
    protected void changeStateBtnApply(boolean isChanged) {
        // Passing false disables the button, so a click does nothing until a subclass enables it
        // again.
        mBtnApplyData.setEnabled(isChanged);
    }

    /**
     * Change his color if state = 0(No active)
     */
    protected void setNAColor(TextView view, int state) {
        // Only state 0 changes the color; any other state leaves the color the view already had,
        // which can matter if the view is reused.
        if (state == 0) {
            view.setTextColor(ContextCompat.getColor(mContext, R.color.checkbox_color_bg));
        }
    }

    /**
     * Change TH controller mode his color
     *
     * @param state    mode state
     * @param view     TextView his field
     * @param position position list
     */
    protected void setModeColor(int state, TextView view, int position) {
        // Position picks the rule: 0 and 1 ignore state; 2 and 3 map state 0 and 1 to red and
        // primary in opposite order, so state 0 at position 3 gives primary; 4 maps 0 and 1 to
        // grey and green. Any other state keeps the current color.
        switch (position) {
            case 0:
                view.setTextColor(mColorCheckBoxBG);
                break;
            case 1:
                view.setTextColor(mColorBlack);
                break;
            case 2:
                if (state == 0) view.setTextColor(mColorRed);
                else if (state == 1) view.setTextColor(mColorPrimary);
                break;
            case 3:
                if (state == 0) view.setTextColor(mColorPrimary);
                else if (state == 1) view.setTextColor(mColorRed);
                break;
            case 4:
                if (state == 0) view.setTextColor(mColorGreyThMode);
                else if (state == 1) view.setTextColor(mColorGreen);
                break;
            default:
                // Positions outside 0 to 4 only log an error; the text color is left unchanged.
                Log.e(TAG, "setThCtModeColor: Invalid position");
                break;
        }
    }

    private void prepareResources() {
        defaultSpinnerValue = mContext.getString(R.string.default_spinner_value);
        drawableMinus = DrawableUtils.getSupportMinus(mContext);
        drawablePlus = DrawableUtils.getSupportPlus(mContext);
        drawableMenuArrow = DrawableUtils.getSupportMenuArrow(mContext);

        mColorCheckBoxBG = ContextCompat.getColor(mContext, R.color.checkbox_color_bg);
        mColorBlack = ContextCompat.getColor(mContext, R.color.text_black);
        mColorPrimary = ContextCompat.getColor(mContext, R.color.colorPrimary);
        mColorRed = ContextCompat.getColor(mContext, R.color.red);
        mColorGreyThMode = ContextCompat.getColor(mContext, R.color.grey_th_mode);
        mColorGreen = ContextCompat.getColor(mContext, R.color.graphColor7);
    }

    private void initView() {
        mBtnApplyData.setBackgroundTintList(mContext.getResources()
                .getColorStateList(R.color.color_controller_apply_btn));
        mBtnApplyData.setOnClickListener(mOnClickBtnApplyData);
    }
}
