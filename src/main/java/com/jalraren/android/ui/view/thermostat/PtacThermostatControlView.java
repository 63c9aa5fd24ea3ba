/*
 * Builds a vertical stack of thermostat controls from a ThermostatPtac and relays their events
 * outward. setThermostat rebuilds every child: four controls in two rows of two, then an override
 * view and, unless the mode is 0, a setpoint view. Each child is bound with this view as its
 * callback, and the matching method forwards to the listener passed to setListeners, if there is
 * one. A mode change also updates the shared thermostat and shows, hides or creates the setpoint
 * view.
 */
package com.jalraren.android.ui.view.thermostat;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac;
import com.jalraren.android.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class PtacThermostatControlView extends LinearLayoutCompat implements FanModeViewCallback, HoldViewCallback, ModeViewCallback,
        UserOverrideViewCallback, SetpointViewCallback {
    private static final String TAG = "PtThermostatControlView";

    private ThermostatPtac mThermostat;
    /**
     * Points at the current setpoint view, or is null when rebuildUi skipped it for mode 0.
     */
    private SetpointView   mUniversalSetpointView;

    /**
     * These outward listeners are read at event time, so events that arrive before setListeners
     * are dropped.
     */
    private FanModeViewCallback  mFanModeViewCallback;
    private HoldViewCallback     mHoldViewCallback;
    private ModeViewCallback     mModeViewCallback;
    private UserOverrideViewCallback mUserOverrideCallback;
    private SetpointViewCallback     mSetpointViewCallback;

    public PtacThermostatControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayoutCompat.VERTICAL);
    }

    public void setThermostat(ThermostatPtac thermostat) {
        mThermostat = thermostat;
        // Each call discards all children and builds new ones from this thermostat.
        rebuildUi();
    }

    public void setListeners(FanModeViewCallback fanModeViewCallback, HoldViewCallback holdViewCallback, ModeViewCallback modeViewCallback,
                             UserOverrideViewCallback userOverrideCallback, SetpointViewCallback setpointViewCallback) {
        mFanModeViewCallback     = fanModeViewCallback;
        mHoldViewCallback        = holdViewCallback;
        mModeViewCallback        = modeViewCallback;
        mUserOverrideCallback    = userOverrideCallback;
        mSetpointViewCallback    = setpointViewCallback;
    }

    @Override
    public void onFanModeSelected(int mode) {
        if (mFanModeViewCallback != null) {
            mFanModeViewCallback.onFanModeSelected(mode);
        }
    }

    @Override
    public void onHoldChanged(boolean checked) {
        if (mHoldViewCallback != null) {
            mHoldViewCallback.onHoldChanged(checked);
        }
    }

    @Override
    public void onModeSelected(int mode) {
        // The mode is stored first because setSetpointViewVisibility reads it back from the
        // thermostat.
        mThermostat.setMode(mode);
        setSetpointViewVisibility(mode);

        if (mModeViewCallback != null) {
            mModeViewCallback.onModeSelected(mode);
        }
        if (mUniversalSetpointView != null) {
            mUniversalSetpointView.onModeSelected(mode);
        }
    }

    @Override
    public void onUserOverrideChanged(boolean checked) {
        if (mUserOverrideCallback != null) {
            mUserOverrideCallback.onUserOverrideChanged(checked);
        }
    }

    @Override
    public void onSetpointChanged(float heat, float cool) {
        if (mSetpointViewCallback != null) {
            mSetpointViewCallback.onSetpointChanged(heat, cool);
        }
    }

    private void rebuildUi() {
        removeAllViews();
        // Cleared because the old setpoint view was just removed; it is set again only if a new
        // one is added.
        mUniversalSetpointView = null;

        // Views are laid out two per row, separated by dividers
        int         columnIndex         = 2;
        // columnIndex starts at 2, so the first item opens a row before this null is used.
        ViewGroup   rowViewGroup = null;
        for (String viewType : buildViewTypePositionMap()) {
            if (columnIndex == 1) {
                rowViewGroup.addView(ViewUtils.createVerticalDivider(getContext()));
            }

            // Items 1 and 3 open a row that is followed by a horizontal divider, so STATE and HOLD
            // share the first row and MODE and FAN share the second.
            if (columnIndex == 2) {
                columnIndex = 0;
                rowViewGroup = addRow();
                addView(ViewUtils.createHorizontalDivider(getContext()));
            }

            // Each view returned here must implement PtacThermostatBindableView for the cast
            // below. It is bound with this view as its callback, and this view implements each
            // child's callback interface.
            View requestedView = getRequestedView(viewType);
            // A null view still advances columnIndex, which leaves an empty slot in its row.
            if (requestedView != null) {
                ((PtacThermostatBindableView) requestedView).bind(mThermostat, this);
                rowViewGroup.addView(requestedView);
            }
            columnIndex++;
        }

        addUserOverrideView();
        addSetpointViewsIfNecessary();
    }

    private View getRequestedView(String viewType) {
        View view;
        switch (viewType) {
            case ViewType.STATE:
                view = new StateView(getContext());
                break;
            case ViewType.HOLD:
                view = new HoldView(getContext());
                break;
            case ViewType.MODE:
                view = new ModeView(getContext());
                break;
            case ViewType.FAN:
                view = new FanModeView(getContext());
                break;
            default:
                Log.e(TAG, "Unsupported view type");
                view = null;
        }

        if (view != null) {
            // Weight 1 lets the two views of a row share its width.
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return view;
    }

    private ViewGroup addRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(row);
        return row;
    }

    private List<String> buildViewTypePositionMap() {
        List<String> map = new ArrayList<>();
        map.add(ViewType.STATE);
        map.add(ViewType.HOLD);
        map.add(ViewType.MODE);
        map.add(ViewType.FAN);
        return map;
    }

    private void addUserOverrideView() {
        UserOverrideView overrideView = new UserOverrideView(getContext());
        overrideView.bind(mThermostat, this);
        addView(overrideView);
    }

    private void addSetpointViewsIfNecessary() {
        // Mode 0 gets no setpoint view here; setSetpointViewVisibility can add one later.
        if (mThermostat.getMode() == 0) {
            return;
        }
        addSetpointView(SetpointViewType.UNIVERSAL);
    }

    private void addSetpointView(String setpointViewType) {
        SetpointView setpointView = new SetpointView(getContext());
        // The tag must be set before bind, which reads it as the view type.
        setpointView.setTag(setpointViewType);
        setpointView.bind(mThermostat, this);
        addView(setpointView);

        if (SetpointViewType.UNIVERSAL.equals(setpointViewType)) {
            mUniversalSetpointView = setpointView;
        }
    }

    private void setSetpointViewVisibility(int mode) {
        // Only device type 105 shows, hides or creates the setpoint view here.
        if (mThermostat.getDeviceType() == 105) {
            if (mThermostat.getMode() == 0) {
                if (mUniversalSetpointView != null) {
                    // Hidden rather than removed, so a later mode change can show it again.
                    mUniversalSetpointView.setVisibility(GONE);
                }
            } else {
                if (mUniversalSetpointView == null) {
                    // Created on demand when rebuildUi skipped it because the mode was 0.
                    addSetpointView(SetpointViewType.UNIVERSAL);
                }
                mUniversalSetpointView.setVisibility(VISIBLE);
                mUniversalSetpointView.onModeSelected(mode);
            }
        }
    }

    @interface ViewType {
        String STATE = "state";
        String HOLD  = "hold";
        String MODE  = "mode";
        String FAN   = "fan";
    }

    @interface SetpointViewType {
        String UNIVERSAL = "universal";
        String HEAT = "heat";
        String COOL = "cool";
    }

    /**
     * Each child's bind casts the Object callback to its own callback type.
     */
    public interface PtacThermostatBindableView {
        void bind(ThermostatPtac thermostat, Object callback);
    }
}
