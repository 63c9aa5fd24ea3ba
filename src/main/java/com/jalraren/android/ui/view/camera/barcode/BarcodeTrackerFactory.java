/*
 * Turns each barcode that the Mobile Vision MultiProcessor reports into its own tracker, which
 * keeps one BarcodeGraphic on the shared GraphicOverlay. The factory holds the overlay and the
 * listener and passes both to every tracker it creates. The tracker's callbacks then add, update
 * and remove its graphic as the barcode appears, moves, goes missing and ends. The listener is
 * called only from onNewItem, and later frames only move the box.
 */
package com.jalraren.android.ui.view.camera.barcode;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.jalraren.android.ui.listener.barcode.BarcodeGraphicTrackerListener;
import com.jalraren.android.ui.view.camera.GraphicOverlay;

/**
 * Makes one tracker per barcode found: it shows the barcode on the overlay while it is in view
 * and reports a newly found barcode to the listener.
 */
public class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {

    private final GraphicOverlay mGraphicOverlay;
    private final BarcodeGraphicTrackerListener mListener;

    public BarcodeTrackerFactory(GraphicOverlay graphicOverlay, BarcodeGraphicTrackerListener listener) {
        mGraphicOverlay = graphicOverlay;
        mListener = listener;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        // A new graphic is made on each call, so each tracked barcode draws its own box. The
        // barcode passed in is not used here; the tracker gets it again in onNewItem.
        return new BarcodeGraphicTracker(mGraphicOverlay, new BarcodeGraphic(mGraphicOverlay), mListener);
    }

    /**
     * Runs on the detector's thread.
     */
    private static class BarcodeGraphicTracker extends Tracker<Barcode> {
        private final GraphicOverlay mOverlay;
        private final BarcodeGraphic mGraphic;
        private final BarcodeGraphicTrackerListener mListener;

        BarcodeGraphicTracker(GraphicOverlay overlay, BarcodeGraphic graphic, BarcodeGraphicTrackerListener listener) {
            mOverlay = overlay;
            mGraphic = graphic;
            mListener = listener;
        }

        @Override
        public void onNewItem(int id, Barcode item) {
            // The graphic gets its barcode before it is added, so its first draw has a box to show
            // instead of returning early on null.
            mGraphic.updateItem(item);
            mOverlay.add(mGraphic);
            // Only here is the listener told. onUpdate after onMissing does not call it, so a
            // barcode that drops out and comes back is not reported again by this tracker.
            mListener.onScanned(item);
        }

        @Override
        public void onUpdate(Detector.Detections<Barcode> detectionResults, Barcode item) {
            // Shown again if it was missing in the frames before.
            mOverlay.add(mGraphic);
            mGraphic.updateItem(item);
        }

        @Override
        public void onMissing(Detector.Detections<Barcode> detectionResults) {
            // Removing only hides the box. The tracker and graphic stay, so a later onUpdate adds
            // the same graphic back.
            mOverlay.remove(mGraphic);
        }

        @Override
        public void onDone() {
            mOverlay.remove(mGraphic);
        }
    }
}
