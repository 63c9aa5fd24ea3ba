/*
 * Binds the title and subtitle views of an InfoDetailsItem row by id; each lookup throws if its
 * view is missing or of another type.
 */
package com.jalraren.android.ui.items.device_details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class InfoDetailsItem_ViewBinding implements Unbinder {
  private InfoDetailsItem target;

  public InfoDetailsItem_ViewBinding(InfoDetailsItem target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.idi_title, 
        "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.idi_sub_title, 
        "field 'mTvSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoDetailsItem target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSubTitle = null;
  }
}
