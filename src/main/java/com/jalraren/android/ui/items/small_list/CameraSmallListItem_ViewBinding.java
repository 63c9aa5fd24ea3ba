/*
 * Wires and unwires the camera item's ImageView. The constructor lets the base binding bind its
 * views first, then looks up iv_camera in the inflated view; unbind clears in the reverse order.
 */
package com.jalraren.android.ui.items.small_list;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.jalraren.android.R;
import com.jalraren.android.ui.items.small_list.base.BaseSmallListItem_ViewBinding;

public class CameraSmallListItem_ViewBinding extends BaseSmallListItem_ViewBinding {

    private CameraSmallListItem target;

    public CameraSmallListItem_ViewBinding(CameraSmallListItem target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the source view has no iv_camera or that view is not an ImageView, so the
        // layout must contain it.
        target.mIvCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'mIvCamera'", ImageView.class);
    }

    @Override
    public void unbind() {
        final CameraSmallListItem target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling target before the fields makes any second unbind fail the check above instead of
        // clearing twice.
        this.target = null;

        target.mIvCamera = null;

        super.unbind();
    }
}
