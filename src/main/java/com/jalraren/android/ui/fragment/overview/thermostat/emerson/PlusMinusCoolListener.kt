package com.jalraren.android.ui.fragment.overview.thermostat.emerson

import com.jalraren.android.ui.listener.device.OnPlusMinusListener

/**
 * Plus/minus buttons of the cool set point: steps go to the fragment's view model, which sends the set
 * points once the value settles.
 */
class PlusMinusCoolListener(private val fragment: ThEmersonOverviewFragment) : OnPlusMinusListener() {

    override fun increment() {
        fragment.viewModel.incrementCool()
    }

    override fun decrement() {
        fragment.viewModel.decrementCool()
    }

    override fun notifyDataChanged() {
        fragment.viewModel.sendSetPoints()
    }
}
