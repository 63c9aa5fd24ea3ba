/*
 * Adapts the shared graph view model for Mitsubishi thermostats by passing the device use case up
 * to the base class and filling in its data hooks.
 */
package com.jalraren.android.ui.fragment.graph.thermostat.mitsubishi

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.ui.fragment.graph.base.BaseGraphViewModelImpl

class ThMitsubishiGraphViewModelImpl(dbDeviceUseCase: DBDeviceUseCase) : BaseGraphViewModelImpl(dbDeviceUseCase), ThMitsubishiGraphViewModel {

    override fun prepareData() {

    }

    override fun updateData() {
        showLoadError()
    }

    /**
     * The factory takes an instance that is already built rather than the use case, so whatever
     * provides the factory must construct the view model first.
     */
    class FactoryImpl(viewModel: ThMitsubishiGraphViewModelImpl) : ViewModelProviderFactory<ThMitsubishiGraphViewModel>(viewModel), ThMitsubishiGraphViewModel.Factory
}
