/*
 * Renders one list row for a PTAC thermostat and turns spinner choices into mode and fan-mode
 * change callbacks. renderView runs the base chain first, so name, availability, click handlers
 * and the arrow drawable are ready before initChildView fills in the temperature, the operational
 * state and the two spinners. Each spinner maps between device codes and list positions and is
 * disabled when its code is -1. A spinner forwards a selection only after a touch has set its
 * flag. A forwarded change is written into the shared ThermostatPtac before the listener is
 * called.
 */
package com.jalraren.android.ui.items.device;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.device.base.Device;
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac;
import com.jalraren.android.ui.items.device.base.ThListItem;
import com.jalraren.android.ui.listener.SimpleOnItemSelectedListener;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.ui.listener.device.OnDeviceMoreClickListener;
import com.jalraren.android.ui.listener.device.OnFanModeChangedListener;
import com.jalraren.android.ui.listener.device.OnModeChangedListener;
import com.jalraren.android.ui.listener.device.OnSetpointChangedListener;
import com.jalraren.android.util.StringArrayUtils;

import java.util.Locale;

public class ThPtacListItem extends ThListItem {

  private static final String TAG = "ThPtacListItem";

  @BindView(R.id.mode_spinner)
  Spinner mModeSpinner;
  @BindView(R.id.fan_spinner)
  Spinner mFanSpinner;
  @BindView(R.id.tv_operational_state)
  TextView mTvOperationalState;
  @BindView(R.id.mode_bottom_arrow)
  ImageView mModeBottomArrow;
  @BindView(R.id.mode_fan_bottom_arrow)
  ImageView mModeFanBottomArrow;

  /**
   * Same object as mDevice, cast on every render in initChildView; the selection callbacks both
   * read and write it.
   */
  private ThermostatPtac mThermostatPtac;
  /**
   * Touch flags: each is reset to false when its spinner is set up on render, set true by the
   * spinner's touch listener and not cleared afterwards. While a flag is false, its selection
   * callback ignores events such as those that setAdapter and setSelection cause.
   */
  private boolean mIsModeSpinnerTouched;
  private boolean mIsFanSpinnerTouched;

  private final OnModeChangedListener mModeListener;
  private final OnFanModeChangedListener mFanModeListener;

  /**
   * The mode and fan listeners are kept; the setpoint listener is accepted but not stored.
   */
  public ThPtacListItem(ThermostatPtac thermostat,
                        OnEntityClickListener<Device> clickListener,
                        OnDeviceMoreClickListener moreClickListener,
                        OnSetpointChangedListener setpointListener,
                        OnModeChangedListener modeListener,
                        OnFanModeChangedListener fanModeListener) {
    super(thermostat, clickListener, moreClickListener);
    this.mModeListener = modeListener;
    this.mFanModeListener = fanModeListener;
  }

  @Override
  public void renderView(View view, int position) {
    super.renderView(view, position);
    initChildView();
  }

  private void initChildView() {
    // The constructor only accepts a ThermostatPtac, so this cast of the base field holds.
    mThermostatPtac = (ThermostatPtac) mDevice;
    mModeFanBottomArrow.setImageDrawable(mMenuArrow);
    mModeBottomArrow.setImageDrawable(mMenuArrow);
    // Rounds to a whole number with no decimals, e.g. 21.6 shows as "22"; Locale.US keeps the
    // digits the same whatever the device locale.
    mTvTemperature.setText(String.format(Locale.US, "%.0f", mThermostatPtac.getTemperature()));
    setStateView();
    setModeView();
    // With a mode code of -1 the spinner stays disabled and gets no adapter and no listeners; the
    // fan spinner below follows the same rule.
    if (mThermostatPtac.getMode() != -1)
      setModeSpinnerListener();
    setFanView();
    if (mThermostatPtac.getFanMode() != -1)
      setFanSpinnerListener();
  }

  private void setStateView() {
    // The text and the icon tint are both derived from the same state value.
    mTvOperationalState.setText(StringArrayUtils.getOperationalState(mContext, mThermostatPtac.getState()));
    mIvOperationalState.setColorFilter(StringArrayUtils.getOperationalStateColor(mContext, mThermostatPtac.getState()));
  }

  private void setModeView() {
    mModeSpinner.setEnabled(mThermostatPtac.getMode() != -1);
  }

  private void setModeSpinnerListener() {
    mIsModeSpinnerTouched = false;

    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mContext,
        R.array.modes_ptac, R.layout.item_spinner_3);
    mModeSpinner.setAdapter(adapter);

