/*
 * A ConstraintLayout that inflates a number label and a title label and fills them from the
 * stepNumber and stepTitle XML attributes of the SCNProvisionStep styleable. Inflation and binding
 * must come before the attributes are read, since the attribute values are written straight into
 * the bound text views.
 */
package com.jalraren.android.ui.view.provision;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalraren.android.R;

public class ProvisionStepView extends ConstraintLayout {
    
    @BindView(R.id.vps_step_number)
    TextView mTvStepNumber;
    
    @BindView(R.id.vps_step_title)
    TextView mTvStepTitle;
    
    private final Context mContext;
    private final AttributeSet mAttributeSet;

    
    public ProvisionStepView(@NonNull Context context) {
        this(context, null);
    }

    public ProvisionStepView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        mAttributeSet = attributeSet;

        init();
        initAttributes();
    }

    private void init() {
        LayoutInflater.from(mContext)
                .inflate(R.layout.view_provision_step, this, true);
        ButterKnife.bind(this);
    }

    private void initAttributes() {
        // A view created from code has no attributes, so its labels keep whatever text the layout
        // gives them.
        if (mAttributeSet == null) {
            return;
        }

        TypedArray typedArray = mContext.getTheme()
                .obtainStyledAttributes(
                    mAttributeSet,
                    R.styleable.SCNProvisionStep,
                    0, 0);

        // The finally block recycles the TypedArray even if setting the text throws.
        try {
            mTvStepNumber.setText(typedArray.getString(R.styleable.SCNProvisionStep_stepNumber));
            mTvStepTitle.setText(typedArray.getString(R.styleable.SCNProvisionStep_stepTitle));
        } finally {
            typedArray.recycle();
        }
    }
}
