/*
 * Shows a searchable list of groups and devices, driven by a view model that comes from a
 * Dagger-injected factory. The fragment observes four streams from the view model: a loading flag,
 * list items, a group-open event and a device-open event. It pushes list items into a diff-based
 * recycler adapter and starts the matching detail activity for each event. A toolbar search item
 * sends each trimmed query to the view model as a filter. A floating menu opens the add-group,
 * add-device and provisioning screens. Menu visibility, search expansion and the filter are saved
 * to the instance state bundle and read back in onCreate, before the options menu and the menu
 * buttons are built.
 */
package com.jalraren.android.ui.fragment.group

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerGroupsComponent
import com.jalraren.android.di.component.GroupsComponent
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
import com.jalraren.android.domain.enums.ScreenType
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.hideKeyboard
import com.jalraren.android.extension.show
import com.jalraren.android.ui.activity.AddDeviceActivity
import com.jalraren.android.ui.activity.AddGroupActivity
import com.jalraren.android.ui.activity.ProvisionActivity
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
import com.jalraren.android.ui.activity.group_details.GroupDetailsActivity
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.adapter.base.BaseRecyclerAdapter
import com.jalraren.android.ui.base.fr.BaseVMFragment
import com.jalraren.android.ui.listener.ToolbarProvider
import com.jalraren.android.ui.listener.base.OnEntityClickListener
import com.jalraren.android.ui.view.fab_menu.GroupsFabMenu

import kotlinx.android.synthetic.main.fr_groups.view.*

import javax.inject.Inject

/**
 * The fragment implements both search interfaces itself, so query text and expand or collapse
 * callbacks all arrive here.
 */
