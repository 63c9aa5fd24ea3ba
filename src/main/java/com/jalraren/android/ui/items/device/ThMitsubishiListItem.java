/*
 * Renders one list row for a ThermostatMitsubishi, with its heat and cool setpoints shown side by
 * side, each with its own plus and minus buttons. renderView runs the base rendering, then
 * initChildView shows the operational state as text and colour and prints both setpoints. It then
 * wires one OnPlusMinusListener per setpoint. Each listener steps its own setpoint by one degree
 * within 60 to 90, writing to the device and its text view. Both report through the same
 * setSetpointParams call. No mode is checked, so both setpoints are always editable.
 */
package com.jalraren.android.ui.items.device;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.device.base.Device;
import com.jalraren.android.domain.entity.device.thermostat.ThermostatMitsubishi;
import com.jalraren.android.domain.enums.ButtonFuncType;
import com.jalraren.android.ui.items.device.base.ThListItem;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.ui.listener.device.OnDeviceMoreClickListener;
import com.jalraren.android.ui.listener.device.OnPlusMinusListener;
import com.jalraren.android.ui.listener.device.OnSetpointChangedListener;
import com.jalraren.android.util.StringArrayUtils;

import java.util.Locale;

public class ThMitsubishiListItem extends ThListItem {
  @BindView(R.id.item_device_list_ib_plus_h)
  ImageButton mPlusHeatBtn;
  @BindView(R.id.item_device_list_ib_minus_h)
  ImageButton mMinusHeatBtn;
  @BindView(R.id.item_device_list_ib_plus_c)
  ImageButton mPlusCoolBtn;
  @BindView(R.id.item_device_list_ib_minus_c)
  ImageButton mMinusCoolBtn;

  @BindView(R.id.item_device_list_tv_temperature_c)
  TextView mTvCool;
  @BindView(R.id.item_device_list_tv_temperature_h)
  TextView mTvHeat;
  @BindView(R.id.item_device_list_tv_operational_state)
  TextView mTvOperationalState;

  /**
   * Shared by the heat and cool listeners; it is called without a null check.
   */
  private final OnSetpointChangedListener mOnSetpointChangedListener;
  /**
   * Cast of mDevice made on each render; the step callbacks edit its setpoints directly.
   */
  private ThermostatMitsubishi mThermostatMitsubishi;

  public ThMitsubishiListItem(ThermostatMitsubishi device, OnEntityClickListener<Device> clickListener,
                              OnDeviceMoreClickListener onDeviceMoreClickListener,
                              OnSetpointChangedListener onSetpointChangedListener) {
    super(device, clickListener, onDeviceMoreClickListener);
    mOnSetpointChangedListener = onSetpointChangedListener;
  }


  @Override
  public void renderView(View view, int position) {
    super.renderView(view, position);
    initChildView();
  }

  private void initChildView() {
    // The cast holds for the device given to the constructor, which only accepts a
    // ThermostatMitsubishi.
    this.mThermostatMitsubishi = (ThermostatMitsubishi)mDevice;

    mPlusHeatBtn.setImageDrawable(mPlusIcon);
    mPlusCoolBtn.setImageDrawable(mPlusIcon);

    mMinusHeatBtn.setImageDrawable(mMinusIcon);
    mMinusCoolBtn.setImageDrawable(mMinusIcon);

    setStateView();

    // %.0f prints whole degrees, so 72.4 shows as 72; Locale.US fixes the number format.
    mTvHeat.setText(String.format(Locale.US, "%.0f", mThermostatMitsubishi.getHeatTemperature()));
    mTvCool.setText(String.format(Locale.US, "%.0f", mThermostatMitsubishi.getCoolTemperature()));

    setCoolView();
    setHeatView();
  }

  private void setStateView() {
    mTvOperationalState.setText(StringArrayUtils.getOperationalState(mContext, mThermostatMitsubishi.getState()));
    mIvOperationalState.setColorFilter(StringArrayUtils.getOperationalStateColor(mContext, mThermostatMitsubishi.getState()));
  }

