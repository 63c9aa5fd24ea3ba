/*
 * Fills GroupsFabMenu's eight bound view fields by looking up each id in a source view and casting
 * it to the field's type, and nulls them again on unbind. GroupsFabMenu reaches it through
 * ButterKnife.bind(this) after inflating its layout.
 */
package com.jalraren.android.ui.view.fab_menu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalraren.android.R;

public class GroupsFabMenu_ViewBinding implements Unbinder {
  private GroupsFabMenu target;

  /**
   * Used when the view binds itself: the target is also the tree searched for the ids.
   */
  public GroupsFabMenu_ViewBinding(GroupsFabMenu target) {
    this(target, target);
  }

  public GroupsFabMenu_ViewBinding(GroupsFabMenu target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in source or the view is not of the requested class,
    // naming the field in the message, so the inflated layout must hold all eight ids.
    target.mFrameBack = Utils.findRequiredViewAsType(source, R.id.vfm_frame_back, "field 'mFrameBack'", FrameLayout.class);
    target.mFabMenu = Utils.findRequiredViewAsType(source, R.id.vfm_fab_menu, "field 'mFabMenu'", FloatingActionButton.class);
    target.mFabProvisioning = Utils.findRequiredViewAsType(source, R.id.vfm_fab_provisioning, "field 'mFabProvisioning'", FloatingActionButton.class);
    target.mFabAddDevice = Utils.findRequiredViewAsType(source, R.id.vfm_fab_add_device, "field 'mFabAddDevice'", FloatingActionButton.class);
    target.mFabAddNewGroup = Utils.findRequiredViewAsType(source, R.id.vfm_fab_add_new_group, "field 'mFabAddNewGroup'", FloatingActionButton.class);
    target.mTextAddDevice = Utils.findRequiredViewAsType(source, R.id.vfm_text_add_device, "field 'mTextAddDevice'", TextView.class);
    target.mTextProvisioning = Utils.findRequiredViewAsType(source, R.id.vfm_text_provisioning, "field 'mTextProvisioning'", TextView.class);
    target.mTextAddNewGroup = Utils.findRequiredViewAsType(source, R.id.vfm_text_add_new_group, "field 'mTextAddNewGroup'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing the stored reference before nulling the fields makes a second unbind throw rather
    // than repeat.
    GroupsFabMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameBack = null;
    target.mFabMenu = null;
    target.mFabProvisioning = null;
    target.mFabAddDevice = null;
    target.mFabAddNewGroup = null;
    target.mTextAddDevice = null;
    target.mTextProvisioning = null;
    target.mTextAddNewGroup = null;
  }
}
