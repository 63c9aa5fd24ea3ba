// Stand-in for Google Play services Vision (com.google.android.gms:play-services-vision), which does not
// resolve here. Own plain code written from the app's calls; only the members the app uses.
package com.google.android.gms.vision;

import java.nio.ByteBuffer;

/** One camera image (NV21 or another format whose first width*height bytes are the luminance). */
public class Frame {

    public static final int ROTATION_0 = 0;
    public static final int ROTATION_90 = 1;
    public static final int ROTATION_180 = 2;
    public static final int ROTATION_270 = 3;

    private final Metadata mMetadata = new Metadata();
    private ByteBuffer mImageData;

    private Frame() {
    }

    public Metadata getMetadata() {
        return mMetadata;
    }

    /** The image bytes as given; the first width*height bytes are the grey levels. */
    public ByteBuffer getGrayscaleImageData() {
        return mImageData;
    }

    public static class Metadata {
        private int mWidth;
        private int mHeight;
        private int mFormat = -1;
        private int mId;
        private long mTimestampMillis;
        private int mRotation = ROTATION_0;

        public int getWidth() {
            return mWidth;
        }

        public int getHeight() {
            return mHeight;
        }

        public int getFormat() {
            return mFormat;
        }

        public int getId() {
            return mId;
        }

        public long getTimestampMillis() {
            return mTimestampMillis;
        }

        /** Quarter turns, one of the ROTATION_ constants. */
        public int getRotation() {
            return mRotation;
        }
    }

    public static class Builder {
        private final Frame mFrame = new Frame();

        public Builder setImageData(ByteBuffer data, int width, int height, int format) {
            if (data == null) throw new IllegalArgumentException("Null image data supplied.");
            if (data.capacity() < width * height) {
                throw new IllegalArgumentException("Invalid image data size.");
            }
            mFrame.mImageData = data;
            mFrame.mMetadata.mWidth = width;
            mFrame.mMetadata.mHeight = height;
            mFrame.mMetadata.mFormat = format;
            return this;
        }

        public Builder setId(int id) {
            mFrame.mMetadata.mId = id;
            return this;
        }

        public Builder setTimestampMillis(long timestampMillis) {
            mFrame.mMetadata.mTimestampMillis = timestampMillis;
            return this;
        }

        public Builder setRotation(int rotation) {
            mFrame.mMetadata.mRotation = rotation;
            return this;
        }

        public Frame build() {
            if (mFrame.mImageData == null) throw new IllegalStateException("Missing image data.");
            return mFrame;
        }
    }
}
