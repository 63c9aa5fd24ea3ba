/*
 * Loads EV charger devices from the local database into an in-memory cache, filters them by the
 * current filter text, and publishes list items, an empty-state item or an error item to
 * itemsData. isLoading is raised around each of these steps. updateData refreshes the cache and
 * then calls updateList, so calling updateList alone re-filters without reloading. Each built item
 * carries a load-shed listener that passes switch toggles to setShedState. setShedState sends the
 * shed request and, once it succeeds, writes the new on/off value to the database. SCNException
 * failures are reported through errorMessage.
 */
package com.jalraren.android.ui.fragment.device.ev_chargers

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.EVCharger
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.fragment.device.base.BaseDevicesViewModelImpl
import com.jalraren.android.ui.items.device.EVChargerListItem
import com.jalraren.android.ui.listener.device.OnLoadShedListener
import com.jalraren.android.util.DevicesUtils
import kotlinx.coroutines.launch

class EVChargersViewModelImpl(
    dbDeviceUseCase: DBDeviceUseCase,
    networkReceiver: NetworkReceiver,
    eventReceiver: EventReceiver,
    deleteDeviceUseCase: DeleteDeviceUseCase,
    private val dbEVChargerUseCase: DBEVChargerUseCase,
    private val loadShedUseCase: LoadShedUseCase
) : BaseDevicesViewModelImpl(dbDeviceUseCase, networkReceiver, eventReceiver, deleteDeviceUseCase), EVChargersViewModel {

    /**
     * Lazy so that one listener instance is shared by every item built; it forwards each toggle
     * and its credentials to setShedState.
     */
    private val onLoadShedListener: OnLoadShedListener by lazy {
        object : OnLoadShedListener {
            override fun onLoadShed(id: Int, isChecked: Boolean, email: String, password: String) {
                setShedState(id, isChecked, email, password)
            }
        }
    }

    /**
     * Cache filled by updateData and read by updateList; it is cleared before each refill so
     * reloads do not accumulate duplicates.
     */
    private val evChargers: ArrayList<EVCharger> by lazy {
        ArrayList<EVCharger>()
    }

    override fun updateData() {
        launch {
            isLoading.value = true
            try {
                // The whole fetch completes before the cache is cleared, so a failed load keeps
                // the previously cached chargers.
                val chargers = dbEVChargerUseCase.getEVChargerDevices().await()
                evChargers.clear()
                evChargers.addAll(chargers)
                // Rebuilds the displayed items from the refreshed cache in a coroutine of its own.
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
                // An empty cache shows errorEmptyItem, while a non-empty cache that the filter
                // reduces to nothing shows errorSearchResultItem; for example, three chargers with
                // no name matching filterText.
                if (evChargers.isEmpty()) {
                    itemsData.value = errorEmptyItem
                } else {
                    val list = arrayListOf<BaseListItem>()
                    val filterEVChargers = DevicesUtils.filterEvChargersByName(evChargers, filterText)
                    addFilterEVChargers(list, filterEVChargers)
                    itemsData.value = if (list.isEmpty()) errorSearchResultItem else list
                }
            } catch (e: SCNException) {
                itemsData.value = errorLoadingDevices
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Set the On/Off EVCharger state
     *
     * @param id        EVCharger id
     * @param isChecked EVCharger new state
     * @param email     user e-mail
     * @param password  user password
     */
    internal fun setShedState(id: Int, isChecked: Boolean, email: String, password: String) {
        launch {
            try {
                resetCacheTimer()
                val setLoadShedAsync =
                    loadShedUseCase.loadShed(arrayOf(email), arrayOf(password), intArrayOf(id), if (isChecked) 0 else 1)
                setLoadShedAsync.await()
                // Runs only after the request's await returns without throwing, so a failed
                // request leaves the stored state unchanged.
                dbEVChargerUseCase.updateEVChargerIntFields(
                    intArrayOf(id), "isOnOrOff",
                    (if (isChecked) 1 else 0), "lastModificationRelay"
                )
            } catch (e: SCNException) {
                // Unlike the list methods, a failure here only reports the message and leaves
                // itemsData as it was.
                errorMessage.value = e.message
            }
        }
    }

    /**
     * Add Filter EVChargers  by name to [BaseListItem]
     *
     * @param items list of [BaseListItem].
     * @param list list of [EVCharger]
     */
    private fun addFilterEVChargers(items: MutableList<BaseListItem>, list: List<EVCharger>) {
        if (list.isEmpty()) return
        for (evCharger in list) {
            // Each item gets the base class click listeners plus the shared load-shed listener.
            items.add(EVChargerListItem(evCharger, onDeviceClickListener, onDeviceMoreClickListener, onLoadShedListener))
        }
    }

    /** View Model Factory implementation */
    class FactoryImpl(viewModel: EVChargersViewModelImpl) : ViewModelProviderFactory<EVChargersViewModel>(viewModel), EVChargersViewModel.Factory
}
