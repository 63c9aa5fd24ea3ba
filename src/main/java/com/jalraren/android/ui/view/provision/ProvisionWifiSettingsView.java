/*
 * A ConstraintLayout whose whole content is the view_provision_wifi_settings layout, inflated into
 * itself when it is constructed; it adds no methods beyond construction.
 */
package com.jalraren.android.ui.view.provision;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.jalraren.android.R;

public class ProvisionWifiSettingsView extends ConstraintLayout {

    private final Context mContext;
    private final AttributeSet mAttributeSet;
    
    public ProvisionWifiSettingsView(@NonNull Context context) {
        this(context, null);
    }

    public ProvisionWifiSettingsView(@NonNull Context context,
                                     @Nullable AttributeSet attributeSet)
    {
        super(context, attributeSet);
        mContext = context;
        mAttributeSet = attributeSet;

        init();
    }

    /**
     * Passing true attaches the inflated views to this layout, so they are its children as soon as
     * the constructor returns, before ButterKnife.bind runs.
     */
    private void init() {
        LayoutInflater.from(mContext)
                .inflate(R.layout.view_provision_wifi_settings, this, true);
        ButterKnife.bind(this);
    }
}
