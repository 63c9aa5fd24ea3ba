/*
 * Keeps a searchable list of device groups and devices for a screen, loaded from the group and
 * device database use cases. initData fetches both lists in parallel, caches them in groups and
 * devices and calls updateList, which filters the caches by parent id and filterText and posts the
 * resulting items to itemsData. The expand state of each group lives in expandableStates, keyed by
 * group id, so it survives reloads and filter changes. Reloads happen once at construction and
 * again on each event from eventReceiver, and onCleared must detach those observers.
 */
package com.jalraren.android.ui.fragment.group

import android.util.SparseBooleanArray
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
import com.jalraren.android.domain.entity.device.sky_snap.NewSkySnap
import com.jalraren.android.domain.entity.device.thermostat.ThermostatCt
import com.jalraren.android.domain.entity.device.thermostat.ThermostatEmerson
import com.jalraren.android.domain.entity.device.thermostat.ThermostatMitsubishi
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac
import com.jalraren.android.domain.entity.diff.ErrorEntity
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.base.BaseCoViewModel
import com.jalraren.android.ui.items.ErrorItem
import com.jalraren.android.ui.items.groups.ExpandableGroupItem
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
import com.jalraren.android.ui.listener.groups.OnGroupClickListener
import com.jalraren.android.util.DevicesUtils
import com.jalraren.android.util.GroupsUtils
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class GroupsViewModelImpl constructor(
    val dbGroupsUseCase: DBGroupsUseCase,
    val dbDeviceUseCase: DBDeviceUseCase,
    val eventReceiver: EventReceiver
) : BaseCoViewModel(), GroupsViewModel {

    // # UI Interface entity ---------------------------------------------------------------------
    override val itemsData: MutableLiveData<List<BaseListItem>> by lazy { MutableLiveData<List<BaseListItem>>() }

    /**
     * Carries the clicked group's id and name, set by onGroupClickListener.
     */
    override val startGroupDetailsEvent: SingleLiveEvent<Pair<Int, String>> by lazy { SingleLiveEvent<Pair<Int, String>>() }
    override val startDeviceDetailsEvent: SingleLiveEvent<Device> by lazy { SingleLiveEvent<Device>() }

    // # Observers -------------------------------------------------------------------------------
    private val observerAfterUpdateData: Observer<Pair<List<IdsUtils.BaseInfo>, List<IdsUtils.BaseInfo>>> by lazy {
        // The pair payload is ignored; any emission simply triggers a full reload through
        // initData.
        Observer<Pair<List<IdsUtils.BaseInfo>, List<IdsUtils.BaseInfo>>> {
            initData()
        }
    }
    /**
     * Reloads on every emission, whether the Boolean is true or false.
     */
    private val observerUpdateData: Observer<Boolean> by lazy { Observer<Boolean> { initData() } }

    // # Listeners -------------------------------------------------------------------------------
    internal val onGroupClickListener: OnGroupClickListener by lazy {
        // One instance is shared by every ExpandableGroupItem built in updateList, so expand
        // changes from any row land in the same expandableStates map.
        object : OnGroupClickListener {
            override fun onClick(groupId: Int, groupName: String) {
                startGroupDetailsEvent.value = Pair(groupId, groupName)
            }

            override fun onExpandable(groupId: Int, expandableState: Boolean) {
                expandableStates.put(groupId, expandableState)
            }

            /**
             * Group ids never toggled default to collapsed.
             */
            override fun isExpandable(groupId: Int): Boolean = expandableStates.get(groupId, false)
        }
    }
    private val onDeviceClickListener: OnEntityClickListener<Device> by lazy {
        // Every device row built in addFilterDevices gets this listener, which forwards the tapped
        // Device to startDeviceDetailsEvent.
        object : OnEntityClickListener<Device> {
            override fun onClick(entity: Device) {
                startDeviceDetailsEvent.value = entity
            }
        }
    }

    // # Data ------------------------------------------------------------------------------------
    internal val groups: ArrayList<Group> by lazy { arrayListOf<Group>() }
    /**
     * Holds the full unfiltered device list from the last successful load; filtering only ever
     * reads it.
     */
    internal val devices: ArrayList<Device> by lazy { arrayListOf<Device>() }
    /**
     * Keyed by group id and never cleared, so a group expanded before a reload or search stays
     * expanded when it reappears.
     */
    internal val expandableStates: SparseBooleanArray by lazy { SparseBooleanArray() }

    // # Static list items -----------------------------------------------------------------------
    private val errorEmptyItem: List<ErrorItem> by lazy {
        listOf(
            ErrorItem(ErrorEntity(R.string.please_add_device_group))
        )
    }
    internal val errorSearchResultItem: List<ErrorItem> by lazy {
        listOf(
            ErrorItem(ErrorEntity(R.string.no_search_results))
        )
    }
    internal val errorLoadingGroups: List<ErrorItem> by lazy {
        listOf(
            ErrorItem(ErrorEntity(R.string.gf_error_load_groups))
        )
    }

    // current search text applied to groups and devices
    private var filterText: String = String()

    // # Lifecycle -------------------------------------------------------------------------------
    init {
        // observeForever attaches without a lifecycle owner, so both observers stay active until
        // onCleared removes them.
        eventReceiver.afterUpdateDataEvent.observeForever(observerAfterUpdateData)
        eventReceiver.updateDataEvent.observeForever(observerUpdateData)
        // Runs after the observers are attached, so the first load starts as soon as the view
        // model exists.
        initData()
    }

    // # Relations -------------------------------------------------------------------------------
    override fun updateFilter(filter: String) {
        // Rebuilds from the cached lists only; no database query is made when the search text
        // changes.
        filterText = filter
        updateList()
    }

    override fun onCleared() {
        super.onCleared()
        // Both forever-observers are detached here; without it eventReceiver would keep this view
        // model reachable after it is cleared.
        eventReceiver.afterUpdateDataEvent.removeObserver(observerAfterUpdateData)
        eventReceiver.updateDataEvent.removeObserver(observerUpdateData)
    }

    // # Logic -----------------------------------------------------------------------------------
    internal fun initData() {
        launch {
            isLoading.value = true
            try {
                // Both queries start before either is awaited, so groups and devices load
                // concurrently.
                val getGroups = async { dbGroupsUseCase.getGroups().await() }
                val getDevices = async { dbDeviceUseCase.getDevices().await() }

                val groups: List<Group> = getGroups.await()
                val devices: List<Device> = getDevices.await()

                // The groups that get cached are the ones GroupsUtils returns from both fetched
                // lists, not the raw query result.
                val newGroups = GroupsUtils.getGroupsWithLocalParams(groups, devices)

                // update lists
                this@GroupsViewModelImpl.groups.clear()
                // Contents are swapped in place because groups and devices are vals; the caches
                // keep the same list instances.
                this@GroupsViewModelImpl.groups.addAll(newGroups)
                this@GroupsViewModelImpl.devices.clear()
                this@GroupsViewModelImpl.devices.addAll(devices)
                // Called only after both caches are filled; updateList starts its own coroutine.
                updateList()
            } catch (ex: SCNException) {
                // Error
                itemsData.value = errorLoadingGroups
                // Only SCNException is caught; on it the caches keep their previous contents while
                // the list shows the load error.
                errorMessage.value = ex.message
            } finally {
                // updateList's coroutine also sets and clears isLoading, so the flag can go false
                // here while that rebuild is still running.
                isLoading.value = false
            }
        }
    }

    internal fun updateList() {
        // Checked synchronously before launching, so with nothing loaded the empty-data item is
        // shown whatever filterText holds.
        if (groups.isEmpty() && devices.isEmpty()) {
            // empty data case
            itemsData.value = errorEmptyItem
            return
        }

        launch {
            isLoading.value = true
            try {
                val getListItems = async {
                    // Only groups passing the parent id 0 filter become rows, and those are then
                    // matched by name against filterText.
                    val rootGroups = GroupsUtils.filterGroupsByParentId(groups, 0)
                    val filterGroups = GroupsUtils.filterGroupsByName(rootGroups, filterText)

                    val listItems = arrayListOf<BaseListItem>()
                    filterGroups.forEach {
                        // Restores each group's expand state from expandableStates, defaulting to
                        // collapsed.
                        it.isExpanded = expandableStates[it.id, false]

                        // filterText is passed along with the group, and onGroupClickListener is
                        // passed for clicks and expand state.
                        listItems.add(ExpandableGroupItem(it, filterText, onGroupClickListener))
                    }
                    return@async listItems
                }

                val listItems = getListItems.await()

                // Started only after the group items are awaited, so the two builds run one after
                // the other despite async.
                val getDevicesListItems = async {
                    val filterDevices =
                        DevicesUtils.filterDevicesByParentId(devices, 0).let { initDevices ->
                            DevicesUtils.filterDevicesByName(initDevices, filterText)
                        }

                    val devicesListItems = arrayListOf<BaseListItem>()
                    devicesListItems.addFilterDevices(filterDevices)
                    return@async devicesListItems
                }
                val devicesListItems = getDevicesListItems.await()

                // Group rows always come before device rows in the posted list.
                val managedList = arrayListOf<BaseListItem>()
                managedList.addAll(listItems)
                managedList.addAll(devicesListItems)

                // Data exists but nothing matched: for example, with filterText "xyz" matching no
                // group or device name, both lists are empty and the no-search-results item is
                // posted instead of an empty list.
                if (managedList.isEmpty()) {
                    itemsData.value = errorSearchResultItem
                } else
                    itemsData.value = managedList
            } catch (ex: SCNException) {
                // Error
                itemsData.value = errorLoadingGroups
                errorMessage.value = ex.message
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Maps each device to the small list item for its concrete type; a device matching none of the
     * listed types adds no row.
     */
    internal fun MutableList<BaseListItem>.addFilterDevices(filterDevices: List<Device>) {
        if (filterDevices.isEmpty()) return

        filterDevices.forEach {
            when (it) {
                is ThermostatCt -> {
                    add(ThCtSmallListItem(it, onDeviceClickListener))
                }
                is ThermostatPtac -> {
                    add(ThPtacSmallListItem(it, onDeviceClickListener))
                }
                is ThermostatMitsubishi -> {
                    add(ThMitsubishiSmallListItem(it, onDeviceClickListener))
                }
                is ThermostatEmerson -> {
                    add(ThEmersonSmallListItem(it, onDeviceClickListener))
                }
                is WaterHeater -> {
                    add(WHSmallListItem(it, onDeviceClickListener))
                }
                is PoolPump -> {
                    add(PoolPumpSmallListItem(it, onDeviceClickListener))
                }
                is EVCharger -> {
                    add(EVChargerSmallListItem(it, onDeviceClickListener))
                }
                is NewSkySnap -> {
                    add(NewSnapSmallListItem(it, onDeviceClickListener))
                }
                is Camera -> {
                    add(CameraSmallListItem(it, onDeviceClickListener))
                }
                is EagleMeter -> {
                    add(EagleSmallListItem(it, onDeviceClickListener))
                }
            }
        }
    }

    /**
     * Wraps an already built GroupsViewModelImpl, so the provider hands out this instance rather
     * than constructing a new one.
     */
    class FactoryImpl constructor(viewModel: GroupsViewModelImpl) :
        ViewModelProviderFactory<GroupsViewModel>(viewModel), GroupsViewModel.Factory
}
