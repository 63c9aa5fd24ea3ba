/*
 * Wires a SetpointView's title text, temperature text and seek bar fields to views looked up by
 * id, and clears them again on unbind. Construction throws when an id is missing or points to a
 * view of the wrong type.
 */
package com.jalraren.android.ui.view.thermostat;

import android.view.View;
import android.widget.TextView;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class SetpointView_ViewBinding implements Unbinder {
  private SetpointView target;

  /**
   * Uses the target itself as the view tree to search, so its layout must already be inflated when
   * this runs.
   */
  public SetpointView_ViewBinding(SetpointView target) {
    this(target, target);
  }

  public SetpointView_ViewBinding(SetpointView target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitleTextView'", TextView.class);
    target.mTemperatureTextView = Utils.findRequiredViewAsType(source, R.id.txt_temperature, "field 'mTemperatureTextView'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBarCompat.class);
  }

  @Override
  public void unbind() {
    SetpointView target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mTemperatureTextView = null;
    target.mSeekBar = null;
  }
}
