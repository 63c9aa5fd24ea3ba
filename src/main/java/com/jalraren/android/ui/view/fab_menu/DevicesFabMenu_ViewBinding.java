/*
 * Fills the menu's six view fields by looking each one up by id under a root view, and sets them
 * back to null on unbind. Each lookup fails with an exception if the view is missing or has
 * another type.
 */
package com.jalraren.android.ui.view.fab_menu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalraren.android.R;

public class DevicesFabMenu_ViewBinding implements Unbinder {
  private DevicesFabMenu target;

  @UiThread
  public DevicesFabMenu_ViewBinding(DevicesFabMenu target) {
    // Uses the menu itself as the root to search, which matches the menu's layout being inflated
    // into the menu.
    this(target, target);
  }

  @UiThread
  public DevicesFabMenu_ViewBinding(DevicesFabMenu target, View source) {
    this.target = target;

    target.mFrameBack = Utils.findRequiredViewAsType(source, R.id.vfm_frame_back, "field 'mFrameBack'", FrameLayout.class);
    target.mFabMenu = Utils.findRequiredViewAsType(source, R.id.vfm_fab_menu, "field 'mFabMenu'", FloatingActionButton.class);
    target.mFabProvisioning = Utils.findRequiredViewAsType(source, R.id.vfm_fab_provisioning, "field 'mFabProvisioning'", FloatingActionButton.class);
    target.mFabAddDevice = Utils.findRequiredViewAsType(source, R.id.vfm_fab_add_device, "field 'mFabAddDevice'", FloatingActionButton.class);
    target.mTextAddDevice = Utils.findRequiredViewAsType(source, R.id.vfm_text_add_device, "field 'mTextAddDevice'", TextView.class);
    target.mTextProvisioning = Utils.findRequiredViewAsType(source, R.id.vfm_text_provisioning, "field 'mTextProvisioning'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicesFabMenu target = this.target;
    // A second unbind() throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the menu's view fields are null, so its methods and listeners that touch
    // them must not run.
    target.mFrameBack = null;
    target.mFabMenu = null;
    target.mFabProvisioning = null;
    target.mFabAddDevice = null;
    target.mTextAddDevice = null;
    target.mTextProvisioning = null;
  }
}