class GroupsFragment : BaseVMFragment<GroupsComponent, GroupsViewModel>(),
        SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {

    /**
     * This is set only by inject in onDaggerComponentReady, so viewModel must not be read before
     * injection has run.
     */
    @Inject
    lateinit var vmFactory: GroupsViewModel.Factory

    override val viewModel: GroupsViewModel by lazy {
        // The instance is requested as GroupsViewModelImpl and exposed as GroupsViewModel. Because
        // it is scoped to this fragment, the same instance is returned on every access.
        ViewModelProviders.of(this, vmFactory).get(GroupsViewModelImpl::class.java)
    }

    private val baseRecyclerAdapter: BaseRecyclerAdapter by lazy {
        // The adapter is created on first access, which happens in onActivityCreated, so a context
        // is available by then.
        BaseRecyclerAdapter(context)
    }

    /**
     * If the layout has a toolbar, the host activity must implement ToolbarProvider, because this
     * field is assigned only in that case and is read in onActivityCreated.
     */
    private lateinit var toolbarProvider: ToolbarProvider
    /**
     * This holds the last trimmed query text. It is saved and restored so the search view can be
     * refilled after recreation.
     */
    private var filter = ""
    /**
     * This is true when the search item was expanded at save time, which makes onCreateOptionsMenu
     * expand it again.
     */
    private var hasSearchViewFocus = false
    private var searchView: SearchView? = null
    private var searchItem: MenuItem? = null
    private var isFabMenuOpen = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarProvider) toolbarProvider = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        if (savedInstanceState != null) {
            // These keys match the ones written in onSaveInstanceState. Missing keys fall back to
            // false, or to an empty string for the filter.
            isFabMenuOpen = savedInstanceState.getBoolean("fabMenuOpen")
            hasSearchViewFocus = savedInstanceState.getBoolean("hasFocus")
            filter = savedInstanceState.getString("searchRequest", "")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The check lets the layout omit a toolbar; in that case no title is set and no toolbar is
        // handed to the host.
        if (requireView().toolbar != null) {
            requireView().toolbar.title = getString(R.string.dr_groups)
            toolbarProvider.setToolbar(requireView().toolbar)
        }
        requireView().recycler_view.run {
            adapter = baseRecyclerAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val shown = requireView().fr_fab_menu.isShown
                    // Scrolling content up (dy > 0) hides a visible menu, and scrolling back down
                    // (dy < 0) shows a hidden one. When dy is 0, nothing changes.
                    if (dy > 0 && shown)
                        requireView().fr_fab_menu.hide()
                    else if (dy < 0 && !shown)
                        requireView().fr_fab_menu.show()
                }
            })
        }

        // This runs after onCreate has restored isFabMenuOpen, so a menu that was open before
        // recreation can reopen.
        initFabButtons()

        // The fragment is the lifecycle owner, so observers deliver values only while it is at
        // least started.
        viewModel.run {
            isLoading.observe(this@GroupsFragment, Observer { state ->
                changeProgressState(state)
            })
            itemsData.observe(this@GroupsFragment, Observer {
                updateRecyclerAdapter(it)
            })
            startGroupDetailsEvent.observe(this@GroupsFragment, Observer {
                // The pair carries the group id first and the group name second.
                startGroupDetailsActivity(it.first, it.second)
            })
            startDeviceDetailsEvent.observe(this@GroupsFragment, Observer {
                deviceClick(it)
            })
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val menu = requireView().findViewById<GroupsFabMenu>(R.id.fr_fab_menu)
        outState.run {
            // This records the menu view's current visibility, not the isFabMenuOpen field, so the
            // state survives even if the field is stale.
            putBoolean("fabMenuOpen", menu?.isVisible == true)
            putBoolean("hasFocus", searchItem?.isActionViewExpanded == true)
            putCharSequence("searchRequest", searchView?.query ?: "")
            // This write uses the same key as the line above, so the bundle keeps the filter
            // string, which is what onCreate reads.
            putString("searchRequest", filter)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        // This dismisses the soft keyboard whenever the fragment leaves the foreground.
        closeSearchViewKeyboard()
        super.onPause()
    }

    override fun initDaggerComponent(): GroupsComponent =
            DaggerGroupsComponent.builder().appComponent(this.appComponent).build()

    /**
     * Injection fills vmFactory; viewModel depends on it.
     */
    override fun onDaggerComponentReady(daggerComponent: GroupsComponent) {
        daggerComponent.inject(this)
    }

    override fun getLayoutRes(): Int = R.layout.fr_groups

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
        searchItem = menu.findItem(R.id.search)
        searchItem?.setOnActionExpandListener(this)
        // The non-null cast requires the search menu item to carry a SearchView as its action
        // view.
        searchView = searchItem?.actionView as SearchView
        // When the search icon is tapped, the view widens to the full toolbar width.
        searchView?.setOnSearchClickListener { it.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT }
        searchView?.setOnQueryTextListener(this)
        searchView?.queryHint = getString(R.string.sm_search_hint)
        // This re-expands search after recreation. setQuery with submit set to false refills the
        // saved text, and it also fires onQueryTextChange, which sends the filter to the view
        // model again. Dropping focus afterwards keeps the keyboard closed.
        if (hasSearchViewFocus) {
            searchItem?.expandActionView()
            searchView?.setQuery(filter, false)
            closeSearchViewKeyboard()
        }
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        searchView?.clearFocus()
        // Returning false leaves the SearchView's default submit handling in place. Clearing focus
        // hides the cursor after submit.
        return false
    }

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        // Returning true always allows the search item to collapse.
        return true
    }

    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        // Expanding search scrolls the list back to its first item, so filtered results are seen
        // from the top.
        requireView().recycler_view.smoothScrollToPosition(0);
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Each text change is trimmed and forwarded, so "  pump " becomes "pump". Returning false
        // keeps default handling.
        filter = newText.trim().toString()
        viewModel.updateFilter(filter)
        return false
    }

    private fun changeProgressState(state: Boolean) {
        // The progress view's visibility follows the view model's loading flag.
        if (state) requireView().progress_bat.show()
        else requireView().progress_bat.hide()
    }

    private fun closeSearchViewKeyboard() {
        searchView?.apply {
            // The keyboard is hidden and focus released only when the search view holds focus, so
            // calls from onPause and menu restore are harmless otherwise.
            if (hasFocus()) {
                hideKeyboard()
                clearFocus()
            }
        }
    }

    private fun initFabButtons() {
        requireView().fr_fab_menu.setOnShowScreen(object : OnEntityClickListener<ScreenType> {
            override fun onClick(type: ScreenType?) {
                activity?.let {
                    // Only these three screen types start an activity; any other value, including
                    // null, does nothing.
                    when (type) {
                        ScreenType.AC_ADD_GROUP -> AddGroupActivity.start(it, 0)
                        ScreenType.AC_ADD_DEVICE -> AddDeviceActivity.start(it, 0)
                        ScreenType.AC_PROVISIONING -> ProvisionActivity.start(it, true, 0)
                        else -> {}
                    }
                }
            }
        })
        if (isFabMenuOpen)
            // Skipping the animation makes a restored menu appear at once rather than animating in
            // on recreation.
            requireView().fr_fab_menu.showWithoutAnim()
    }

    private fun updateRecyclerAdapter(items: List<BaseListItem>) {
        // The adapter computes a diff against its current items and updates only the rows that
        // changed.
        baseRecyclerAdapter.replaceElementsWithDiffUtil(items, false)
    }

    private fun deviceClick(device: Device) {
        context?.let {
            // Branches are tried top to bottom, so the first matching type decides the screen. A
            // device of an unlisted type opens nothing. Camera and EagleMeter pass their own
            // fields instead of the shared argument list.
            when {
                device is ThermostatCt -> ThermostatCtActivity.start(it, ThermostatCtActivity::class.java, device.id, device.deviceType, device.name, device.email, device.password, device.parent, device.mac)
                device is ThermostatPtac -> ThermostatPtacActivity.start(it, ThermostatPtacActivity::class.java, device.id, device.deviceType, device.name, device.email, device.password, device.parent, device.mac)
                device is ThermostatMitsubishi -> ThermostatMitsubishiActivity.start(it, ThermostatMitsubishiActivity::class.java, device.id, device.deviceType, device.name, device.email, device.password, device.parent, device.mac)
                device is ThermostatEmerson -> ThermostatEmersonActivity.start(it, ThermostatEmersonActivity::class.java, device.id, device.deviceType, device.name, device.email, device.password, device.parent, device.mac)
                device is WaterHeater -> WaterHeaterActivity.start(it, WaterHeaterActivity::class.java, device.id, device.deviceType, device.name, device.email, device.password, device.parent, device.mac)
                device is EVCharger -> EVChargerActivity.start(it, EVChargerActivity::class.java, device.id, device.deviceType, device.name, device.email, device.password, device.parent, device.mac)
                device is PoolPump -> PoolPumpActivity.start(it, PoolPumpActivity::class.java, device.id, device.deviceType, device.name, device.email, device.password, device.parent, device.mac)
                device is NewSkySnap -> NewSkySnapActivity.start(it, NewSkySnapActivity::class.java, device.id, device.deviceType, device.name, device.email, device.password, device.parent, device.mac)
                device is Camera -> CameraActivity.start(it, device.id, device.name, device.model, device.parent, device.ipAddress, device.port, device.username, device.userPassword)
                device is EagleMeter -> MeterEagleActivity.start(it, MeterEagleActivity::class.java, device.id, device.deviceType, device.name, device.email, device.password, device.parent, device.mac, device.mdl, device.mfg, device.url)
            }
        }
    }

    private fun startGroupDetailsActivity(groupId: Int, groupName: String) {
        // If the fragment is detached and has no context, the event is ignored.
        context?.let {
            GroupDetailsActivity.start(it, groupId, groupName)
        }
    }

    companion object {

        @JvmStatic
        fun build(): GroupsFragment = GroupsFragment()

        const val TAG = "GroupsFragment"
    }
}
