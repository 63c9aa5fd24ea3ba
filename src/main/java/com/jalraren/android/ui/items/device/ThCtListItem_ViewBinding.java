/*
 * Binds ThCtListItem's view fields to the views of an inflated row and clears them again. The
 * constructor lets the base binding fill the inherited fields first, then looks up each id in
 * source and casts it to the field's type. unbind nulls the same fields and then passes on to the
 * base unbind.
 */
package com.jalraren.android.ui.items.device;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.jalraren.android.R;
import com.jalraren.android.ui.items.device.base.ThListItem_ViewBinding;

public class ThCtListItem_ViewBinding extends ThListItem_ViewBinding
{
    /**
     * The row being bound; it is null once unbind has run, which is how a repeated unbind is
     * detected.
     */
    private ThCtListItem target;

    /**
     * Each lookup uses ButterKnife's findRequiredViewAsType, which throws if the id is absent from
     * source or has another view type, and names the quoted field in that error.
     */
    public ThCtListItem_ViewBinding(ThCtListItem target, View source)
    {
        super(target, source);
        this.target = target;
        target.mDeviceHeatContainer =
                Utils.findRequiredViewAsType(source, R.id.device_heat_container,
                        "field 'mDeviceHeatContainer'", ConstraintLayout.class);
        target.mDeviceCoolContainer =
                Utils.findRequiredViewAsType(source, R.id.device_cool_container,
                        "field 'mDeviceCoolContainer'", ConstraintLayout.class);
        target.mModeSpinner =
                Utils.findRequiredViewAsType(source, R.id.mode_spinner, "field 'mModeSpinner'",
                        Spinner.class);
        target.mFanSpinner =
                Utils.findRequiredViewAsType(source, R.id.fan_spinner, "field 'mFanSpinner'",
                        Spinner.class);
        target.mTvHeat = Utils.findRequiredViewAsType(source, R.id.tv_heat, "field 'mTvHeat'",
                TextView.class);
        target.mTvOperationalState =
                Utils.findRequiredViewAsType(source, R.id.tv_operational_state,
                        "field 'mTvOperationalState'", TextView.class);
        target.mPlusHeatBtn =
                Utils.findRequiredViewAsType(source, R.id.plus_heat_btn, "field 'mPlusHeatBtn'",
                        ImageButton.class);
        target.mMinusHeatBtn =
                Utils.findRequiredViewAsType(source, R.id.minus_heat_btn, "field 'mMinusHeatBtn'",
                        ImageButton.class);
        target.mTvCool = Utils.findRequiredViewAsType(source, R.id.tv_cool, "field 'mTvCool'",
                TextView.class);
        target.mPlusCoolBtn =
                Utils.findRequiredViewAsType(source, R.id.plus_cool_btn, "field 'mPlusCoolBtn'",
                        ImageButton.class);
        target.mMinusCoolBtn =
                Utils.findRequiredViewAsType(source, R.id.minus_cool_btn, "field 'mMinusCoolBtn'",
                        ImageButton.class);
        target.mModeBottomArrow =
                Utils.findRequiredViewAsType(source, R.id.mode_bottom_arrow,
                        "field 'mModeBottomArrow'", ImageView.class);
        target.mModeFanBottomArrow =
                Utils.findRequiredViewAsType(source, R.id.mode_fan_bottom_arrow,
                        "field 'mModeFanBottomArrow'", ImageView.class);
    }

    /**
     * A second call throws because the first call cleared target. This class's fields are nulled
     * before super.unbind clears the inherited ones.
     */
    @Override
    public void unbind()
    {
        ThCtListItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mDeviceHeatContainer = null;
        target.mDeviceCoolContainer = null;
        target.mModeSpinner = null;
        target.mFanSpinner = null;
        target.mTvHeat = null;
        target.mTvOperationalState = null;
        target.mPlusHeatBtn = null;
        target.mMinusHeatBtn = null;
        target.mTvCool = null;
        target.mPlusCoolBtn = null;
        target.mMinusCoolBtn = null;
        target.mModeBottomArrow = null;
        target.mModeFanBottomArrow = null;
        super.unbind();
    }
}
