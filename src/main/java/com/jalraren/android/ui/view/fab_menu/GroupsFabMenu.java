/*
 * Expanding floating-action-button menu: a main button that rotates and reveals three action rows,
 * each a button with a label, over a backdrop frame, then collapses them again. The constructor
 * builds every rotate and translate animation first, then inflates the layout, binds the child
 * views and attaches listeners, so the animations exist before init runs. Two flags hold the
 * state: mIsVisible records whether the menu is expanded, and mIsShowingAnim blocks clicks while
 * an animated expand or collapse runs. Tapping an action row collapses the menu instantly and
 * reports a ScreenType to the screen listener; every expand and collapse also reports to the
 * visibility listener.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class GroupsFabMenu extends FrameLayout {

    private final Context mContext;
    private final AttributeSet mAttributeSet;

    //---------------------------------------------------------------------------------------------
    // Binding UI.
    //---------------------------------------------------------------------------------------------

    @BindView(R.id.vfm_frame_back)
    FrameLayout mFrameBack;

    @BindView(R.id.vfm_fab_menu)
    FloatingActionButton mFabMenu;

    @BindView(R.id.vfm_fab_provisioning)
    FloatingActionButton mFabProvisioning;

    @BindView(R.id.vfm_fab_add_device)
    FloatingActionButton mFabAddDevice;

    @BindView(R.id.vfm_fab_add_new_group)
    FloatingActionButton mFabAddNewGroup;

    @BindView(R.id.vfm_text_add_device)
    TextView mTextAddDevice;

    @BindView(R.id.vfm_text_provisioning)
    TextView mTextProvisioning;

    @BindView(R.id.vfm_text_add_new_group)
    TextView mTextAddNewGroup;

    //---------------------------------------------------------------------------------------------
    // Animation.
    //---------------------------------------------------------------------------------------------

    private final RotateAnimation mRotateFabAnim;
    /**
     * The open and close rotations take the angle pair 0, 45 and its reverse 45, 0, with 200 and
     * 100 as the last argument; both are replayed on the main button by the animated and the
     * instant variants alike.
     */
    private final RotateAnimation mReverseRotateFabAnim;

    /**
     * Each action row has one show set and one hide set for its button and the same for its label;
     * a row's button and label sets are built with identical arguments, so the two move together.
     */
    private final AnimationSet mShowAddBtnAnim;
    private final AnimationSet mShowTextAddDeviceAnim;

    private final AnimationSet mShowProvisioningBtnAnim;
    private final AnimationSet mShowTextProvisioningAnim;

    private final AnimationSet mShowAddNewGroupBtnAnim;
    private final AnimationSet mShowTextAddNewGroupAnim;

    private final AnimationSet mHideAddBtnAnim;
    private final AnimationSet mHideTextAddDeviceAnim;

    private final AnimationSet mHideProvisioningBtnAnim;
    private final AnimationSet mHideTextProvisioningAnim;

    private final AnimationSet mHideAddNewGroupBtnAnim;
    private final AnimationSet mHideTextAddNewGroupAnim;

    //---------------------------------------------------------------------------------------------
    // Listeners.
    //---------------------------------------------------------------------------------------------

    private OnChangeVisibilityListener mOnChangeVisibilityListener;
    private OnEntityClickListener<ScreenType> mOnShowScreenListener;

    //---------------------------------------------------------------------------------------------
    // Data.
    //---------------------------------------------------------------------------------------------

    private boolean mIsVisible;
    /**
     * True from the start of an animated expand or collapse until the add-new-group label's
     * animation ends; every click handler ignores input while it is set. The instant variants set
     * and clear it within the same call.
     */
    private boolean mIsShowingAnim;

    //---------------------------------------------------------------------------------------------
    // Lifecycle.
    //---------------------------------------------------------------------------------------------

    public GroupsFabMenu(Context context) {
        this(context, null);
    }

    public GroupsFabMenu(
        @NonNull final Context context,
        @Nullable final AttributeSet attributeSet
    ) {
        super(context, attributeSet);

        mContext = context;
        mAttributeSet = attributeSet;

        // Initialize animation.
        FastOutSlowInInterpolator slowInInterpolator = new FastOutSlowInInterpolator();
        LinearOutSlowInInterpolator linearInterpolator = new LinearOutSlowInInterpolator();
        // 10 dp converted to pixels for the current screen; it is the only distance argument
        // shared by all twelve translate sets below.
        final int translateToDiff = UiUtils.dpToPx(10);

        mRotateFabAnim = AnimationUtils
            .getRotateAnim(slowInInterpolator, 0, 45, 200);
        mReverseRotateFabAnim = AnimationUtils
            .getRotateAnim(slowInInterpolator, 45, 0, 100);

        // Show sets take translateToDiff, 0, 0, 1, 300 and differ only in the final argument,
        // which steps 100, 200, 300 across the add-device, provisioning and add-new-group rows.
        mShowAddBtnAnim = AnimationUtils
            .getTranslateAnim(linearInterpolator, translateToDiff, 0, 0, 1, 300, 100);
        mShowTextAddDeviceAnim = AnimationUtils
            .getTranslateAnim(linearInterpolator, translateToDiff, 0, 0, 1, 300, 100);

        mShowProvisioningBtnAnim = AnimationUtils
            .getTranslateAnim(linearInterpolator, translateToDiff, 0, 0, 1, 300, 200);
        mShowTextProvisioningAnim = AnimationUtils
            .getTranslateAnim(linearInterpolator, translateToDiff, 0, 0, 1, 300, 200);

        mShowAddNewGroupBtnAnim = AnimationUtils
            .getTranslateAnim(linearInterpolator, translateToDiff, 0, 0, 1, 300, 300);
        mShowTextAddNewGroupAnim = AnimationUtils
            .getTranslateAnim(linearInterpolator, translateToDiff, 0, 0, 1, 300, 300);

        // Hide sets swap both leading pairs of the show arguments (0, translateToDiff and 1, 0);
        // their final argument runs the other way, 200, 150, 100, across the same three rows.
        mHideAddBtnAnim = AnimationUtils
            .getTranslateAnim(linearInterpolator, 0, translateToDiff, 1, 0, 300, 200);
        mHideTextAddDeviceAnim = AnimationUtils
            .getTranslateAnim(linearInterpolator, 0, translateToDiff, 1, 0, 300, 200);

        mHideProvisioningBtnAnim = AnimationUtils
            .getTranslateAnim(linearInterpolator, 0, translateToDiff, 1, 0, 300, 150);
        mHideTextProvisioningAnim = AnimationUtils
            .getTranslateAnim(linearInterpolator, 0, translateToDiff, 1, 0, 300, 150);

        mHideAddNewGroupBtnAnim = AnimationUtils
            .getTranslateAnim(linearInterpolator, 0, translateToDiff, 1, 0, 300, 100);
        mHideTextAddNewGroupAnim = AnimationUtils
            .getTranslateAnim(linearInterpolator, 0, translateToDiff, 1, 0, 300, 100);

        // Runs last because initListeners attaches listeners to the animation sets built above;
        // called any earlier, those final fields would still be null.
        init();
    }

    //---------------------------------------------------------------------------------------------
    // Get - set.
    //---------------------------------------------------------------------------------------------

    public void setOnChangeVisibilityListener(
        @Nullable final OnChangeVisibilityListener onChangeVisibilityListener
    ) {
        mOnChangeVisibilityListener = onChangeVisibilityListener;
    }

    /**
     * Receives AC_PROVISIONING, AC_ADD_DEVICE or AC_ADD_GROUP from the row click handlers; with
     * null, taps still collapse the menu but report nothing.
     */
    public void setOnShowScreen(
        @Nullable final OnEntityClickListener<ScreenType> onShowScreenListener
    ) {
        mOnShowScreenListener = onShowScreenListener;
    }

    //---------------------------------------------------------------------------------------------
    // Show - hide.
    //---------------------------------------------------------------------------------------------

    @Override
    public boolean isShown() {
        // Reports the main button's shown state rather than whether the menu is expanded;
        // isVisible gives the latter.
        return mFabMenu.isShown();
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * Brings back and enables the main button only; the menu stays collapsed until the button is
     * tapped.
     */
    public void show() {
        mFabMenu.show();
        mFabMenu.setEnabled(true);
    }

    /**
     * Collapses an expanded menu with animation first so no row is left open, then hides and
     * disables the main button so it cannot be tapped while hidden.
     */
    public void hide() {
        if (mIsVisible) {
            hideWithAnim();
        }
        mFabMenu.hide();
        mFabMenu.setEnabled(false);
    }

    /**
     * Expands instantly. The guard makes a repeated call a no-op, and the visibility listener
     * hears true before any child changes; only the main button's rotation is animated, so
     * mIsShowingAnim is cleared before returning.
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
        mFabAddNewGroup.setVisibility(VISIBLE);
        mTextAddNewGroup.setVisibility(VISIBLE);
        mIsShowingAnim = false;
    }

    /**
     * Instant collapse used by the row clicks: the rows and backdrop go GONE at once while only
     * the main button rotates back, and the busy flag ends cleared in this same call.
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
        mFabAddNewGroup.setVisibility(GONE);
        mTextAddNewGroup.setVisibility(GONE);
        mIsShowingAnim = false;
    }

    /**
     * Starts all seven animations in one call and leaves mIsShowingAnim set; the add-new-group
     * label's end callback clears it. Rows left GONE by an earlier collapse are switched to
     * INVISIBLE by their show set's start callback.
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
        mFabAddNewGroup.startAnimation(mShowAddNewGroupBtnAnim);
        mTextAddNewGroup.startAnimation(mShowTextAddNewGroupAnim);

    }

    /**
     * The backdrop goes at once, but each row turns GONE only in its hide set's end callback, and
     * mIsShowingAnim stays set until the add-new-group label's hide ends. Reached from hide(),
     * backdrop taps and main-button taps.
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
        mFabAddNewGroup.startAnimation(mHideAddNewGroupBtnAnim);
        mTextAddNewGroup.startAnimation(mHideTextAddNewGroupAnim);
    }

    //---------------------------------------------------------------------------------------------
    // Init.
    //---------------------------------------------------------------------------------------------

    private void init() {
        // attachToRoot is true, so the layout's children become children of this FrameLayout; they
        // must exist before bind can find them by id.
        LayoutInflater.from(mContext).inflate(R.layout.view_group_details_fab_menu, this, true);
        // Fills the @BindView fields through GroupsFabMenu_ViewBinding with this view as both
        // target and source; initListeners must follow because it dereferences those fields.
        ButterKnife.bind(this);
        initListeners();
    }

    //---------------------------------------------------------------------------------------------
    // Listeners.
    //---------------------------------------------------------------------------------------------

    private void initListeners() {
        // Show add btn anim listener.
        mShowAddBtnAnim.setAnimationListener(new SimpleAnimationListener() {
            // Switching from GONE to INVISIBLE at the start gives the button its layout space
            // while the animation draws it; VISIBLE at the end keeps it shown once the animation
            // is over.
            @Override
            public void onAnimationStart(Animation animation) {
                mFabAddDevice.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mFabAddDevice.setVisibility(VISIBLE);
            }
        });

        // Hide add btn anim listener.
        mHideAddBtnAnim.setAnimationListener(new SimpleAnimationListener() {
            // GONE is set only after the hide set ends, so the button stays in place for the whole
            // hide animation.
            @Override
            public void onAnimationEnd(Animation animation) {
                mFabAddDevice.setVisibility(GONE);
            }
        });

        // Show text add device anim listener.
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

        // Hide text add device anim listener.
        mHideTextAddDeviceAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mTextAddDevice.setVisibility(GONE);
            }
        });

        // The provisioning and add-new-group rows repeat the add-device pattern: INVISIBLE then
        // VISIBLE on show, GONE at the end of hide.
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

        mShowTextProvisioningAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mTextProvisioning.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTextProvisioning.setVisibility(VISIBLE);
            }
        });

        mHideTextProvisioningAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mTextProvisioning.setVisibility(GONE);
            }
        });

        mShowAddNewGroupBtnAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mFabAddNewGroup.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mFabAddNewGroup.setVisibility(VISIBLE);
            }
        });

        mHideAddNewGroupBtnAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mFabAddNewGroup.setVisibility(GONE);
            }
        });

        mShowTextAddNewGroupAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mTextAddNewGroup.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTextAddNewGroup.setVisibility(VISIBLE);
                // The only show callback that resets mIsShowingAnim; this row's show sets carry
                // the largest final argument, 300.
                mIsShowingAnim = false;
            }
        });

        mHideTextAddNewGroupAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mTextAddNewGroup.setVisibility(GONE);
                // The only hide callback that resets mIsShowingAnim, which reopens the click
                // handlers below.
                mIsShowingAnim = false;
            }
        });

        // Tapping the backdrop collapses the menu; it is ignored while an animation is running, so
        // an expand or collapse is not interrupted halfway.
        mFrameBack.setOnClickListener(v -> {
            if (!mIsShowingAnim) {
                hideWithAnim();
            }
        });

        // Toggles between expand and collapse based on mIsVisible, again only when no animation is
        // running.
        mFabMenu.setOnClickListener(v -> {
            if (!mIsShowingAnim) {
                if (mIsVisible) {
                    hideWithAnim();
                } else {
                    showWithAnim();
                }
            }
        });

        // Row taps act only when the menu is expanded and idle. Collapsing first means the
        // visibility listener hears false and the rows are already gone before the screen listener
        // is called.
        mFabProvisioning.setOnClickListener(view -> {
            if (!mIsShowingAnim && mIsVisible) {
                hideWithoutAnim();
                if (mOnShowScreenListener != null) {
                    mOnShowScreenListener.onClick(ScreenType.AC_PROVISIONING);
                }
            }
        });

        // A label tap does the same as its button; each row maps to one ScreenType: provisioning
        // to AC_PROVISIONING, add device to AC_ADD_DEVICE, add new group to AC_ADD_GROUP.
        mTextProvisioning.setOnClickListener(view -> {
            if (!mIsShowingAnim && mIsVisible) {
                hideWithoutAnim();
                if (mOnShowScreenListener != null) {
                    mOnShowScreenListener.onClick(ScreenType.AC_PROVISIONING);
                }
            }
        });

        mFabAddDevice.setOnClickListener(view -> {
            if (!mIsShowingAnim && mIsVisible) {
                hideWithoutAnim();
                if (mOnShowScreenListener != null) {
                    mOnShowScreenListener.onClick(ScreenType.AC_ADD_DEVICE);
                }
            }
        });

        mTextAddDevice.setOnClickListener(view -> {
            if (!mIsShowingAnim && mIsVisible) {
                hideWithoutAnim();
                if (mOnShowScreenListener != null) {
                    mOnShowScreenListener.onClick(ScreenType.AC_ADD_DEVICE);
                }
            }
        });

        mFabAddNewGroup.setOnClickListener(view -> {
            if (!mIsShowingAnim && mIsVisible) {
                hideWithoutAnim();
                if (mOnShowScreenListener != null) {
                    mOnShowScreenListener.onClick(ScreenType.AC_ADD_GROUP);
                }
            }
        });

        mTextAddNewGroup.setOnClickListener(view -> {
            if (!mIsShowingAnim && mIsVisible) {
                hideWithoutAnim();
                if (mOnShowScreenListener != null) {
                    mOnShowScreenListener.onClick(ScreenType.AC_ADD_GROUP);
                }
            }
        });
    }

}
