/*
 * Builds an expandable floating-action-button menu in which a main button toggles two actions, add
 * device and provisioning, each shown as a button plus a label over a backdrop frame. Two flags
 * drive it: mIsVisible says whether the menu is expanded, and mIsShowingAnim blocks clicks while a
 * transition runs. The constructor builds every animation once, then init() inflates and binds the
 * layout and wires the animation and click listeners. Picking an action collapses the menu without
 * animation and then reports the chosen ScreenType, and every expand or collapse reports the new
 * state to the visibility listener.
 */
package com.jalraren.android.ui.view.fab_menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalraren.android.R;
import com.jalraren.android.domain.enums.ScreenType;
import com.jalraren.android.ui.listener.OnChangeVisibilityListener;
import com.jalraren.android.ui.listener.SimpleAnimationListener;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.util.AnimationUtils;
import com.jalraren.android.util.UiUtils;

public class DevicesFabMenu extends FrameLayout {

    private final Context mContext;
    @BindView(R.id.vfm_frame_back)
    FrameLayout mFrameBack;
    @BindView(R.id.vfm_fab_menu)
    FloatingActionButton mFabMenu;
    @BindView(R.id.vfm_fab_provisioning)
    FloatingActionButton mFabProvisioning;
    @BindView(R.id.vfm_fab_add_device)
    FloatingActionButton mFabAddDevice;
    @BindView(R.id.vfm_text_add_device)
    TextView mTextAddDevice;
    @BindView(R.id.vfm_text_provisioning)
    TextView mTextProvisioning;

    private final AttributeSet mAttributeSet;

    /**
     * True while a transition is running; taps on the backdrop, the main button and the actions
     * are ignored while it is set.
     */
    private boolean mIsShowingAnim;
    /**
     * True while the menu is expanded. The show methods return early when it is already set and
     * the hide methods when it is clear, so the visibility listener hears each change only once.
     */
    private boolean mIsVisible;
    private OnEntityClickListener<ScreenType> mOnShowScreenListener;
    private OnChangeVisibilityListener mOnChangeVisibilityListener;

    /**
     * Rotates the main button from 0 to 45 degrees on expand and back on collapse; the reverse
     * passes 100 instead of 200 as its last argument.
     */
    private final RotateAnimation mRotateFabAnim;
    private final RotateAnimation mReverseRotateFabAnim;

    private final AnimationSet mShowAddBtnAnim;
    private final AnimationSet mShowTextAddDeviceAnim;
    private final AnimationSet mShowProvisioningBtnAnim;
    private final AnimationSet mShowTextProvisioningAnim;

    private final AnimationSet mHideAddBtnAnim;
    private final AnimationSet mHideTextAddDeviceAnim;
    private final AnimationSet mHideProvisioningBtnAnim;
    private final AnimationSet mHideTextProvisioningAnim;


    public DevicesFabMenu(Context context) {
        this(context, null);
    }

    public DevicesFabMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        mAttributeSet = attrs;

        final FastOutSlowInInterpolator fastInterpolator = new FastOutSlowInInterpolator();
        final LinearOutSlowInInterpolator linearInterpolator = new LinearOutSlowInInterpolator();
        // The same offset of 10 dp goes to every show and hide set.
        final int dpOffset = UiUtils.dpToPx(10);

        mRotateFabAnim = AnimationUtils.getRotateAnim(fastInterpolator, 0, 45, 200);
        mReverseRotateFabAnim = AnimationUtils.getRotateAnim(fastInterpolator, 45, 0, 100);

        // Show sets run from dpOffset to 0 and hide sets from 0 to dpOffset. In the last argument,
        // the add pair uses 100 and the provisioning pair 300 when showing, while hiding uses 200
        // for the add pair and 100 for provisioning.
        mShowAddBtnAnim = AnimationUtils.getTranslateAnim(linearInterpolator,
                dpOffset, 0, 0, 1, 300, 100);

        mShowTextAddDeviceAnim = AnimationUtils.getTranslateAnim(linearInterpolator,
                dpOffset, 0, 0, 1, 300, 100);

        mShowProvisioningBtnAnim = AnimationUtils.getTranslateAnim(linearInterpolator,
                dpOffset, 0, 0, 1, 300, 300);

        mShowTextProvisioningAnim = AnimationUtils.getTranslateAnim(linearInterpolator,
                dpOffset, 0, 0, 1, 300, 300);

