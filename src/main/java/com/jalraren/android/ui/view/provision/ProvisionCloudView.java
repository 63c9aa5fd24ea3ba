/*
 * A compound view that inflates its own layout, holding a cloud image and a progress bar. Callers
 * swap the cloud picture by an integer code and show or remove the spinner. The constructor
 * inflates and binds the fields first and tints the spinner after that, because the tint needs
 * mProgressBar to be bound already.
 */
package com.jalraren.android.ui.view.provision;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalraren.android.R;

public class ProvisionCloudView extends FrameLayout {
    @BindView(R.id.vpc_cloud)
    ImageView mIvCloud;
    @BindView(R.id.vpc_progress)
    ProgressBar mProgressBar;

    private final Context mContext;
    private final AttributeSet mAttributeSet;


    public ProvisionCloudView(@NonNull Context context) {
        this(context, null);
    }

    public ProvisionCloudView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        mAttributeSet = attributeSet;
        init();
        initView();
    }

    /**
     * Codes 0, 1 and 2 select the cloud_positive, cloud_negative and cloud_neutral drawables; any
     * other code leaves the current image as it is.
     */
    public void setCloudState(int code) {
        switch(code) {
            case 0:
                mIvCloud.setImageResource(R.drawable.cloud_positive);
                break;
            case 1:
                mIvCloud.setImageResource(R.drawable.cloud_negative);
                break;
            case 2:
                mIvCloud.setImageResource(R.drawable.cloud_neutral);
                break;
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden spinner takes no room in the layout.
     */
    public void setProgressState(boolean active) {
        mProgressBar.setVisibility(active ? VISIBLE : GONE);
    }

    private void init() {
        LayoutInflater.from(mContext)
                .inflate(R.layout.view_provision_cloud, this, true);
        ButterKnife.bind(this);
    }

    /**
     * SRC_IN keeps the spinner's shape but paints it entirely in colorPrimary.
     */
    private void initView() {
        mProgressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(mContext, R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN);
    }
}
