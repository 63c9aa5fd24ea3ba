package com.jalraren.android.ui.fragment.overview.thermostat.emerson

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.jalraren.android.ui.listener.SimpleOnItemSelectedListener

/**
 * Sends the selected mode only after the user touched the spinner, so selections made while
 * showing device data are ignored. Spinner position 0 is mode 1 (heat), position 1 is mode 2 (cool).
 */
class ModeSpinnerItemSelectedListener(private val context: Context, private val fragment: ThEmersonOverviewFragment) : SimpleOnItemSelectedListener() {

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (!fragment.isModeSpinnerTouched) return
        fragment.setModeColor(view as? TextView, position)
        fragment.viewModel.thermostatModeSelected(position + 1)
    }
}
