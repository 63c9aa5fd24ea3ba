/*
 * Builds the grouped device list for the all-devices screen. updateData loads devices from the
 * database use case into a cached list and then calls updateList. updateList filters that cache by
 * filterText and publishes the result to itemsData. Filtered devices are split into per-type
 * buckets, and each bucket is emitted under its own header in a fixed section order. The cache and
 * buckets are fields kept between calls, so updateList can filter again without reloading. Each
 * coroutine sets isLoading for its duration, and an SCNException swaps the list for an error item
 * and sets errorMessage.
 */
package com.jalraren.android.ui.fragment.device.all_devices

import com.jalraren.android.R
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.Camera
import com.jalraren.android.domain.entity.device.EVCharger
import com.jalraren.android.domain.entity.device.EagleMeter
import com.jalraren.android.domain.entity.device.PoolPump
import com.jalraren.android.domain.entity.device.WaterHeater
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.domain.entity.device.base.Thermostat
import com.jalraren.android.domain.entity.device.sky_snap.NewSkySnap
import com.jalraren.android.domain.entity.device.thermostat.ThermostatCt
import com.jalraren.android.domain.entity.device.thermostat.ThermostatEmerson
import com.jalraren.android.domain.entity.device.thermostat.ThermostatMitsubishi
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac
import com.jalraren.android.domain.entity.diff.HeaderEntity
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.fragment.device.base.BaseDevicesViewModelImpl
import com.jalraren.android.ui.items.HeaderItem
import com.jalraren.android.ui.items.small_list.CameraSmallListItem
import com.jalraren.android.ui.items.small_list.EVChargerSmallListItem
import com.jalraren.android.ui.items.small_list.EagleSmallListItem
import com.jalraren.android.ui.items.small_list.NewSnapSmallListItem
import com.jalraren.android.ui.items.small_list.PoolPumpSmallListItem
import com.jalraren.android.ui.items.small_list.ThCtSmallListItem
import com.jalraren.android.ui.items.small_list.ThEmersonSmallListItem
import com.jalraren.android.ui.items.small_list.ThMitsubishiSmallListItem
import com.jalraren.android.ui.items.small_list.ThPtacSmallListItem
import com.jalraren.android.ui.items.small_list.WHSmallListItem
import com.jalraren.android.util.DevicesUtils
import kotlinx.coroutines.launch

