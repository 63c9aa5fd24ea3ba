/*
 * Keeps an in-memory list of pool pumps read from the database and turns it into list items,
 * filtered by the current filter text. updateData reloads the list and then calls updateList,
 * while updateList alone re-filters the cached list without reading the database again. Each
 * item's load-shed callback goes to setShedState, which sends a load-shed request and then stores
 * the new on/off state. An SCNException is reported through errorMessage, and isLoading is set
 * true for the duration of each load or list rebuild.
 */
package com.jalraren.android.ui.fragment.device.pool_pumps

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.PoolPump
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.fragment.device.base.BaseDevicesViewModelImpl
import com.jalraren.android.ui.items.device.PoolPumpListItem
import com.jalraren.android.ui.listener.device.OnLoadShedListener
import com.jalraren.android.util.DevicesUtils
import kotlinx.coroutines.launch

class PoolPumpsViewModelImpl(
    dbDeviceUseCase: DBDeviceUseCase,
    networkReceiver: NetworkReceiver,
    eventReceiver: EventReceiver,
    deleteDeviceUseCase: DeleteDeviceUseCase,
    private val loadShedUseCase: LoadShedUseCase,
    private val dbPoolPumpUseCase: DBPoolPumpUseCase
) : BaseDevicesViewModelImpl(dbDeviceUseCase, networkReceiver, eventReceiver, deleteDeviceUseCase),
    PoolPumpsViewModel {

    // region Listeners

    private val onLoadShedListener: OnLoadShedListener by lazy {
        // Built lazily, so every item made by addFilterPoolPumps shares this one listener
        // instance.
        object : OnLoadShedListener {
            override fun onLoadShed(id: Int, isChecked: Boolean, email: String, password: String) {
                setShedState(id, isChecked, email, password)
            }
        }
    }

    // endregion

    // region Properties

    private val poolPumps: ArrayList<PoolPump> by lazy {
        ArrayList<PoolPump>()
    }

    // endregion

    override fun updateData() {
        launch {
            isLoading.value = true
            try {
                val devices = dbPoolPumpUseCase.getPoolPumpDevices().await()
                // Clearing before adding makes a reload replace the cache instead of appending to
                // it, and because this comes after the await, a failed load leaves the old cache
                // untouched.
                poolPumps.clear()
                poolPumps.addAll(devices)
                updateList()
            } catch (exception: SCNException) {
                itemsData.value = errorLoadingDevices
                errorMessage.value = exception.message
            } finally {
                isLoading.value = false
            }
        }
    }

    override fun updateList() {
        launch {
            isLoading.value = true
            try {
                // Two empty states are told apart: no pumps at all gives errorEmptyItem, while
                // pumps that exist but match no filter text give errorSearchResultItem below.
                if (poolPumps.isEmpty()) {
                    itemsData.value = errorEmptyItem
                } else {
                    val itemsList = mutableListOf<BaseListItem>()
                    val filterPoolPumps = DevicesUtils.filterPoolPumpsByName(
                        poolPumps,
                        filterText
                    )
                    addFilterPoolPumps(itemsList, filterPoolPumps)
                    itemsData.value = if (itemsList.isEmpty()) errorSearchResultItem else itemsList
                }
            } catch (exception: SCNException) {
                itemsData.value = errorLoadingDevices
                errorMessage.value = exception.message
            } finally {
                isLoading.value = false
            }
        }
    }

    //region Shed Load

    internal fun setShedState(id: Int, isChecked: Boolean, email: String, pass: String) {
        launch {
            try {
                resetCacheTimer()

                // The request value is the inverse of the stored value: for example, isChecked
                // true sends 0 here but stores 1 in isOnOrOff, and isChecked false sends 1 and
                // stores 0.
                loadShedUseCase.loadShed(
                    arrayOf(email),
                    arrayOf(pass),
                    intArrayOf(id),
                    if (isChecked) 0 else 1
                ).await()

                val poolPumpState = if (isChecked) 1 else 0
                // Runs only after the load-shed request has completed, so a failed request sets
                // errorMessage and leaves the stored state unchanged.
                dbPoolPumpUseCase.updatePoolPumpIntFields(
                    intArrayOf(id),
                    "isOnOrOff",
                    poolPumpState,
                    "lastModificationRelay"
                )
            } catch (exception: SCNException) {
                errorMessage.value = exception.message
            }
        }
    }

    //endregion

    //region Pool Pump Items

    private fun addFilterPoolPumps(items: MutableList<BaseListItem>, list: List<PoolPump>) {
        if (list.isEmpty()) {
            return
        }

        list.forEach {
            // Each pump gets its own item wired to the shared click, more-click and load-shed
            // listeners, kept in filter order.
            val item = PoolPumpListItem(
                it,
                onDeviceClickListener,
                onDeviceMoreClickListener,
                onLoadShedListener
            )
            items.add(item)
        }
    }

    //endregion

    class FactoryImpl(viewModel: PoolPumpsViewModelImpl) :
        ViewModelProviderFactory<PoolPumpsViewModel>(viewModel), PoolPumpsViewModel.Factory
}
