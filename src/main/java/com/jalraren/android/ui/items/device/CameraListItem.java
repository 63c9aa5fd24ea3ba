/*
 * Device list row for a camera. After the shared device rendering, it loads a still snapshot from
 * the camera's address into an image view with Glide. The camera passed to the constructor is the
 * device the row later casts back to Camera.
 */
package com.jalraren.android.ui.items.device;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jalraren.android.R;
import com.jalraren.android.domain.entity.device.Camera;
import com.jalraren.android.domain.entity.device.base.Device;
import com.jalraren.android.ui.items.device.base.BaseDeviceListItem;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.ui.listener.device.OnDeviceMoreClickListener;

public class CameraListItem extends BaseDeviceListItem {

    @BindView(R.id.iv_camera)
    ImageView mIvCamera;

    private static final int IMAGE_WIDTH = 500;
    private static final int IMAGE_HEIGHT = 250;

    public CameraListItem(Camera camera, OnEntityClickListener<Device> onClickListener,
                          OnDeviceMoreClickListener onDeviceMoreClickListener) {
        super(camera, onClickListener, onDeviceMoreClickListener);
    }

    @Override
    public void renderView(final View view, final int position) {
        super.renderView(view, position);
        initChildView();
    }

    private void initChildView() {
        Camera mCamera = (Camera) mDevice;
        // No request is made when the address is ":" or has two or fewer characters, so the image
        // view keeps whatever it already shows.
        if (!mCamera.getUrl().equals(":") && mCamera.getUrl().length() > 2) {
            Glide.with(mContext)
                    .load("http://" + mCamera.getUrl() + "/axis-cgi/jpg/image.cgi")
                    .transition(new DrawableTransitionOptions().crossFade(250))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .override(IMAGE_WIDTH, IMAGE_HEIGHT))
                    .into(mIvCamera);
        }
    }

    @Override
    public int getViewId() {
        return R.layout.item_camera_list;
    }
}
