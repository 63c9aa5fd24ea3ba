/*
 * Base for fragments that show a device list held by a BaseDevicesViewModel and turn user actions
 * into other screens. In onActivityCreated it attaches one adapter to the list and subscribes to
 * the view model's streams. Item lists go to the adapter through a diff, the loading and deleting
 * flags drive a progress bar and a progress dialog, and click, more-menu and toast events open a
 * detail screen, a popup menu or a toast. Search text flows the other way, from search() into the
 * view model's filter, and is kept in the saved state under "searchRequest". The popup menu leads
 * either to a confirmed deletion or to an edit screen chosen by device type code, while a plain
 * click chooses a detail screen by device class.
 */
package com.jalraren.android.ui.fragment.device.base

import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import com.jalraren.android.R
import com.jalraren.android.di.component.base.FragmentComponent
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
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.show
import com.jalraren.android.extension.toastShort
import com.jalraren.android.ui.activity.details_activities.camera.CameraActivity
import com.jalraren.android.ui.activity.details_activities.ev_charger.EVChargerActivity
import com.jalraren.android.ui.activity.details_activities.meter.MeterEagleActivity
import com.jalraren.android.ui.activity.details_activities.pool_pump.PoolPumpActivity
import com.jalraren.android.ui.activity.details_activities.sky_snap.NewSkySnapActivity
import com.jalraren.android.ui.activity.details_activities.thermostat.ct.ThermostatCtActivity
import com.jalraren.android.ui.activity.details_activities.thermostat.emerson.ThermostatEmersonActivity
import com.jalraren.android.ui.activity.details_activities.thermostat.mitsubishi.ThermostatMitsubishiActivity
import com.jalraren.android.ui.activity.details_activities.thermostat.ptac.ThermostatPtacActivity
import com.jalraren.android.ui.activity.details_activities.water_heater.WaterHeaterActivity
import com.jalraren.android.ui.activity.edit.camera.EditCameraActivity
import com.jalraren.android.ui.activity.edit.device.EditDeviceActivity
import com.jalraren.android.ui.activity.edit.meter.EditMeterActivity
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.adapter.base.BaseRecyclerAdapter
import com.jalraren.android.ui.base.fr.BaseVMFragment
import com.jalraren.android.ui.dialog.DeleteDeviceDialog
import com.jalraren.android.ui.dialog.ProgressDialog
import com.jalraren.android.ui.listener.OnScrollRecyclerView
import com.jalraren.android.ui.listener.SearchableListFragment
import com.jalraren.android.ui.listener.device.OnDeleteDeviceListener

import kotlinx.android.synthetic.main.fr_devices_list.*

