/*
 * A pool pump graph view model built on the shared device use case. updateData fetches nothing and
 * reports a load error through the base class, and FactoryImpl passes an already constructed
 * instance to ViewModelProviderFactory.
 */
package com.jalraren.android.ui.fragment.graph.pool_pump

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.ui.fragment.graph.base.BaseGraphViewModelImpl

class PoolPumpGraphViewModelImpl(dbDeviceUseCase: DBDeviceUseCase) : BaseGraphViewModelImpl(dbDeviceUseCase), PoolPumpGraphViewModel {

    override fun updateData() {
        showLoadError()
    }

    override fun prepareData() {
    }

    class FactoryImpl(viewModel: PoolPumpGraphViewModelImpl) : ViewModelProviderFactory<PoolPumpGraphViewModel>(viewModel), PoolPumpGraphViewModel.Factory
}
