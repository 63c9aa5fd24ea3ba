/*
 * Shows a camera preview in a SurfaceView child and holds off starting a CameraSource until there
 * is both a start request and a live drawing surface. start() records the request, the surface
 * callback records when the surface appears, and onLayout sizes the child; each of them calls
 * startIfReady(). That method starts the camera once all conditions hold, then passes the preview
 * size, arranged for the current orientation, to an optional GraphicOverlay. onLayout scales the
 * surface to cover the whole view and crops whatever overflows.
 */
package com.jalraren.android.ui.view.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.gms.common.images.Size;
import com.jalraren.android.extension.ActivityExtensionsKt;
import com.jalraren.android.util.ContextUtils;

import java.io.IOException;

public class CameraSourcePreview extends ViewGroup {

    private static final String TAG = "CameraSourcePreview";

    /**
     * Kept to read the screen orientation and to check camera permission during layout.
     */
    private final Context mContext;
    private final SurfaceView mSurfaceView;
    /**
     * Set by start() and cleared once startIfReady() has actually started the camera, so later
     * layouts or surface events do not start it again.
     */
    private boolean mStartRequested;
    /**
     * Tracks whether the SurfaceView's surface currently exists; the camera is started into that
     * holder, so it cannot start without one.
     */
    private boolean mSurfaceAvailable;
    private CameraSource mCameraSource;

    private static final String COULD_NOT_START_CAMERA_SOURCE = "Could not start camera source.";

    @Nullable
    private GraphicOverlay mOverlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mStartRequested = false;
        mSurfaceAvailable = false;

        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(mSurfaceView);
    }

    public void start(CameraSource cameraSource) throws IOException, SecurityException {
        // A null source stops the previous one before the field is overwritten with null; the
        // previous source is not released here.
        if (cameraSource == null) {
            stop();
        }

        mCameraSource = cameraSource;

        if (mCameraSource != null) {
            mStartRequested = true;
            startIfReady();
        }
    }

    /**
     * Stores the overlay before starting so startIfReady() can hand it the preview size; passing
     * null leaves no overlay to update.
     */
    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException, SecurityException {
        mOverlay = overlay;
        start(cameraSource);
    }

    /**
     * Stops the camera but keeps the reference; only release() drops it.
     */
    public void stop() {
        if (mCameraSource != null) {
            mCameraSource.stop();
        }
    }

    /**
     * After this, startIfReady() does nothing and onLayout falls back to its default preview size
     * until a new source is given.
     */
    public void release() {
        if (mCameraSource != null) {
            mCameraSource.release();
            mCameraSource = null;
        }
    }

    public void setFlash(boolean enable) {
    }

    @SuppressLint("MissingPermission")
    private void startIfReady() throws IOException, SecurityException {
        // All three conditions must hold, so whichever of start(), surfaceCreated() or onLayout()
        // happens last performs the actual start.
        if (mStartRequested && mSurfaceAvailable && mCameraSource != null) {
            mCameraSource.start(mSurfaceView.getHolder());
            if (mOverlay != null) {
                Size size = mCameraSource.getPreviewSize();
                // The overlay gets the shorter side first in portrait and the longer side first
                // otherwise: a 640x480 preview becomes 480 by 640 in portrait and 640 by 480 in
                // landscape.
                int min = Math.min(size.getWidth(), size.getHeight());
                int max = Math.max(size.getWidth(), size.getHeight());

                if (isPortraitMode()) {
                    mOverlay.setCameraInfo(min, max, mCameraSource.getCameraFacing());
                } else {
                    mOverlay.setCameraInfo(max, min, mCameraSource.getCameraFacing());
                }
                mOverlay.clear();
            }
            mStartRequested = false;
        }
    }

    /**
     * Updates the surface flag from SurfaceView lifecycle events. A newly created surface may be
     * the last missing condition, so it tries to start the camera and logs permission or I/O
     * failures instead of throwing them.
     */
    private class SurfaceCallback implements SurfaceHolder.Callback {

        private static final String DO_NOT_HAVE_PERMISSION_TO_START_THE_CAMERA = "Do not have permission to start the camera";

        @Override
        public void surfaceCreated(SurfaceHolder surface) {
             mSurfaceAvailable = true;
            try {
                startIfReady();
            } catch (SecurityException se) {
                Log.e(TAG, DO_NOT_HAVE_PERMISSION_TO_START_THE_CAMERA, se);
            } catch (IOException e) {
                Log.e(TAG, COULD_NOT_START_CAMERA_SOURCE, e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // Only clears the flag; the camera is not stopped here.
            mSurfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            //nothing to do
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Fallback size used when there is no source or the source reports no preview size.
        int width = 320;
        int height = 240;
        if (mCameraSource != null) {
            Size size = mCameraSource.getPreviewSize();
            if (size != null) {
                width = size.getWidth();
                height = size.getHeight();
            }
        }

        // Swap width and height sizes when not in portrait; "height" is the horizontal side below
        if (!isPortraitMode()) {
            int tmp = width;
            width = height;
            height = tmp;
        }

        int layoutWidth = right - left;
        int layoutHeight = bottom - top;

        // Scales the child to fill the layout, centering and cropping the overflowing side.
        float widthRatio = layoutWidth / (float) height;
        float heightRatio = layoutHeight / (float) width;
        int childWidth = layoutWidth;
        int childHeight = layoutHeight;
        int offsetX = 0;
        int offsetY = 0;

        // Example in portrait with a 640x480 preview in a 1080x1920 view: widthRatio is 1080/480 =
        // 2.25 and heightRatio is 1920/640 = 3.0, so the else branch runs. childWidth becomes 480
        // * 3.0 = 1440 and offsetX is (1440 - 1080) / 2 = 180, so the child spans -180 to 1260
        // horizontally and 0 to 1920 vertically.
        if (widthRatio > heightRatio) {
            childHeight = (int) (width * widthRatio);
            offsetY = (childHeight - layoutHeight) / 2;
        } else {
            childWidth = (int) (height * heightRatio);
            offsetX = (childWidth - layoutWidth) / 2;
        }

        // Negative offsets shift each child left or up, so the overflow is cut evenly from both
        // sides.
        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).layout(-offsetX, -offsetY, childWidth - offsetX, childHeight - offsetY);
        }

        // Layout is another point at which every start condition may now hold, so the start is
        // retried here, but only with camera permission granted; otherwise it just logs a debug
        // message.
        if (ContextUtils.isCameraPermissionGranted(mContext)) {
            try {
                startIfReady();
            } catch (IOException e) {
                ActivityExtensionsKt.logE(TAG, COULD_NOT_START_CAMERA_SOURCE, e);
            }
        } else {
            ActivityExtensionsKt.logD(TAG, COULD_NOT_START_CAMERA_SOURCE);
        }
    }

    /**
     * Any orientation other than portrait, including an undefined one, is treated as landscape.
     */
    private boolean isPortraitMode() {
        int orientation = mContext.getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }

        Log.d(TAG, "isPortraitMode returning false by default");
        return false;
    }

}