abstract class BaseDevicesFragment<FC : FragmentComponent, VM : BaseDevicesViewModel> :
    BaseVMFragment<FC, VM>(), SearchableListFragment {

    // Every subclass shares this layout, which must contain the recycler_view and progress_bat
    // views used below.
    override fun getLayoutRes(): Int = R.layout.fr_devices_list

    // Created on first access with the fragment's context, so the same adapter instance is reused
    // if onActivityCreated runs again for a recreated view.
    private val baseRecyclerAdapter: BaseRecyclerAdapter by lazy { BaseRecyclerAdapter(context) }

    // Last search text, held only so it can be written to and read back from the saved state; it
    // starts empty, meaning no filtering has been requested.
    private var filter = ""

    // The view model is fully wired only after this runs, so list items and events arrive only
    // after the view exists.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recycler_view.adapter = baseRecyclerAdapter
        // With no item animator, items replaced through the diff update in place without change
        // animations.
        recycler_view.itemAnimator = null
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The lookup uses the fragment manager that holds this fragment, so scroll deltas
                // are forwarded only to a sibling or host fragment registered with that tag that
                // implements OnScrollRecyclerView; otherwise scrolling reports nothing.
                val fragment = fragmentManager?.findFragmentByTag("DevicesFragment")
                if (fragment is OnScrollRecyclerView) fragment.onScroll(dy)
            }
        })

        // Each observer is bound to this fragment's lifecycle, so updates are delivered only while
        // it is active.
        viewModel.apply {
            isLoading.observe(this@BaseDevicesFragment) { changeProgressView(it) }
            itemsData.observe(this@BaseDevicesFragment) { updateRecyclerAdapter(it) }
            deviceClickEvent.observe(this@BaseDevicesFragment) { deviceClick(it) }
            // The pair carries the anchor view for the popup first and the device it acts on
            // second.
            showDeviceMoreMenuEvent.observe(this@BaseDevicesFragment) {
                showDeviceMoreMenu(
                    it.first,
                    it.second
                )
            }
            // true shows the blocking "deleting" dialog and false hides it, so the view model must
            // send false once deletion ends.
            deleteDeviceProgressData.observe(this@BaseDevicesFragment) {
                showDeletingProgress(
                    it
                )
            }
            showToastEvent.observe(this@BaseDevicesFragment) { showToast(it) }
        }
    }

    // Runs after view state restore; on a first start the bundle is null and the filter falls back
    // to empty.
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        filter = savedInstanceState?.getString("searchRequest") ?: ""
    }

    // Uses the same key read in onViewStateRestored so the search text survives recreation.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("searchRequest", filter)
    }

    // Smooth scroll to the first item, for callers of the SearchableListFragment contract.
    override fun scrollToTop() {
        recycler_view.smoothScrollToPosition(0)
    }

    // The new list does not come back from this call; it arrives later through itemsData once the
    // view model applies the filter.
    override fun search(text: String) {
        filter = text
        viewModel.updateFilter(filter)
    }

    private fun updateRecyclerAdapter(items: List<BaseListItem>) {
        // The diff compares against the adapter's current items, so only changed rows are rebound.
        baseRecyclerAdapter.replaceElementsWithDiffUtil(items, false)
    }

    private fun showDeviceMoreMenu(view: View, device: Device) {
        // Without a context, for example after detaching, the menu is silently not shown.
        context?.let {
            PopupMenu(it, view).apply {
                inflate(R.menu.device_more_menu)
                // The click result is returned to PopupMenu, so true marks the item as handled.
                setOnMenuItemClickListener { item ->
                    menuItemClicked(item.itemId, device)
                }
                show()
            }
        }
    }

    // Returns true for the delete and edit items even when no activity is attached and nothing
    // opens; any other item id returns false so the menu can handle it elsewhere.
    private fun menuItemClicked(itemId: Int, device: Device): Boolean {
        return when (itemId) {
            R.id.device_delete -> {
                activity?.let {
                    // The dialog gets only id and type; on confirmation the listener asks the view
                    // model to delete, and deletion progress then comes back through
                    // deleteDeviceProgressData.
                    DeleteDeviceDialog.show(
                        it.supportFragmentManager,
                        device.id,
                        device.deviceType,
                        OnDeleteDeviceListener { id, type ->
                            if (!viewModel.deleteDevice(id, type)) {
                                // Per deleteDevice's contract, false means deletion could not be
                                // started, so a connectivity toast is shown; the activity is
                                // looked up again here because the callback runs later than the
                                // dialog was opened.
                                activity?.toastShort(R.string.connect_to_internet)
                            }
                        }
                    )
                }
                true
            }
            R.id.device_edit -> {
                activity?.let {
                    // The editor is chosen by the numeric deviceType, not by class: the two listed
                    // codes get specialised editors with their extra fields, and every other code
                    // goes to the generic editor with id, name, parent, mac and type.
                    when (device.deviceType) {
                        // Eagle meter
                        350 -> {
                            // This cast requires a device with this type code to be an EagleMeter
                            // instance; any other class would throw ClassCastException.
                            val eagleMeter = device as EagleMeter
                            EditMeterActivity.start(
                                it,
                                eagleMeter.id,
                                eagleMeter.name,
                                eagleMeter.parent,
                                eagleMeter.mac,
                                eagleMeter.deviceType,
                                eagleMeter.mdl,
                                eagleMeter.mfg,
                                eagleMeter.url
                            )
                        }
                        // Camera
                        0 -> {
                            // Same rule as above: type code 0 must belong to a Camera instance for
                            // the cast to succeed.
                            val camera = device as Camera
                            EditCameraActivity.start(
                                it,
                                camera.id,
                                camera.name,
                                camera.model,
                                camera.parent,
                                camera.ipAddress,
                                camera.port,
                                camera.username,
                                camera.userPassword
                            )
                        }
                        else -> {
                            EditDeviceActivity.start(
                                it,
                                device.id,
                                device.name,
                                device.parent,
                                device.mac,
                                device.deviceType
                            )
                        }
                    }
                }
                true
            }
            else -> false
        }
    }

    // Branches are tested in order against the runtime class and only the first match starts a
    // screen; a device of any other class opens nothing, and no context means nothing opens
    // either.
    private fun deviceClick(device: Device) {
        context?.let {
            when (device) {
                is ThermostatCt -> {
                    // Each detail screen gets the device's parent as groupId, plus its credentials
                    // and mac, so it can address the device without reloading it.
                    ThermostatCtActivity.start(
                        context = it,
                        cls = ThermostatCtActivity::class.java,
                        id = device.id,
                        type = device.deviceType,
                        name = device.name,
                        email = device.email,
                        password = device.password,
                        groupId = device.parent,
                        mac = device.mac
                    )
                }
                is ThermostatPtac -> {
                    ThermostatPtacActivity.start(
                        context = it,
                        cls = ThermostatPtacActivity::class.java,
                        id = device.id,
                        type = device.deviceType,
                        name = device.name,
                        email = device.email,
                        password = device.password,
                        groupId = device.parent,
                        mac = device.mac
                    )
                }
                is ThermostatMitsubishi -> {
                    ThermostatMitsubishiActivity.start(
                        context = it,
                        cls = ThermostatMitsubishiActivity::class.java,
                        id = device.id,
                        type = device.deviceType,
                        name = device.name,
                        email = device.email,
                        password = device.password,
                        groupId = device.parent,
                        mac = device.mac
                    )
                }
                is ThermostatEmerson -> {
                    ThermostatEmersonActivity.start(
                        context = it,
                        cls = ThermostatEmersonActivity::class.java,
                        id = device.id,
                        type = device.deviceType,
                        name = device.name,
                        email = device.email,
                        password = device.password,
                        groupId = device.parent,
                        mac = device.mac
                    )
                }
                is WaterHeater -> {
                    WaterHeaterActivity.start(
                        context = it,
                        cls = WaterHeaterActivity::class.java,
                        id = device.id,
                        type = device.deviceType,
                        name = device.name,
                        email = device.email,
                        password = device.password,
                        groupId = device.parent,
                        mac = device.mac
                    )
                }
                is EVCharger -> {
                    EVChargerActivity.start(
                        context = it,
                        cls = EVChargerActivity::class.java,
                        id = device.id,
                        type = device.deviceType,
                        name = device.name,
                        email = device.email,
                        password = device.password,
                        groupId = device.parent,
                        mac = device.mac
                    )
                }
                is PoolPump -> {
                    PoolPumpActivity.start(
                        context = it,
                        cls = PoolPumpActivity::class.java,
                        id = device.id,
                        type = device.deviceType,
                        name = device.name,
                        email = device.email,
                        password = device.password,
                        groupId = device.parent,
                        mac = device.mac
                    )
                }
                is NewSkySnap -> {
                    NewSkySnapActivity.start(
                        context = it,
                        cls = NewSkySnapActivity::class.java,
                        id = device.id,
                        type = device.deviceType,
                        name = device.name,
                        email = device.email,
                        password = device.password,
                        groupId = device.parent,
                        mac = device.mac
                    )
                }
                is Camera -> {
                    // Camera takes positional arguments and no deviceType.
                    CameraActivity.start(
                        it,
                        device.id,
                        device.name,
                        device.model,
                        device.parent,
                        device.ipAddress,
                        device.port,
                        device.username,
                        device.userPassword
                    )
                }
                is EagleMeter -> {
                    // The meter screen takes the same fields as the thermostat-style screens plus
                    // model, manufacturer and url.
                    MeterEagleActivity.start(
                        it,
                        MeterEagleActivity::class.java,
                        id = device.id,
                        type = device.deviceType,
                        name = device.name,
                        email = device.email,
                        password = device.password,
                        groupId = device.parent,
                        mac = device.mac,
                        mdl = device.mdl,
                        mfg = device.mfg,
                        url = device.url
                    )
                }
            }
        }
    }

    // Skipped when no activity is attached; resId must be a string resource sent by the view
    // model's showToastEvent.
    private fun showToast(@StringRes resId: Int) {
        activity?.toastShort(resId)
    }

    // Show and hide both go through the activity's fragment manager, so hide reaches a dialog
    // shown by an earlier call.
    private fun showDeletingProgress(isShow: Boolean) {
        if (isShow) {
            val message = getString(R.string.deleting)
            // The message is resolved here, so the view model only needs to send a Boolean.
            ProgressDialog.show(message, activity?.supportFragmentManager)
        } else {
            ProgressDialog.hide(activity?.supportFragmentManager)
        }
    }

    private fun changeProgressView(isShow: Boolean) {
        // Follows the view model's isLoading flag directly: true shows the bar and false hides it.
        if (isShow) progress_bat.show() else progress_bat.hide()
    }
}
