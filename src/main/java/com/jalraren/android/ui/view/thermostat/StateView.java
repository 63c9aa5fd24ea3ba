/*
 * Custom row that inflates its own layout and shows a PTAC thermostat's operational state as a
 * text label plus a tinted indicator image. Each bind call looks up both the text and the colour
 * through StringArrayUtils from the state code.
 */
package com.jalraren.android.ui.view.thermostat;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac;
import com.jalraren.android.util.StringArrayUtils;

public class StateView extends LinearLayoutCompat implements PtacThermostatControlView.PtacThermostatBindableView {
  @BindView(R.id.text_state)
  TextView mStateText;

  @BindView(R.id.image_state)
  ImageView mStateIndicator;

  public StateView(Context context) {
    super(context);
    // Inflation and view binding happen here, so the bound fields are ready before bind can run.
    init(context);
  }

  @Override
  public void bind(ThermostatPtac data, Object extra) {
    mStateText.setText(StringArrayUtils.getOperationalState(getContext(), data.getState()));
    // The indicator is hidden for operational state 13
    mStateIndicator.setVisibility(data.getState() == 13 ? INVISIBLE : VISIBLE);
    mStateIndicator.setColorFilter(StringArrayUtils.getOperationalStateColor(getContext(), data.getState()));
  }

  private void init(Context context) {
    // Attaching to this as root puts the layout's views inside this view, so ButterKnife can find
    // them on the next line.
    inflate(context, R.layout.view_state, this);
    ButterKnife.bind(this);
  }
}
