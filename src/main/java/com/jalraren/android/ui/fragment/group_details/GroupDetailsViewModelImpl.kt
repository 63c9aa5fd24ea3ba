/*
 * Builds the item list for a group's detail screen from groups and devices read through the two
 * use cases. updateData fetches both sets together, caches them and then calls updateList.
 * updateFilter reuses that cache without reading again. updateList keeps the entries under the
 * current parentId that match filterText and lays them out as a subgroup section followed by one
 * section per device type, each under a header. The EventReceiver observers re-run updateData with
 * the last parentId and filter, and clicks on rows come out as single events.
 */
package com.jalraren.android.ui.fragment.group_details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.jalraren.android.R
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.Group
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
import com.jalraren.android.domain.entity.diff.ErrorEntity
import com.jalraren.android.domain.entity.diff.HeaderEntity
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.base.BaseCoViewModel
import com.jalraren.android.ui.items.ErrorItem
import com.jalraren.android.ui.items.HeaderItem
import com.jalraren.android.ui.items.groups.SubgroupSmallListItem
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
import com.jalraren.android.ui.listener.base.OnEntityClickListener
import com.jalraren.android.util.DevicesUtils
import com.jalraren.android.util.GroupsUtils
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The init block registers forever-observers on the event receiver, so each instance must reach
 * onCleared to unregister them.
 */
