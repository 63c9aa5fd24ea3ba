/*
 * Binds and releases the header text and icon views of a HeaderItem.
 */
package com.jalraren.android.ui.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class HeaderItem_ViewBinding implements Unbinder {
  private HeaderItem target;

  @UiThread
  public HeaderItem_ViewBinding(HeaderItem target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the id is absent from the layout or the view has
    // another type.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'mHeader'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_list_icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderItem target = this.target;
    // Clearing target first makes any second unbind fail here, before the view fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mIcon = null;
  }
}
