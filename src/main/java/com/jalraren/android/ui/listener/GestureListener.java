/*
 * Adapts Android gesture detection to a two-method tap listener, passing confirmed single taps and
 * double taps to the OnTapListener given at construction.
 */
package com.jalraren.android.ui.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {

    private final OnTapListener mListener;

    public GestureListener(OnTapListener tapListener){
        this.mListener = tapListener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true claims the down event so the detector goes on to report the taps.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        mListener.onSingleTap();
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        mListener.onDoubleTap();
        return true;
    }

    public interface OnTapListener{
        void onSingleTap();
        void onDoubleTap();
    }
}
