/*
 * Fills StateView's state label and indicator fields by id and nulls them on unbind; a missing or
 * wrongly typed view makes construction throw.
 */
package com.jalraren.android.ui.view.thermostat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class StateView_ViewBinding implements Unbinder {
  private StateView target;

  /**
   * Searches the view's own hierarchy, which StateView inflates before binding.
   */
  public StateView_ViewBinding(StateView target) {
    this(target, target);
  }

  public StateView_ViewBinding(StateView target, View source) {
    this.target = target;

    target.mStateText = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'mStateText'", TextView.class);
    target.mStateIndicator = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'mStateIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    StateView target = this.target;
    // Clearing twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateText = null;
    target.mStateIndicator = null;
  }
}
