/*
 * Sets the dialog's message text and image fields from the inflated layout and nulls them on
 * unbind. ButterKnife.bind in ProvisionDialog.onCreateDialog creates an instance of this class.
 */
package com.jalraren.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class ProvisionDialog_ViewBinding implements Unbinder {
  private ProvisionDialog target;

  @UiThread
  public ProvisionDialog_ViewBinding(ProvisionDialog target, View source) {
    this.target = target;

    // Each lookup throws if dp_message or dp_image is missing, or if either has a different view
    // type.
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.dp_message, "field 'mTvMessage'", TextView.class);
    target.mIvContent = Utils.findRequiredViewAsType(source, R.id.dp_image, "field 'mIvContent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvisionDialog target = this.target;
    // Calling unbind a second time throws, because target is nulled before the two fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessage = null;
    target.mIvContent = null;
  }
}
