// Stand-in for Google Play services Vision (com.google.android.gms:play-services-vision), which does not
// resolve here. Own plain code written from the app's calls; only the members the app uses.
package com.google.android.gms.vision;

/** Follows one detected item across frames. */
public class Tracker<T> {

    /** The item was seen for the first time, under id. */
    public void onNewItem(int id, T item) {
    }

    /** The item was seen again in a frame. */
    public void onUpdate(Detector.Detections<T> detections, T item) {
    }

    /** The item was not in the latest frame. */
    public void onMissing(Detector.Detections<T> detections) {
    }

    /** The item is gone for good. */
    public void onDone() {
    }
}
