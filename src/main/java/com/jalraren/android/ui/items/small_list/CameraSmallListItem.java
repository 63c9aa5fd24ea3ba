/*
 * Shows a camera in the small list as a still picture fetched over HTTP from the camera's own
 * address. The constructor keeps the typed Camera next to the generic device handed to the base
 * item. renderView runs the base render and then starts an image load into the bound ImageView.
 */
package com.jalraren.android.ui.items.small_list;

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
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.items.small_list.base.BaseSmallListItem;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;

public class CameraSmallListItem extends BaseSmallListItem {

    /**
     * Target size in pixels passed to Glide's override, so the picture is decoded at 250 by 100
     * rather than at full frame size.
     */
    private static final int IMAGE_WIDTH = 250;
    private static final int IMAGE_HEIGHT = 100;

    /**
     * Package-private so the binding class in this package can assign it directly.
     */
    @BindView(R.id.iv_camera)
    ImageView mIvCamera;

    private final Camera mCamera;

    public CameraSmallListItem(Camera camera, OnEntityClickListener<Device> listener) {
        super(camera, listener);
        mCamera = camera;
    }

    @Override
    public void renderView(View v, int position) {
        super.renderView(v, position);
        initChildView();
    }

    @Override
    public BaseItem getItem() {
        return mCamera;
    }

    /**
     * Loads only when the url is not exactly ":" and is longer than two characters; otherwise the
     * ImageView is left as it was. Disk and memory caching are both off, so every render requests
     * a fresh frame, shown with a 250 ms cross-fade.
     */
    private void initChildView() {
        // Set camera image src
        if (!mCamera.getUrl().equals(":") && mCamera.getUrl().length() > 2) {
            Glide.with(mContext)
                    .load("http://" + mCamera.getUrl() + "/axis-cgi/jpg/image.cgi")
                    .transition(new DrawableTransitionOptions().crossFade(250))
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .override(IMAGE_WIDTH, IMAGE_HEIGHT))
                    .into(mIvCamera);
        }
    }

    @Override
    public int getViewId() {
        return R.layout.item_small_camera_list;
    }
}
