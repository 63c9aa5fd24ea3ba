/*
 * Connects DrawerHeaderItem's two text fields to views in a row and clears them again. The
 * constructor does the lookups, and unbind undoes them once.
 */
package com.jalraren.android.ui.items.navigation_drawer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class DrawerHeaderItem_ViewBinding implements Unbinder {
  private DrawerHeaderItem target;

  public DrawerHeaderItem_ViewBinding(DrawerHeaderItem target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view isn't a TextView, and the
    // quoted field name goes into that message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvName'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'mTvEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawerHeaderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before nulling the fields makes any second unbind fail the check above
    // instead of passing silently.
    this.target = null;

    target.mTvName = null;
    target.mTvEmail = null;
  }
}
