/*
 * Binds the camera row's image view on top of the shared device bindings. The superclass
 * constructor binds its fields first, and unbind clears mIvCamera before handing over to the
 * superclass unbind, throwing if it is called a second time.
 */
package com.jalraren.android.ui.items.device;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.jalraren.android.R;
import com.jalraren.android.ui.items.device.base.BaseDeviceListItem_ViewBinding;

public class CameraListItem_ViewBinding extends BaseDeviceListItem_ViewBinding {
    private CameraListItem target;

    public CameraListItem_ViewBinding(CameraListItem target, View source) {
        super(target, source);
        this.target = target;

        target.mIvCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'mIvCamera'", ImageView.class);
    }

    @Override
    public void unbind() {
        CameraListItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvCamera = null;

        super.unbind();
    }
}