        mHideAddBtnAnim = AnimationUtils.getTranslateAnim(linearInterpolator,
                0, dpOffset, 1, 0, 300, 200);

        mHideTextAddDeviceAnim = AnimationUtils.getTranslateAnim(linearInterpolator,
                0, dpOffset, 1, 0, 300, 200);

        mHideProvisioningBtnAnim = AnimationUtils.getTranslateAnim(linearInterpolator,
                0, dpOffset, 1, 0, 300, 100);

        mHideTextProvisioningAnim = AnimationUtils.getTranslateAnim(linearInterpolator,
                0, dpOffset, 1, 0, 300, 100);

        // Must run after the animations exist, because the listeners are attached to them.
        init();
    }

    public void setOnChangeVisibilityListener(OnChangeVisibilityListener listener) {
        mOnChangeVisibilityListener = listener;
    }

    public void setOnShowScreen(OnEntityClickListener<ScreenType> listener) {
        mOnShowScreenListener = listener;
    }

    /**
     * Reports whether the main button is shown, not whether this frame or the expanded menu is.
     */
    @Override
    public boolean isShown() {
        return  mFabMenu.isShown();
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * Only brings back and enables the main button; the menu stays collapsed until it is tapped or
     * expanded in code.
     */
    public void show() {
        mFabMenu.show();
        mFabMenu.setEnabled(true);
    }

    /**
     * Collapses an expanded menu with its animation first, then hides and disables the main button
     * so it cannot reopen the menu.
     */
    public void hide() {
        if (mIsVisible) {
            hideWithAnim();
        }
        mFabMenu.hide();
        mFabMenu.setEnabled(false);
    }

    /**
     * Expands at once: the actions become visible immediately and only the main button rotates.
     * The busy flag is set and cleared within the call, so clicks are not blocked afterwards.
     */
    public void showWithoutAnim() {
        if (mIsVisible) {
            return;
        }

        mIsVisible = true;
        mIsShowingAnim = true;

        if (mOnChangeVisibilityListener != null) {
            mOnChangeVisibilityListener.onChangeVisibility(true);
        }

        mFrameBack.setVisibility(VISIBLE);
        mFabMenu.startAnimation(mRotateFabAnim);
        mFabAddDevice.setVisibility(VISIBLE);
        mTextAddDevice.setVisibility(VISIBLE);
        mFabProvisioning.setVisibility(VISIBLE);
        mTextProvisioning.setVisibility(VISIBLE);

        mIsShowingAnim = false;
    }

    /**
     * Collapses at once; the main button still plays its reverse rotation, and the busy flag is
     * cleared before returning.
     */
    public void hideWithoutAnim() {
        if (!mIsVisible) {
            return;
        }

        mIsVisible = false;
        mIsShowingAnim = true;

        if (mOnChangeVisibilityListener != null) {
            mOnChangeVisibilityListener.onChangeVisibility(false);
        }

        mFrameBack.setVisibility(GONE);
        mFabMenu.startAnimation(mReverseRotateFabAnim);
        mFabAddDevice.setVisibility(GONE);
        mTextAddDevice.setVisibility(GONE);
        mFabProvisioning.setVisibility(GONE);
        mTextProvisioning.setVisibility(GONE);

        mIsShowingAnim = false;
    }

    /**
     * Expands with animation and leaves mIsShowingAnim set; the end listener of the provisioning
     * label's show animation clears it.
     */
    public void showWithAnim() {
        if (mIsVisible) {
            return;
        }

        mIsVisible = true;
        mIsShowingAnim = true;

        if (mOnChangeVisibilityListener != null) {
            mOnChangeVisibilityListener.onChangeVisibility(true);
        }

        mFrameBack.setVisibility(VISIBLE);
        mFabMenu.startAnimation(mRotateFabAnim);
        mFabAddDevice.startAnimation(mShowAddBtnAnim);
        mTextAddDevice.startAnimation(mShowTextAddDeviceAnim);
        mFabProvisioning.startAnimation(mShowProvisioningBtnAnim);
        mTextProvisioning.startAnimation(mShowTextProvisioningAnim);
    }

    /**
     * Collapses with animation; mIsShowingAnim stays set until the provisioning label's hide
     * animation ends. The backdrop is removed at once rather than after the animations.
     */
    public void hideWithAnim() {
        if (!mIsVisible) {
            return;
        }

        mIsVisible = false;
        mIsShowingAnim = true;

        if (mOnChangeVisibilityListener != null) {
            mOnChangeVisibilityListener.onChangeVisibility(false);
        }

        mFrameBack.setVisibility(GONE);
        mFabMenu.startAnimation(mReverseRotateFabAnim);
        mFabAddDevice.startAnimation(mHideAddBtnAnim);
        mTextAddDevice.startAnimation(mHideTextAddDeviceAnim);
        mFabProvisioning.startAnimation(mHideProvisioningBtnAnim);
        mTextProvisioning.startAnimation(mHideTextProvisioningAnim);
    }

    private void init() {
        // The layout is inflated into this frame before binding, because binding looks the child
        // views up by id inside it.
        LayoutInflater.from(mContext).inflate(R.layout.view_devices_fab_menu, this, true);
        ButterKnife.bind(this);

        initListeners();
    }

    private void initListeners() {
        // Each show animation keeps its view INVISIBLE while it runs and makes it VISIBLE only at
        // the end; each matching hide animation sets the view GONE when it ends.
        mShowAddBtnAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mFabAddDevice.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mFabAddDevice.setVisibility(VISIBLE);
            }
        });

        mHideAddBtnAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mFabAddDevice.setVisibility(GONE);
            }
        });

        mShowTextAddDeviceAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mTextAddDevice.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTextAddDevice.setVisibility(VISIBLE);
            }
        });

        mHideTextAddDeviceAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mTextAddDevice.setVisibility(GONE);
            }
        });

        mShowProvisioningBtnAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mFabProvisioning.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mFabProvisioning.setVisibility(VISIBLE);
            }
        });

        mHideProvisioningBtnAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mFabProvisioning.setVisibility(GONE);
            }
        });

        // The provisioning label's two animations are the only ones that clear mIsShowingAnim, so
        // an animated transition counts as finished when they end.
        mShowTextProvisioningAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mTextProvisioning.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTextProvisioning.setVisibility(VISIBLE);
                mIsShowingAnim = false;
            }
        });

        mHideTextProvisioningAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mTextProvisioning.setVisibility(GONE);
                mIsShowingAnim = false;
            }
        });

        // Tapping the backdrop collapses the menu unless a transition is running.
        mFrameBack.setOnClickListener(view -> {
            if (!mIsShowingAnim) {
                hideWithAnim();
            }
        });

        // The main button toggles between expanded and collapsed and ignores taps in
        // mid-transition.
        mFabMenu.setOnClickListener(view -> {
            if (!mIsShowingAnim) {
                if (mIsVisible) {
                    hideWithAnim();
                } else {
                    showWithAnim();
                }
            }
        });

        // Actions respond only when the menu is expanded and idle. The menu collapses first, so
        // the visibility listener hears false before the screen request, and no screen is
        // requested when no listener is set.
        mFabProvisioning.setOnClickListener(view -> {
            if (!mIsShowingAnim && mIsVisible) {
                hideWithoutAnim();
                if (mOnShowScreenListener != null) {
                    mOnShowScreenListener.onClick(ScreenType.AC_PROVISIONING);
                }
            }
        });

        // Same behaviour as the provisioning button.
        mTextProvisioning.setOnClickListener(view -> {
            if (!mIsShowingAnim && mIsVisible) {
                hideWithoutAnim();
                if (mOnShowScreenListener != null) {
                    mOnShowScreenListener.onClick(ScreenType.AC_PROVISIONING);
                }
            }
        });

        // Same rule as the provisioning actions, but requests the add-device screen.
        mFabAddDevice.setOnClickListener(view -> {
            if (!mIsShowingAnim && mIsVisible) {
                hideWithoutAnim();
                if (mOnShowScreenListener != null) {
                    mOnShowScreenListener.onClick(ScreenType.AC_ADD_DEVICE);
                }
            }
        });

        // Same behaviour as the add-device button.
        mTextAddDevice.setOnClickListener(view -> {
            if (!mIsShowingAnim && mIsVisible) {
                hideWithoutAnim();
                if (mOnShowScreenListener != null) {
                    mOnShowScreenListener.onClick(ScreenType.AC_ADD_DEVICE);
                }
            }
        });
    }
}
