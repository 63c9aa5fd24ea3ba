/*
 * Binds DrawerItem's click layout, selection backdrop, icon and title to views in a row and later
 * clears them. Construction performs the four lookups, and unbind reverses them a single time.
 */
package com.jalraren.android.ui.items.navigation_drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class DrawerItem_ViewBinding implements Unbinder {
  private DrawerItem target;

  public DrawerItem_ViewBinding(DrawerItem target, View source) {
    this.target = target;

    target.mClickLayout = Utils.findRequiredViewAsType(source, R.id.item_drawer_click_layout, "field 'mClickLayout'", ConstraintLayout.class);
    // Looked up without a type check, since the field is a plain View.
    target.mVwSelectedFilter = Utils.findRequiredView(source, R.id.vw_selected_filter, "field 'mVwSelectedFilter'");
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_drawer_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_drawer_title, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawerItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target nulled first, any later unbind hits the check above and throws.
    this.target = null;

    target.mClickLayout = null;
    target.mVwSelectedFilter = null;
    target.mIvIcon = null;
    target.mTvName = null;
  }
}
