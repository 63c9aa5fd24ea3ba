// Stand-in for Google Play services Vision (com.google.android.gms:play-services-vision), which does not
// resolve here. Own plain code written from the app's calls; only the members the app uses.
package com.google.android.gms.vision;

import android.util.SparseArray;

/** Finds items of type T in frames and hands each frame's result to its processor. */
public abstract class Detector<T> {

    private final Object mLock = new Object();
    private Processor<T> mProcessor;

    /** Items found in frame, keyed by an id that stays the same for the same item in later frames. */
    public abstract SparseArray<T> detect(Frame frame);

    public boolean isOperational() {
        return true;
    }

    public void setProcessor(Processor<T> processor) {
        synchronized (mLock) {
            if (mProcessor != null) mProcessor.release();
            mProcessor = processor;
        }
    }

    /** Detects in frame and passes the result to the processor. */
    public void receiveFrame(Frame frame) {
        synchronized (mLock) {
            if (mProcessor == null) throw new IllegalStateException("Detector processor must first be set with setProcessor in order to receive detection results.");
            SparseArray<T> items = detect(frame);
            mProcessor.receiveDetections(new Detections<>(items, frame.getMetadata(), isOperational()));
        }
    }

    public void release() {
        synchronized (mLock) {
            if (mProcessor != null) {
                mProcessor.release();
                mProcessor = null;
            }
        }
    }

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    /** One frame's result. */
    public static class Detections<T> {
        private final SparseArray<T> mItems;
        private final Frame.Metadata mMetadata;
        private final boolean mOperational;

        public Detections(SparseArray<T> items, Frame.Metadata metadata, boolean operational) {
            mItems = items;
            mMetadata = metadata;
            mOperational = operational;
        }

        public SparseArray<T> getDetectedItems() {
            return mItems;
        }

        public Frame.Metadata getFrameMetadata() {
            return mMetadata;
        }

        public boolean detectorIsOperational() {
            return mOperational;
        }
    }
}
