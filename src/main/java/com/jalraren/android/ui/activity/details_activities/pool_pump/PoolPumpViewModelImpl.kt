/*
 * Refreshes one pool pump from the remote use case and saves it locally, reporting through the
 * base class's loading, error and close-activity signals. FactoryImpl wraps an already built
 * instance for the activity's view model provider.
 */
package com.jalraren.android.ui.activity.details_activities.pool_pump

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase
import com.jalraren.android.domain.interactor.api.pool_pump.PoolPumpUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsViewModelImpl
import kotlinx.coroutines.launch

class PoolPumpViewModelImpl(
    networkReceiver: NetworkReceiver,
    eventReceiver: EventReceiver,
    deleteDeviceUseCase: DeleteDeviceUseCase,
    dbDeviceUseCase: DBDeviceUseCase,
    private val dbPoolPumpUseCase: DBPoolPumpUseCase,
    private val poolPumpUseCase: PoolPumpUseCase
) : BaseDetailsViewModelImpl(
    networkReceiver, eventReceiver, deleteDeviceUseCase,
    dbDeviceUseCase
),
    PoolPumpViewModel {

    override fun updateDevice(
        emails: List<String>,
        passwords: List<String>,
        ids: List<Int>,
        types: List<Int>
    ) {
        launch {
            isLoading.value = true
            try {
                val data = poolPumpUseCase.poolPumpsData(emails, passwords, ids).await()
                if (data.isNotEmpty()) {
                    // Only the first returned pump and ids[0] are used. For example, with ids [42]
                    // and a returned pump whose deviceId is -1, row 42 is updated and then
                    // closeActivityEvent is raised.
                    val poolPump = data[0]
                    dbPoolPumpUseCase.updatePoolPump(ids[0], poolPump)
                    if (poolPump.deviceId == -1) {
                        closeActivityEvent.value = true
                    }
                }
            } catch (e: SCNException) {
                // Only SCNException becomes an error message; other exceptions are not caught
                // here.
                errorMessage.value = e.message
            } finally {
                // Runs on success and on failure, so the loading flag is cleared on every path out
                // of the try.
                isLoading.value = false
            }
        }
    }

    class FactoryImpl(viewModel: PoolPumpViewModelImpl) :
        ViewModelProviderFactory<PoolPumpViewModel>(viewModel),
        PoolPumpViewModel.Factory
}
