package com.jalraren.android.ui.fragment.overview.thermostat.emerson

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View

/**
 * Marks the mode spinner as touched by the user, so only selections made after a touch are sent.
 * Returning false lets the spinner still open its dropdown.
 */
class ModeSpinnerTouchListener(private val context: Context, private val fragment: ThEmersonOverviewFragment) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        fragment.isModeSpinnerTouched = true
        v.performClick()
        return false
    }
}