    // Maps device mode code to spinner position: 0→0, 3→1, 4→2, 8→3. Any other code leaves the
    // selection unchanged and is only logged.
    int mode = mThermostatPtac.getMode();
    switch (mode) {
      case 0:
      case -1:
        // Passing false skips the selection animation.
        mModeSpinner.setSelection(0, false);
        break;
      case 3:
        mModeSpinner.setSelection(1, false);
        break;
      case 4:
        mModeSpinner.setSelection(2, false);
        break;
      case 8:
        mModeSpinner.setSelection(3, false);
        break;
      default:
        Log.d(TAG, "Invalid thermostat mode");
    }
    // The selected view can be null before the spinner has laid out its children, so the color is
    // applied only when it exists.
    if (mModeSpinner.getSelectedView() != null) {
      setModeItemColor((TextView) mModeSpinner.getSelectedView(), mModeSpinner.getSelectedItemPosition());
    }

    // Only selections made by the user's touch are reported
    mModeSpinner.setOnTouchListener((v, event) -> {
      mIsModeSpinnerTouched = true;
      // Returning false lets the Spinner still handle the touch and open its dropdown.
      v.performClick();
      return false;
    });

    mModeSpinner.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (!mIsModeSpinnerTouched) {
          return;
        }
        setModeItemColor((TextView) view, position);
        // Starts from the current mode, so a position outside 0–3 produces no change.
        int newMode = mThermostatPtac.getMode();
        switch (position) {
          case 0:
            newMode = 0;
            break;
          case 1:
            newMode = 3;
            break;
          case 2:
            newMode = 4;
            break;
          case 3:
            newMode = 8;
            break;
        }
        // Re-picking the current mode's entry, e.g. position 1 while the mode is 3, does nothing.
        // Otherwise the entity is updated before the listener is told. setModeView then enables
        // the spinner, because the new code is never -1.
        if (mThermostatPtac.getMode() != newMode) {
          mThermostatPtac.setMode(newMode);
          setModeView();
          mModeListener.onModeChanged(mThermostatPtac.getEmail(),
              mThermostatPtac.getPassword(), mThermostatPtac.getId(), mThermostatPtac.getDeviceType(),
              mThermostatPtac.getMode());
        }
      }
    });
  }

  private void setFanView() {
    mFanSpinner.setEnabled(mThermostatPtac.getFanMode() != -1);
  }

  private void setFanSpinnerListener() {
    mIsFanSpinnerTouched = false;

    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mContext,
        R.array.fans_ptac, R.layout.item_spinner_3);
    mFanSpinner.setAdapter(adapter);

    // Maps fan code to position: 0→0, 3→1, 5→2. Unlike the mode spinner, setSelection is called
    // without the animate flag, and the selected item is never recolored.
    int fanMode = mThermostatPtac.getFanMode();
    switch (fanMode) {
      case -1:
        break;
      case 0:
        mFanSpinner.setSelection(0);
        break;
      case 3:
        mFanSpinner.setSelection(1);
        break;
      case 5:
        mFanSpinner.setSelection(2);
        break;
      default:
        Log.d(TAG, "Invalid thermostat fan mode");
    }

    mFanSpinner.setOnTouchListener((v, event) -> {
      mIsFanSpinnerTouched = true;
      v.performClick();
      return false;
    });

    mFanSpinner.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (!mIsFanSpinnerTouched) {
          return;
        }
        int newFanMode = mThermostatPtac.getFanMode();
        switch (position) {
          case 0:
            newFanMode = 0;
            break;
          case 1:
            newFanMode = 3;
            break;
          case 2:
            newFanMode = 5;
            break;
        }
        // Uses the same change check as mode. This listener takes the id and type first and the
        // credentials last, the reverse of the mode listener's argument order.
        if (mThermostatPtac.getFanMode() != newFanMode) {
          mThermostatPtac.setFanMode(newFanMode);
          mFanModeListener.onFanModeChanged(mThermostatPtac.getId(), mThermostatPtac.getDeviceType(),
              mThermostatPtac.getFanMode(), mThermostatPtac.getEmail(), mThermostatPtac.getPassword());
        }
      }
    });
  }

  private void setSetpointListener() {
  }

  /**
   * Sets the color of the mode spinner's visible text by position; the positions match the codes
   * mapped in setModeSpinnerListener.
   */
  private void setModeItemColor(TextView textView, int position) {
    switch (position) {
      case 0:
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
        break;
      case 1:
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        break;
      case 2:
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        break;
      case 3:
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.graphColor7));
        break;
      default:
        Log.d(TAG, "Invalid setpoint mode spinner position");
    }
  }

  @Override
  public int getViewId() {
    // This layout must contain every id bound here and in both base classes, since each binding is
    // required.
    return R.layout.item_th_ptac_list;
  }

}
