package com.jalraren.android.ui.fragment.overview.thermostat.ct

import com.jalraren.android.ui.listener.device.OnPlusMinusListener

/**
 * Plus/minus buttons of the heat set point: steps go to the fragment's view model, which sends the set
 * points once the value settles.
 */
class PlusMinusHeatListener(private val fragment: ThCtOverviewFragment) : OnPlusMinusListener() {

    override fun increment() {
        fragment.viewModel.incrementHeat()
    }

    override fun decrement() {
        fragment.viewModel.decrementHeat()
    }

    override fun notifyDataChanged() {
        fragment.viewModel.sendSetPoints()
    }
}
