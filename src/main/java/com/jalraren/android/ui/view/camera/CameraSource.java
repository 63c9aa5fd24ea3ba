package com.jalraren.android.ui.view.camera;

import android.Manifest;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Opens the back camera (android.hardware.Camera), shows its preview on a SurfaceHolder and
 * feeds the preview frames to a detector on a worker thread. A frame that arrives while the
 * detector is still busy replaces the waiting one, so the detector always gets the newest frame.
 */
@SuppressWarnings("deprecation")
public class CameraSource {

    private final Context mContext;
    private final Detector<?> mDetector;
    private final Object mCameraLock = new Object();

    @Nullable
    private String mFocusMode;
    @Nullable
    private String mFlashMode;

    private Camera mCamera;
    private final int mFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private Size mPreviewSize;
    private int mRotation;

    private Thread mProcessingThread;
    private final Object mFrameLock = new Object();
    private boolean mActive;
    private byte[] mPendingFrame;
    private long mPendingTimeMillis;
    private int mFrameId;

    /**
     * Builds a camera source for the detector; unset modes keep the camera defaults.
     */
    public static class Builder {
        private final CameraSource mCameraSource;

        public Builder(Context context, Detector<?> detector) {
            mCameraSource = new CameraSource(context, detector);
        }

        /**
         * A Camera.Parameters focus mode; used only if the camera supports it.
         */
        public Builder setFocusMode(@Nullable String mode) {
            mCameraSource.mFocusMode = mode;
            return this;
        }

        /**
         * A Camera.Parameters flash mode; null or an unsupported mode leaves the flash as is.
         */
        public Builder setFlashMode(@Nullable String mode) {
            mCameraSource.mFlashMode = mode;
            return this;
        }

        public CameraSource build() {
            return mCameraSource;
        }
    }

    private CameraSource(Context context, Detector<?> detector) {
        mContext = context;
        mDetector = detector;
    }

    /**
     * Stops the camera and releases the detector; the source cannot be started again.
     */
    public void release() {
        synchronized (mCameraLock) {
            stop();
            mDetector.release();
        }
    }

    /**
     * Opens the camera, starts the preview on the holder and starts sending frames to the
     * detector. Does nothing if already started.
     */
    @RequiresPermission(Manifest.permission.CAMERA)
    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        synchronized (mCameraLock) {
            if (mCamera != null) {
                return this;
            }

            mCamera = createCamera();
            mCamera.setPreviewDisplay(surfaceHolder);
            mCamera.startPreview();

            synchronized (mFrameLock) {
                mActive = true;
                mPendingFrame = null;
            }
            mProcessingThread = new Thread(this::processFrames, "CameraSource");
            mProcessingThread.start();
        }
        return this;
    }

    /**
     * Stops the preview and the frame thread and closes the camera; start may be called again.
     */
    public void stop() {
        synchronized (mCameraLock) {
            synchronized (mFrameLock) {
                mActive = false;
                mPendingFrame = null;
                mFrameLock.notifyAll();
            }
            if (mProcessingThread != null) {
                try {
                    mProcessingThread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                mProcessingThread = null;
            }

            if (mCamera != null) {
                mCamera.stopPreview();
                mCamera.setPreviewCallback(null);
                try {
                    mCamera.setPreviewDisplay(null);
                } catch (IOException ignored) {
                    // The camera is released next anyway.
                }
                mCamera.release();
                mCamera = null;
            }
        }
    }

    /**
     * The size of the frames from the camera, or null before the camera is started.
     */
    public Size getPreviewSize() {
        return mPreviewSize;
    }

    public int getCameraFacing() {
        return mFacing;
    }

    /**
     * Zooms in for a scale above 1 and out for a scale below 1, within the camera's zoom range.
     * Does nothing when the camera is not started or cannot zoom.
     */
    public void doZoom(float scale) {
        synchronized (mCameraLock) {
            if (mCamera == null) {
                return;
            }
            Camera.Parameters parameters = mCamera.getParameters();
            if (!parameters.isZoomSupported()) {
                return;
            }
            int maxZoom = parameters.getMaxZoom();
            int zoom = parameters.getZoom() + 1;
            float newZoom = scale > 1 ? zoom + scale * (maxZoom / 10f) : zoom * scale;
            int zoomValue = Math.round(newZoom) - 1;
            if (zoomValue < 0) {
                zoomValue = 0;
            } else if (zoomValue > maxZoom) {
                zoomValue = maxZoom;
            }
            parameters.setZoom(zoomValue);
            mCamera.setParameters(parameters);
        }
    }

    private Camera createCamera() throws IOException {
        int cameraId = -1;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == mFacing) {
                cameraId = i;
                break;
            }
        }
        if (cameraId == -1) {
            throw new IOException("Could not find requested camera.");
        }
        Camera camera = Camera.open(cameraId);

        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewFormat(ImageFormat.NV21);
        Camera.Size size = parameters.getPreviewSize();
        mPreviewSize = new Size(size.width, size.height);

        setRotation(camera, parameters, cameraInfo);

        if (mFocusMode != null && parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(mFocusMode)) {
            parameters.setFocusMode(mFocusMode);
        }
        if (mFlashMode != null && parameters.getSupportedFlashModes() != null
                && parameters.getSupportedFlashModes().contains(mFlashMode)) {
            parameters.setFlashMode(mFlashMode);
        }
        camera.setParameters(parameters);

        camera.setPreviewCallback((data, cam) -> {
            synchronized (mFrameLock) {
                mPendingFrame = data;
                mPendingTimeMillis = SystemClock.elapsedRealtime();
                mFrameLock.notifyAll();
            }
        });
        return camera;
    }

    /**
     * Turns the preview upright for the current display rotation and keeps the rotation of the
     * frames (in quarter turns) for the detector.
     */
    private void setRotation(Camera camera, Camera.Parameters parameters, Camera.CameraInfo cameraInfo) {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int degrees = 0;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }

        int angle;
        int displayAngle;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            angle = (cameraInfo.orientation + degrees) % 360;
            displayAngle = (360 - angle) % 360;
        } else {
            angle = (cameraInfo.orientation - degrees + 360) % 360;
            displayAngle = angle;
        }

        mRotation = angle / 90;
        camera.setDisplayOrientation(displayAngle);
        parameters.setRotation(angle);
    }

    /**
     * Worker loop: waits for the newest frame and hands it to the detector until stopped.
     */
    private void processFrames() {
        while (true) {
            byte[] data;
            long timeMillis;
            synchronized (mFrameLock) {
                while (mActive && mPendingFrame == null) {
                    try {
                        mFrameLock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (!mActive) {
                    return;
                }
                data = mPendingFrame;
                timeMillis = mPendingTimeMillis;
                mPendingFrame = null;
            }

            Frame frame = new Frame.Builder()
                    .setImageData(ByteBuffer.wrap(data), mPreviewSize.getWidth(), mPreviewSize.getHeight(), ImageFormat.NV21)
                    .setId(mFrameId++)
                    .setTimestampMillis(timeMillis)
                    .setRotation(mRotation)
                    .build();
            mDetector.receiveFrame(frame);
        }
    }
}