class AllDevicesViewModelImpl constructor(dbDeviceUseCase: DBDeviceUseCase
                                          , networkReceiver: NetworkReceiver
                                          , eventReceiver: EventReceiver
                                          , deleteDeviceUseCase: DeleteDeviceUseCase)
    : BaseDevicesViewModelImpl(dbDeviceUseCase
        , networkReceiver
        , eventReceiver
        , deleteDeviceUseCase)
    , AllDevicesViewModel {

    /**
     * Holds the last loaded devices. updateList reads only this cache, so calling it before any
     * successful updateData shows the empty-list item.
     */
    private val devices by lazy { arrayListOf<Device>() }

    /**
     * Typed as Device rather than a thermostat type because it is filled by the `is Thermostat`
     * branch in addFilterDevices. Like the typed buckets below, it is cleared and refilled on
     * every non-empty filter pass.
     */
    private val thermostats by lazy { arrayListOf<Device>() }

    private val waterHeaters by lazy { arrayListOf<WaterHeater>() }

    private val evChargers by lazy { arrayListOf<EVCharger>() }

    private val poolPumps by lazy { arrayListOf<PoolPump>() }

    private val newSkySnaps by lazy { arrayListOf<NewSkySnap>() }

    private val cameras by lazy { arrayListOf<Camera>() }

    private val eagles by lazy { arrayListOf<EagleMeter>() }

    /**
     * Reloads devices from the database and rebuilds the displayed list. isLoading is reset in
     * finally whether the load succeeds or throws.
     */
    override fun updateData() {
        launch {
            isLoading.value = true
            try {
                val devices = dbDeviceUseCase.getDevices().await()
                // Clearing before addAll replaces the cache instead of appending to it, so
                // repeated loads do not duplicate devices. The qualified `this@` is needed because
                // the local `devices` shadows the field.
                this@AllDevicesViewModelImpl.devices.clear()
                this@AllDevicesViewModelImpl.devices.addAll(devices)
                // Starts a separate coroutine that filters the freshly cached devices and
                // publishes them.
                updateList()
            } catch (exception: SCNException) {
                // Only SCNException is caught here, and it replaces the list with the
                // loading-error item.
                itemsData.value = errorLoadingDevices
                errorMessage.value = exception.message
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Rebuilds itemsData from the cached devices and the current filterText without touching the
     * database.
     */
    override fun updateList() {
        launch {
            isLoading.value = true
            try {
                // `return@launch` still runs the finally block, so isLoading is reset even on this
                // early exit.
                if (devices.isEmpty()) {
                    itemsData.value = errorEmptyItem
                    return@launch
                }

                val items = arrayListOf<BaseListItem>()
                val filterDevices = DevicesUtils.filterDevicesByName(devices, filterText)
                addFilterDevices(items, filterDevices)
                // Separates "no devices at all" from "nothing matches". For example, three cached
                // devices with none matching the filter text give errorSearchResultItem.
                itemsData.value = if (items.isEmpty()) errorSearchResultItem else items
            } catch (exception: SCNException) {
                itemsData.value = errorLoadingDevices
                errorMessage.value = exception.message
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Appends a header plus rows for each non-empty device type to items. Sections appear in the
     * order of the helper calls at the end of this method.
     */
    private fun addFilterDevices(items: MutableList<BaseListItem>
                                 , filterDevices: List<Device>) {
        // With no matches, the buckets keep their previous contents, but nothing is appended and
        // the caller sees an empty list.
        if (filterDevices.isEmpty()) {
            return
        }

        // The buckets outlive each call, so without clearing them a second search would repeat
        // earlier matches.
        thermostats.clear()
        waterHeaters.clear()
        evChargers.clear()
        poolPumps.clear()
        newSkySnaps.clear()
        cameras.clear()
        eagles.clear()

        filterDevices.forEach {
            // The first matching branch wins. A device that matches none of these types is dropped
            // from the list without any item.
            when(it) {
                is Thermostat -> {
                    thermostats.add(it)
                }
                is WaterHeater -> {
                    waterHeaters.add(it)
                }
                is PoolPump -> {
                    poolPumps.add(it)
                }
                is EVCharger -> {
                    evChargers.add(it)
                }
                is NewSkySnap -> {
                    newSkySnaps.add(it)
                }
                is Camera -> {
                    cameras.add(it)
                }
                is EagleMeter -> {
                    eagles.add(it)
                }
            }
        }


        // Thermostats are sorted before their rows are built, while the other buckets keep the
        // order of the filtered list.
        DevicesUtils.sortThermostats(thermostats)
        // The call order fixes the section order: thermostats, water heaters, pool pumps, EV
        // chargers, snaps, cameras, then meters.
        addFilterThermostats(items)
        addFilterWaterHeaters(items)
        addFilterPoolPumps(items)
        addFilterEvChargers(items)
        addFilterNewSkySnaps(items)
        addFilterCameras(items)
        addFilterMeterEagles(items)
    }

    /**
     * Adds the thermostat header and then one row per recognized subtype. For example, a bucket
     * with one ThermostatCt and one ThermostatPtac yields three items. A thermostat of none of the
     * four subtypes gets no row, but the header is still added.
     */
    private fun addFilterThermostats(items: MutableList<BaseListItem>) {
        if (thermostats.isEmpty()) {
            return
        }

        items.add(HeaderItem(HeaderEntity(R.string.thermostats, R.drawable.ic_thermostats, R.color.gray)))
        thermostats.forEach {
            when (it) {
                is ThermostatCt -> {
                    items.add(ThCtSmallListItem(it, onDeviceClickListener))
                }
                is ThermostatPtac -> {
                    items.add(ThPtacSmallListItem(it, onDeviceClickListener))
                }
                is ThermostatMitsubishi -> {
                    items.add(ThMitsubishiSmallListItem(it, onDeviceClickListener))
                }
                is ThermostatEmerson -> {
                    items.add(ThEmersonSmallListItem(it, onDeviceClickListener))
                }
            }
        }

    }

    /**
     * Each section helper returns early on an empty bucket, so no header appears without rows
     * beneath it.
     */
    private fun addFilterWaterHeaters(items: MutableList<BaseListItem>) {
        if (waterHeaters.isEmpty()) {
            return
        }

        items.add(HeaderItem(HeaderEntity(R.string.water_heaters, R.drawable.ic_water_heaters, R.color.gray)))
        waterHeaters.forEach {
            items.add(WHSmallListItem(it, onDeviceClickListener))
        }

    }

    /**
     * Adds the pool pump header and one row per pool pump, each wired to the shared
     * onDeviceClickListener.
     */
    private fun addFilterPoolPumps(items: MutableList<BaseListItem>) {
        if (poolPumps.isEmpty()) {
            return
        }

        items.add(HeaderItem(HeaderEntity(R.string.pool_pumps, R.drawable.ic_pool_pumps, R.color.gray)))
        poolPumps.forEach {
            items.add(PoolPumpSmallListItem(it, onDeviceClickListener))
        }

    }

    /**
     * Adds the EV charger header and one row per charger.
     */
    private fun addFilterEvChargers(items: MutableList<BaseListItem>) {
        if (evChargers.isEmpty()) {
            return
        }

        items.add(HeaderItem(HeaderEntity(R.string.ev_chargers, R.drawable.ic_ev_chargers, R.color.gray)))
        evChargers.forEach {
            items.add(EVChargerSmallListItem(it, onDeviceClickListener))
        }

    }

    /**
     * Adds the snap header and one NewSnapSmallListItem per NewSkySnap.
     */
    private fun addFilterNewSkySnaps(items: MutableList<BaseListItem>) {
        if (newSkySnaps.isEmpty()) {
            return
        }

        items.add(HeaderItem(HeaderEntity(R.string.sky_snaps, R.drawable.ic_sky_snaps, R.color.gray)))
        newSkySnaps.forEach {
            items.add(NewSnapSmallListItem(it, onDeviceClickListener))
        }

    }

    /**
     * Adds the camera header and one row per camera.
     */
    private fun addFilterCameras(items: MutableList<BaseListItem>) {
        if (cameras.isEmpty()) {
            return
        }

        items.add(HeaderItem(HeaderEntity(R.string.cameras, R.drawable.ic_cameras, R.color.gray)))
        cameras.forEach {
            items.add(CameraSmallListItem(it, onDeviceClickListener))
        }

    }

    /**
     * Adds the meters header, with one EagleSmallListItem per EagleMeter.
     */
    private fun addFilterMeterEagles(items: MutableList<BaseListItem>) {
        if (eagles.isEmpty()) {
            return
        }

        items.add(HeaderItem(HeaderEntity(R.string.meters, R.drawable.ic_meters, R.color.gray)))
        eagles.forEach {
            items.add(EagleSmallListItem(it, onDeviceClickListener))
        }

    }

    /**
     * Wraps an already built view model instance and hands it to ViewModelProviderFactory,
     * exposing it through AllDevicesViewModel.Factory.
     */
    class FactoryImpl constructor(viewModel: AllDevicesViewModelImpl)
        : ViewModelProviderFactory<AllDevicesViewModel>(viewModel)
        , AllDevicesViewModel.Factory
}
