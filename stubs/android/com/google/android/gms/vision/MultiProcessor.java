// Stand-in for Google Play services Vision (com.google.android.gms:play-services-vision), which does not
// resolve here. Own plain code written from the app's calls; only the members the app uses.
package com.google.android.gms.vision;

import android.util.SparseArray;

/**
 * Gives every detected item (by id) its own tracker from the factory. An item missing from more
 * than MAX_GAP_FRAMES frames in a row is done and its tracker dropped.
 */
public class MultiProcessor<T> implements Detector.Processor<T> {

    public interface Factory<T> {
        Tracker<T> create(T item);
    }

    private final Factory<T> mFactory;
    private final int mMaxGapFrames;
    private final SparseArray<Tracker<T>> mTrackers = new SparseArray<>();
    private final SparseArray<Integer> mGaps = new SparseArray<>();

    private MultiProcessor(Factory<T> factory, int maxGapFrames) {
        mFactory = factory;
        mMaxGapFrames = maxGapFrames;
    }

    @Override
    public void receiveDetections(Detector.Detections<T> detections) {
        SparseArray<T> items = detections.getDetectedItems();
        for (int i = 0; i < items.size(); i++) {
            int id = items.keyAt(i);
            T item = items.valueAt(i);
            Tracker<T> tracker = mTrackers.get(id);
            if (tracker == null) {
                tracker = mFactory.create(item);
                if (tracker == null) continue;
                mTrackers.put(id, tracker);
                tracker.onNewItem(id, item);
            }
            mGaps.put(id, 0);
            tracker.onUpdate(detections, item);
        }
        for (int i = mTrackers.size() - 1; i >= 0; i--) {
            int id = mTrackers.keyAt(i);
            if (items.get(id) != null) continue;
            int gap = mGaps.get(id, 0) + 1;
            if (gap > mMaxGapFrames) {
                mTrackers.valueAt(i).onDone();
                mTrackers.removeAt(i);
                mGaps.remove(id);
            } else {
                mGaps.put(id, gap);
                mTrackers.valueAt(i).onMissing(detections);
            }
        }
    }

    @Override
    public void release() {
        for (int i = 0; i < mTrackers.size(); i++) mTrackers.valueAt(i).onDone();
        mTrackers.clear();
        mGaps.clear();
    }

    /** Frames an item may be missing before its tracker is done. */
    private static final int MAX_GAP_FRAMES = 3;

    public static class Builder<T> {
        private final Factory<T> mFactory;

        public Builder(Factory<T> factory) {
            if (factory == null) throw new IllegalArgumentException("No factory supplied.");
            mFactory = factory;
        }

        public MultiProcessor<T> build() {
            return new MultiProcessor<>(mFactory, MAX_GAP_FRAMES);
        }
    }
}