  private void setCoolView() {
    OnPlusMinusListener onPlusMinusListener = new OnPlusMinusListener() {
      /**
       * Increment setpoint temperature by 1 degree for Fahrenheit unit
       */
      @Override
      public void increment() {
        // Rises only while below 90: 89 becomes 90, and further presses change nothing.
        if (mThermostatMitsubishi.getCoolTemperature() < 90.0F) {
          float temperature = mThermostatMitsubishi.getCoolTemperature();
          temperature++;
          mThermostatMitsubishi.setCoolTemperature(temperature);
          mTvCool.setText(String.format(Locale.US, "%.0f", temperature));
        }
      }

      /**
       * Decrement setpoint temperature by 1 degree for Fahrenheit unit
       */
      @Override
      public void decrement() {
        // Falls only while above 60: 61 becomes 60, then stops.
        if (mThermostatMitsubishi.getCoolTemperature() > 60.0F) {
          float temperature = mThermostatMitsubishi.getCoolTemperature();
          temperature--;
          mThermostatMitsubishi.setCoolTemperature(temperature);
          mTvCool.setText(String.format(Locale.US, "%.0f", temperature));
        }
      }

      @Override
      public void notifyDataChanged() {
        // Reports the full pair, heat included, even though only cool changed.
        setSetpointParams();
      }

    };

    // The cool buttons share this listener, and the heat buttons get a separate one in
    // setHeatView, so each listener only touches its own setpoint and text view.
    mMinusCoolBtn.setOnClickListener(v -> onPlusMinusListener.onClick(ButtonFuncType.MINUS));
    mMinusCoolBtn.setOnLongClickListener(v -> onPlusMinusListener.onLongClick(ButtonFuncType.MINUS));
    mMinusCoolBtn.setOnTouchListener((v, event) -> onPlusMinusListener.onTouch(event, ButtonFuncType.MINUS));

    mPlusCoolBtn.setOnClickListener(v -> onPlusMinusListener.onClick(ButtonFuncType.PLUS));
    mPlusCoolBtn.setOnLongClickListener(v -> onPlusMinusListener.onLongClick(ButtonFuncType.PLUS));
    mPlusCoolBtn.setOnTouchListener((v, event) -> onPlusMinusListener.onTouch(event, ButtonFuncType.PLUS));
  }

  private void setHeatView() {
    OnPlusMinusListener onPlusMinusListener = new OnPlusMinusListener() {
      /**
       * Increment setpoint temperature by 1 degree for Fahrenheit unit
       */
      @Override
      public void increment() {
        // Same 60 to 90 window as cool: from 89 one step reaches 90, the highest value.
        if (mThermostatMitsubishi.getHeatTemperature() < 90.0F) {
          float temperature = mThermostatMitsubishi.getHeatTemperature();
          temperature++;
          mThermostatMitsubishi.setHeatTemperature(temperature);
          mTvHeat.setText(String.format(Locale.US, "%.0f", temperature));
        }
      }

      /**
       * Decrement setpoint temperature by 1 degree for Fahrenheit unit
       */
      @Override
      public void decrement() {
        if (mThermostatMitsubishi.getHeatTemperature() > 60.0F) {
          float temperature = mThermostatMitsubishi.getHeatTemperature();
          temperature--;
          mThermostatMitsubishi.setHeatTemperature(temperature);
          mTvHeat.setText(String.format(Locale.US, "%.0f", temperature));
        }
      }

      @Override
      public void notifyDataChanged() {
        setSetpointParams();
      }

    };

    mMinusHeatBtn.setOnClickListener(v -> onPlusMinusListener.onClick(ButtonFuncType.MINUS));
    mMinusHeatBtn.setOnLongClickListener(v -> onPlusMinusListener.onLongClick(ButtonFuncType.MINUS));
    mMinusHeatBtn.setOnTouchListener((v, event) -> onPlusMinusListener.onTouch(event, ButtonFuncType.MINUS));

    mPlusHeatBtn.setOnClickListener(v -> onPlusMinusListener.onClick(ButtonFuncType.PLUS));
    mPlusHeatBtn.setOnLongClickListener(v -> onPlusMinusListener.onLongClick(ButtonFuncType.PLUS));
    mPlusHeatBtn.setOnTouchListener((v, event) -> onPlusMinusListener.onTouch(event, ButtonFuncType.PLUS));
  }

  /**
   * The unit argument is always "F"; both setpoints are read back from the device after the edit,
   * so the report reflects the latest step.
   */
  private void setSetpointParams() {
    mOnSetpointChangedListener.onSetpointChanged(
            mThermostatMitsubishi.getEmail(),
            mThermostatMitsubishi.getPassword(),
            mThermostatMitsubishi.getId(),
            mThermostatMitsubishi.getDeviceType(),
            mThermostatMitsubishi.getState(),
            mThermostatMitsubishi.getSetPointType(),
            mThermostatMitsubishi.getHeatTemperature(),
            mThermostatMitsubishi.getCoolTemperature(), "F");
  }

  @Override
  public int getViewId() {
    // This layout must provide the four buttons and three text views bound above.
    return R.layout.item_th_mitsubishi_list;
  }
}
