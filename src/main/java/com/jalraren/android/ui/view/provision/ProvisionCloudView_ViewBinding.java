/*
 * Fills the two view fields of a ProvisionCloudView by looking them up by id, and empties them
 * again on unbind. A binding can be cleared only once: unbind drops its own target first, so a
 * second call throws.
 */
package com.jalraren.android.ui.view.provision;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class ProvisionCloudView_ViewBinding implements Unbinder {
    private ProvisionCloudView target;

    @UiThread
    public ProvisionCloudView_ViewBinding(ProvisionCloudView target) {
        // The view is its own source, so the ids are searched among the view's inflated children.
        this(target, target);
    }

    @UiThread
    public ProvisionCloudView_ViewBinding(ProvisionCloudView target, View source) {
        this.target = target;

        // A missing id or a view of another type fails here, and the quoted field name tells which
        // binding broke.
        target.mIvCloud = Utils.findRequiredViewAsType(source, R.id.vpc_cloud, "field 'mIvCloud'", ImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.vpc_progress, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ProvisionCloudView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvCloud = null;
        target.mProgressBar = null;
    }
}