class GroupDetailsViewModelImpl(
    private val dbGroupsUseCase: DBGroupsUseCase,
    private val dbDeviceUseCase: DBDeviceUseCase,
    private val eventReceiver: EventReceiver
) : BaseCoViewModel(), GroupDetailsViewModel {

    /**
     * Receives either the built list or one of the single-item error lists defined below.
     */
    override val itemsData by lazy { MutableLiveData<List<BaseListItem>>() }
    override val deviceClickEvent by lazy { SingleLiveEvent<Device>() }
    override val subgroupClickEvent by lazy { SingleLiveEvent<Group>() }

    /**
     * The last parent and filter requested, kept so the event observers can reload with them; they
     * stay 0 and empty text until updateData or updateFilter is called.
     */
    private var parentId: Int = 0
    private var filterText: String = ""

    private val observerAfterUpdateData by lazy {
        // The pair carried by the event is ignored; any emission triggers a full reload.
        Observer<Pair<List<IdsUtils.BaseInfo>, List<IdsUtils.BaseInfo>>> { updateData(parentId, filterText) }
    }

    private val observerUpdateData by lazy {
        Observer<Boolean> { updateData(parentId, filterText) }
    }

    private val onDeviceClickListener by lazy {
        // One listener instance is shared by every device row; a click just publishes the device
        // as a one-shot event.
        OnEntityClickListener<Device> { device -> deviceClickEvent.value = device }
    }

    private val onSubgroupClickListener by lazy {
        OnEntityClickListener<Group> { subgroup -> subgroupClickEvent.value = subgroup }
    }

    /**
     * Cache from the last successful load, replaced only inside updateData.
     */
    private val subgroups by lazy { ArrayList<Group>() }
    private val devices by lazy { ArrayList<Device>() }

    // Device sorted lists
    private val thermostats by lazy { ArrayList<Device>() }
    /**
     * Per-type buckets reused between builds; addFilterDevices clears them before filling.
     */
    private val waterHeaters by lazy { ArrayList<WaterHeater>() }
    private val evChargers by lazy { ArrayList<EVCharger>() }
    private val poolPumps by lazy { ArrayList<PoolPump>() }
    private val newSkySnaps by lazy { ArrayList<NewSkySnap>() }
    private val cameras by lazy { ArrayList<Camera>() }
    private val eagles by lazy { ArrayList<EagleMeter>() }

    // Items
    private val errorEmptyItem by lazy {
        // Prebuilt one-element lists assigned directly to itemsData for the empty, no-match and
        // failed-load states.
        listOf(ErrorItem(ErrorEntity(R.string.please_add_device_group)))
    }
    private val errorSearchResultItem by lazy {
        listOf(ErrorItem(ErrorEntity(R.string.no_search_results)))
    }
    private val errorLoadingItems by lazy {
        listOf(ErrorItem(ErrorEntity(R.string.gdf_error_load_items)))
    }

    init {
        // observeForever is not tied to a lifecycle, which is why onCleared must remove both
        // observers.
        eventReceiver.afterUpdateDataEvent.observeForever(observerAfterUpdateData)
        eventReceiver.updateDataEvent.observeForever(observerUpdateData)
    }

    override fun updateData(parentId: Int, filter: String) {
        // The parameters are stored before loading, so a later updateFilter or event reload uses
        // them even if this load fails.
        this.parentId = parentId
        filterText = filter
        launch {
            try {
                isLoading.value = true
                // Both reads are started before either is awaited, so they run side by side; a
                // failure surfaces at its await.
                val needSubgroupsDef = async {
                    dbGroupsUseCase.getGroups().await()
                }
                val needDevicesDef = async {
                    dbDeviceUseCase.getDevices().await()
                }

                val needSubgroups = needSubgroupsDef.await()
                val needDevices = needDevicesDef.await()

                // Subgroups are rebuilt from the fetched groups together with the fetched devices
                // before caching.
                val localSubgroups = GroupsUtils.getGroupsWithLocalParams(
                    needSubgroups,
                    needDevices
                )
                // The cache is swapped only after both awaits return, so an SCNException leaves
                // the previous data in place.
                devices.clear()
                subgroups.clear()
                devices.addAll(needDevices)
                subgroups.addAll(localSubgroups)

                updateList()
            } catch (e: SCNException) {
                itemsData.value = errorLoadingItems
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Works purely on the cached lists; before any updateData both are empty, so this shows the
     * empty-group item.
     */
    override fun updateFilter(parentId: Int, filter: String) {
        this.parentId = parentId
        filterText = filter
        updateList()
    }

    private fun updateList() {
        // The empty check uses the whole parent before name filtering. A parent with no children
        // shows the add prompt whatever the filter. A parent with two devices and a filter
        // matching neither shows the no-results item further down.
        if (GroupsUtils.isEmptyGroupsByParent(subgroups, parentId) &&
            DevicesUtils.isEmptyDevicesByParent(devices, parentId)
        ) {
            itemsData.value = errorEmptyItem
            return
        }
        launch {
            try {
                isLoading.value = true
                // Each async is awaited before the next starts, so the subgroup and device blocks
                // run one after the other.
                val subgroupItemsDef = async {
                    val items = ArrayList<BaseListItem>()
                    val parentSubgroups =
                        GroupsUtils.filterGroupsByParentId(subgroups, parentId)
                    val filterSubgroups =
                        GroupsUtils.filterGroupsByName(parentSubgroups, filterText)
                    addFilterSubgroups(items, filterSubgroups)
                    return@async items
                }

                val subgroupItems = subgroupItemsDef.await()

                val deviceItemsDef = async {
                    val items = ArrayList<BaseListItem>()
                    val parentDevices = DevicesUtils.filterDevicesByParentId(
                        devices,
                        parentId
                    )
                    val filterDevices =
                        DevicesUtils.filterDevicesByName(parentDevices, filterText)
                    addFilterDevices(items, filterDevices)
                    return@async items
                }

                val deviceItems = deviceItemsDef.await()

                val items = mutableListOf<BaseListItem>()
                // Subgroups always come before devices in the final list.
                items.addAll(subgroupItems)
                items.addAll(deviceItems)

                itemsData.value = if (items.isEmpty()) errorSearchResultItem else items
            } catch (e: SCNException) {
                itemsData.value = errorLoadingItems
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    override fun onCleared() {
        // Unregisters the forever-observers added in init so the receiver no longer calls into
        // this cleared instance.
        super.onCleared()
        eventReceiver.afterUpdateDataEvent.removeObserver(observerAfterUpdateData)
        eventReceiver.updateDataEvent.removeObserver(observerUpdateData)
    }

    private fun addFilterSubgroups(items: MutableList<BaseListItem>, filterGroups: List<Group>) {
        // The Subgroups header is added only when at least one group survived the filters.
        if (filterGroups.isEmpty()) return
        items.add(HeaderItem(HeaderEntity(R.string.subgroups)))
        for (group in filterGroups) {
            items.add(SubgroupSmallListItem(group, onSubgroupClickListener))
        }
    }

    private fun addFilterDevices(items: MutableList<BaseListItem>, filterDevices: List<Device>) {
        // Returning early leaves the buckets untouched, but they are only read by the calls below,
        // so nothing stale is emitted.
        if (filterDevices.isEmpty()) return

        thermostats.clear()
        waterHeaters.clear()
        poolPumps.clear()
        evChargers.clear()
        newSkySnaps.clear()
        cameras.clear()
        eagles.clear()

        for (device in filterDevices) {
            // With no else branch, a device matching none of these types gets no row. The first
            // matching branch wins, so checks for a type also covered by an earlier branch would
            // never be reached.
            when (device) {
                is Thermostat -> thermostats.add(device)
                is WaterHeater -> waterHeaters.add(device)
                is PoolPump -> poolPumps.add(device)
                is EVCharger -> evChargers.add(device)
                is NewSkySnap -> newSkySnaps.add(device)
                is Camera -> cameras.add(device)
                is EagleMeter -> eagles.add(device)
            }
        }

        // Only thermostats are sorted; the other buckets keep the order in which the filtered list
        // gave them.
        DevicesUtils.sortThermostats(thermostats)
        // This call order fixes the section order on screen: thermostats, water heaters, pool
        // pumps, EV chargers, sky snaps, cameras, meters.
        addFilterThermostats(items)
        addFilterWaterHeaters(items)
        addFilterPoolPumps(items)
        addFilterEvChargers(items)
        addFilterNewSkySnaps(items)
        addFilterCameras(items)
        addFilterMeterEagles(items)
    }

    private fun addFilterThermostats(items: MutableList<BaseListItem>) {
        // The bucket holds any Thermostat, so the header is added even when only subtypes outside
        // these four branches are present, and those get no row.
        if (thermostats.isEmpty()) return
        items.add(HeaderItem(HeaderEntity(R.string.thermostats)))
        for (device in thermostats) {
            when (device) {
                is ThermostatCt -> items.add(ThCtSmallListItem(device, onDeviceClickListener))
                is ThermostatPtac -> items.add(ThPtacSmallListItem(device, onDeviceClickListener))
                is ThermostatMitsubishi -> items.add(
                    ThMitsubishiSmallListItem(
                        device,
                        onDeviceClickListener
                    )
                )

                is ThermostatEmerson -> items.add(
                    ThEmersonSmallListItem(
                        device,
                        onDeviceClickListener
                    )
                )
            }
        }
    }

    private fun addFilterWaterHeaters(items: MutableList<BaseListItem>) {
        // Water heater section: a header plus one row per bucket entry, skipped entirely when the
        // bucket is empty.
        if (waterHeaters.isEmpty()) return
        items.add(HeaderItem(HeaderEntity(R.string.water_heaters)))
        for (waterHeater in waterHeaters) {
            items.add(WHSmallListItem(waterHeater, onDeviceClickListener))
        }
    }

    private fun addFilterPoolPumps(items: MutableList<BaseListItem>) {
        // Pool pump section, built the same way as the other device sections.
        if (poolPumps.isEmpty()) return
        items.add(HeaderItem(HeaderEntity(R.string.pool_pumps)))
        for (poolPump in poolPumps) {
            items.add(PoolPumpSmallListItem(poolPump, onDeviceClickListener))
        }
    }

    private fun addFilterEvChargers(items: MutableList<BaseListItem>) {
        // EV charger section, placed after pool pumps because of the call order in
        // addFilterDevices.
        if (evChargers.isEmpty()) return
        items.add(HeaderItem(HeaderEntity(R.string.ev_chargers)))
        for (evCharger in evChargers) {
            items.add(EVChargerSmallListItem(evCharger, onDeviceClickListener))
        }
    }

    private fun addFilterNewSkySnaps(items: MutableList<BaseListItem>) {
        // Sky snap section; rows are built from the NewSkySnap bucket.
        if (newSkySnaps.isEmpty()) return
        items.add(HeaderItem(HeaderEntity(R.string.sky_snaps)))
        for (newSkySnap in newSkySnaps) {
            items.add(NewSnapSmallListItem(newSkySnap, onDeviceClickListener))
        }
    }

    private fun addFilterCameras(items: MutableList<BaseListItem>) {
        // Camera section, added only when at least one camera passed the filters.
        if (cameras.isEmpty()) return
        items.add(HeaderItem(HeaderEntity(R.string.cameras)))
        for (camera in cameras) {
            items.add(CameraSmallListItem(camera, onDeviceClickListener))
        }
    }

    private fun addFilterMeterEagles(items: MutableList<BaseListItem>) {
        // Meter section built from the EagleMeter bucket; it is always the last section in the
        // list.
        if (eagles.isEmpty()) return
        items.add(HeaderItem(HeaderEntity(R.string.meters)))
        for (eagle in eagles) {
            items.add(EagleSmallListItem(eagle, onDeviceClickListener))
        }
    }

    /**
     * The factory receives an already constructed view model instance and passes it to
     * ViewModelProviderFactory.
     */
    class FactoryImpl(viewModel: GroupDetailsViewModelImpl) :
        ViewModelProviderFactory<GroupDetailsViewModel>(viewModel),
        GroupDetailsViewModel.Factory
}
