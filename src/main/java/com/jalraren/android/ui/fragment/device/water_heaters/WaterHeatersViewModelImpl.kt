/*
 * Shows the water heaters as a filterable list and lets each row toggle load shedding. updateData
 * reads the heaters from the local database into the waterHeaters cache, then calls updateList.
 * updateList filters that cache by filterText and publishes rows, an empty marker or a no-match
 * marker through itemsData. Each row carries onLoadShedListener, whose callback reaches
 * setShedState: it sends the shed command with the row's credentials, then writes the new state
 * back to the database. Loading flags and error messages go to the observable fields of the base
 * view model.
 */
package com.jalraren.android.ui.fragment.device.water_heaters

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.WaterHeater
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.fragment.device.base.BaseDevicesViewModelImpl
import com.jalraren.android.ui.items.device.WaterHeaterListItem
import com.jalraren.android.ui.listener.device.OnLoadShedListener
import com.jalraren.android.util.DevicesUtils
import kotlinx.coroutines.launch

class WaterHeatersViewModelImpl(
    dbDeviceUseCase: DBDeviceUseCase,
    networkReceiver: NetworkReceiver,
    eventReceiver: EventReceiver,
    deleteDeviceUseCase: DeleteDeviceUseCase,
    private val loadShedUseCase: LoadShedUseCase,
    private val dbWaterHeaterUseCase: DBWaterHeaterUseCase
) : BaseDevicesViewModelImpl(dbDeviceUseCase, networkReceiver, eventReceiver, deleteDeviceUseCase),
    WaterHeatersViewModel {

    /**
     * Built lazily once and shared by every row, so each row's load-shed toggle goes to
     * setShedState of this view model.
     */
    private val onLoadShedListener: OnLoadShedListener by lazy {
        object : OnLoadShedListener {
            override fun onLoadShed(
                id: Int,
                isChecked: Boolean,
                email: String,
                password: String
            ) {
                setShedState(id, isChecked, email, password)
            }
        }
    }
    /**
     * Holds the last list read by updateData. updateList only reads it, so changing the filter
     * never queries the database again.
     */
    private val waterHeaters: ArrayList<WaterHeater> by lazy { ArrayList<WaterHeater>() }

    override fun updateData() {
        launch {
            isLoading.value = true
            try {
                // If await throws an SCNException, the catch below runs before clear, so the cache
                // keeps its previous contents.
                val list = dbWaterHeaterUseCase.getWaterHeaterDevices().await()
                waterHeaters.apply {
                    clear()
                    addAll(list)
                }
                // updateList launches its own coroutine, so isLoading is set back to true there
                // after this block's finally has cleared it.
                updateList()
            } catch (e: SCNException) {
                itemsData.value = errorLoadingDevices
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    override fun updateList() {
        launch {
            isLoading.value = true
            try {
                // An empty cache and a filter with no matches publish different placeholder items,
                // so the screen can tell "no devices" apart from "no search results".
                if (waterHeaters.isEmpty()) {
                    itemsData.value = errorEmptyItem
                } else {
                    ArrayList<BaseListItem>().apply {
                        val filterWaterHeaters = DevicesUtils.filterWaterHeatersByName(waterHeaters, filterText)
                        addFilterWaterHeaters(this, filterWaterHeaters)
                        itemsData.value = if (isEmpty()) errorSearchResultItem else this
                    }
                }
            } catch (e: SCNException) {
                itemsData.value = errorLoadingDevices
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    internal fun setShedState(
        id: Int,
        isChecked: Boolean,
        email: String,
        pass: String
    ) {
        launch {
            try {
                // Runs before the network call, so the timer is reset even when the command fails.
                resetCacheTimer()
                // the shed command takes the inverse of the stored on/off state
                loadShedUseCase.loadShed(
                    arrayOf(email),
                    arrayOf(pass),
                    intArrayOf(id),
                    if (isChecked) 0 else 1
                ).await()
                // Reached only after the command's await succeeds; on SCNException the stored flag
                // keeps its old value. For example, with isChecked true the command gets 0 and
                // isOnOrOff is set to 1.
                dbWaterHeaterUseCase.updateWaterHeaterIntFields(
                    intArrayOf(id),
                    "isOnOrOff",
                    if (isChecked) 1 else 0
                )
            } catch (e: SCNException) {
                errorMessage.value = e.message
            }
        }
    }

    private fun addFilterWaterHeaters(items: MutableList<BaseListItem>, list: List<WaterHeater>) {
        if (list.isEmpty()) return
        for (waterHeater in list) {
            items.add(
                WaterHeaterListItem(
                    waterHeater,
                    onDeviceClickListener,
                    onDeviceMoreClickListener,
                    onLoadShedListener
                )
            )
        }
    }

    /**
     * Hands the already constructed view model to ViewModelProviderFactory; no new instance is
     * built here.
     */
    class FactoryImpl(viewModel: WaterHeatersViewModelImpl) :
        ViewModelProviderFactory<WaterHeatersViewModel>(viewModel), WaterHeatersViewModel.Factory
}
