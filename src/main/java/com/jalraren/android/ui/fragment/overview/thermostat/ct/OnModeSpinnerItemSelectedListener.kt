package com.jalraren.android.ui.fragment.overview.thermostat.ct

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.jalraren.android.ui.listener.SimpleOnItemSelectedListener

/**
 * Sends the selected mode only after the user touched the spinner, so selections made while
 * showing device data are ignored. The spinner position is the CT mode code (R.array.modes_ct).
 */
class OnModeSpinnerItemSelectedListener(private val context: Context, private val fragment: ThCtOverviewFragment) : SimpleOnItemSelectedListener() {

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.setModeColor(view as? TextView, position)
        if (!fragment.isModeSpinnerTouched || !fragment.isModeSupport) return
        fragment.viewModel.thermostatModeSelected(position)
    }
}
