/*
 * Shows one group's contents as a list of subgroups and devices, with a floating menu for adding
 * things to that group. The group id and path come from the arguments set by build. Dagger injects
 * the view model factory, and the view model then supplies a loading flag, the list items and
 * click events that this fragment observes. A subgroup click opens another group screen, and a
 * device click opens the details screen that matches the device's concrete type. The search filter
 * and the menu's open state go into the saved-state bundle, and a restored filter is used by the
 * first data load.
 */
package com.jalraren.android.ui.fragment.group_details

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerGroupDetailsComponent
import com.jalraren.android.di.component.GroupDetailsComponent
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
import com.jalraren.android.domain.enums.ScreenType
import com.jalraren.android.extension.hide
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
import com.jalraren.android.ui.listener.SearchableListFragment
import com.jalraren.android.ui.listener.ToolbarProvider
import com.jalraren.android.ui.listener.base.OnEntityClickListener
import com.jalraren.android.ui.view.fab_menu.GroupsFabMenu
import kotlinx.android.synthetic.main.fr_group_details.view.*
import javax.inject.Inject

/**
 * Implements SearchableListFragment, whose search and scrollToTop are how a host filters and
 * scrolls this list.
 */
class GroupDetailsFragment : BaseVMFragment<GroupDetailsComponent, GroupDetailsViewModel>(),
    SearchableListFragment {

    /**
     * Set by daggerComponent.inject in onDaggerComponentReady; it must be set before viewModel is
     * first read, or the lateinit access throws.
     */
    @Inject
    lateinit var vmFactory: GroupDetailsViewModel.Factory

    /**
     * Created on first access and scoped to this fragment through ViewModelProviders.of(this,
     * ...); the Impl class is requested even though the property is typed as the interface.
     */
    override val viewModel: GroupDetailsViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(GroupDetailsViewModelImpl::class.java)
    }

    /**
     * Built on its first use in onActivityCreated, so it takes the context of the attached host.
     */
    private val baseRecyclerAdapter by lazy { BaseRecyclerAdapter(context) }

    /**
     * Stays null when the host does not implement ToolbarProvider, and then the toolbar is never
     * handed to the host.
     */
    private var toolbarProvider: ToolbarProvider? = null
    /**
     * Restored from the "fabMenuOpen" key; initFabButtons reads it to reopen the menu without
     * animation.
     */
    private var isFabMenuOpen = false
    /**
     * The current search text, saved under "searchRequest" so that it survives recreation.
     */
    private var filter: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarProvider) {
            toolbarProvider = context
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // These fields are restored here, before initFabButtons and updateData read them further
        // down.
        if (savedInstanceState != null) {
            isFabMenuOpen = savedInstanceState.getBoolean("fabMenuOpen")
            filter = savedInstanceState.getString("searchRequest") ?: ""
        }

        // The title and toolbar are set only when the host is a ToolbarProvider and the layout has
        // a toolbar view.
        if (this.toolbarProvider != null && requireView().toolbar != null) {
            requireView().toolbar.title = getGroupPath()
            this.toolbarProvider?.setToolbar(requireView().toolbar)
        }
        requireView().recycler_view.adapter = baseRecyclerAdapter
        // With no item animator, diffed list updates are applied without change animations.
        requireView().recycler_view.itemAnimator = null
        requireView().recycler_view.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // For example, scrolling down by 12 px (dy = 12) while the menu is visible hides
                // it, and scrolling up (dy = -12) while it is hidden shows it again; dy = 0
                // changes nothing.
                val isFabMenuShown = requireView().fr_fab_menu.isShown
                if (dy > 0 && isFabMenuShown) {
                    requireView().fr_fab_menu.hide()
                } else if (dy < 0 && !isFabMenuShown) {
                    requireView().fr_fab_menu.show()
                }
            }
        })
        initFabButtons()

        viewModel.apply {
            // The fragment is the lifecycle owner for these LiveData observers, so they only
            // deliver while the fragment is started and are removed when it is destroyed.
            isLoading.observe(this@GroupDetailsFragment, Observer { it -> onProgressState(it) })
            itemsData.observe(this@GroupDetailsFragment, Observer { items -> updateRecyclerAdapter(items) })
            subgroupClickEvent.observe(
                this@GroupDetailsFragment,
                Observer { group ->
                    onSubgroupClick(
                        group
                    )
                })
            deviceClickEvent.observe(
                this@GroupDetailsFragment,
                Observer { device -> onDeviceClick(device) }
            )
            // Loads with whatever filter is in the field at this point. It is an empty string
            // unless search() has already run or a saved filter was restored.
            updateData(getGroupId(), filter)
        }
    }

    /**
     * Reads the same two keys as onActivityCreated; with a null bundle, both fields keep the
     * values they already hold.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            isFabMenuOpen = savedInstanceState.getBoolean("fabMenuOpen")
            filter = savedInstanceState.getString("searchRequest") ?: ""
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the menu's actual visibility rather than isFabMenuOpen, and saves false when the
        // view is already gone.
        outState.putBoolean("fabMenuOpen", view?.fr_fab_menu?.isVisible ?: false)
        outState.putString("searchRequest", filter)
        super.onSaveInstanceState(outState)
    }

    override fun scrollToTop() {
        requireView().recycler_view.smoothScrollToPosition(0)
    }

    override fun search(text: String) {
        // The text is stored first so that it is saved on recreation and sent to the view model;
        // searches go through updateFilter, while the initial load uses updateData.
        filter = text
        viewModel.updateFilter(getGroupId(), filter)
    }

    /**
     * Builds the component on top of appComponent, which this class does not declare itself.
     */
    override fun initDaggerComponent(): GroupDetailsComponent =
        DaggerGroupDetailsComponent.builder()
            .appComponent(appComponent)
            .build()

    override fun onDaggerComponentReady(daggerComponent: GroupDetailsComponent) {
        // This injection sets vmFactory, which the viewModel lazy block needs.
        daggerComponent.inject(this)
    }

    private fun onSubgroupClick(group: Group) {
        // Does nothing when the fragment is detached and context is null; otherwise it passes the
        // subgroup's id and name to the new screen.
        context?.also { GroupDetailsActivity.start(it, group.id, group.name) }
    }

    //переход на экран прибора для соответствующей модели
    private fun onDeviceClick(device: Device) {
        // Inside apply, this is the Context passed first to every start call. A device that
        // matches none of these types opens nothing, and because these are is checks, the first
        // matching branch wins. Most branches pass the same id, type, name, email, password,
        // parent and mac; Camera passes its model, address, port and login instead, and EagleMeter
        // adds mdl, mfg and url.
        context?.apply {
            when (device) {
                is ThermostatCt -> {
                    ThermostatCtActivity.start(
                        this,
                        ThermostatCtActivity::class.java,
                        device.id,
                        device.deviceType,
                        device.name,
                        device.email,
                        device.password,
                        device.parent,
                        device.mac
                    )
                }
                is ThermostatPtac -> {
                    ThermostatPtacActivity.start(
                        this,
                        ThermostatPtacActivity::class.java,
                        device.id,
                        device.deviceType,
                        device.name,
                        device.email,
                        device.password,
                        device.parent,
                        device.mac
                    )
                }
                is ThermostatEmerson -> {
                    ThermostatEmersonActivity.start(
                        this,
                        ThermostatEmersonActivity::class.java,
                        device.id,
                        device.deviceType,
                        device.name,
                        device.email,
                        device.password,
                        device.parent,
                        device.mac
                    )
                }
                is ThermostatMitsubishi -> {
                    ThermostatMitsubishiActivity.start(
                        this,
                        ThermostatMitsubishiActivity::class.java,
                        device.id,
                        device.deviceType,
                        device.name,
                        device.email,
                        device.password,
                        device.parent,
                        device.mac
                    )
                }
                is WaterHeater -> {
                    WaterHeaterActivity.start(
                        this,
                        WaterHeaterActivity::class.java,
                        device.id,
                        device.deviceType,
                        device.name,
                        device.email,
                        device.password,
                        device.parent,
                        device.mac
                    )
                }
                is EVCharger -> {
                    EVChargerActivity.start(
                        this,
                        EVChargerActivity::class.java,
                        device.id,
                        device.deviceType,
                        device.name,
                        device.email,
                        device.password,
                        device.parent,
                        device.mac
                    )
                }
                is PoolPump -> {
                    PoolPumpActivity.start(
                        this,
                        PoolPumpActivity::class.java,
                        device.id,
                        device.deviceType,
                        device.name,
                        device.email,
                        device.password,
                        device.parent,
                        device.mac
                    )
                }
                is NewSkySnap -> {
                    NewSkySnapActivity.start(
                        this,
                        NewSkySnapActivity::class.java,
                        device.id,
                        device.deviceType,
                        device.name,
                        device.email,
                        device.password,
                        device.parent,
                        device.mac
                    )
                }
                is Camera -> {
                    CameraActivity.start(
                        this,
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
                    MeterEagleActivity.start(
                        this,
                        MeterEagleActivity::class.java,
                        device.id,
                        device.deviceType,
                        device.name,
                        device.email,
                        device.password,
                        device.parent,
                        device.mac,
                        device.mdl,
                        device.mfg,
                        device.url
                    )
                }
            }
        }
    }

    private fun updateRecyclerAdapter(items: List<BaseListItem>) {
        // Diffs against the current list instead of resetting it, without detecting moves.
        baseRecyclerAdapter.replaceElementsWithDiffUtil(items, false)
    }

    private fun onProgressState(state: Boolean) {
        // Driven by isLoading: true shows the progress view and false hides it.
        if (state) {
            requireView().progress_bat.show()
        } else {
            requireView().progress_bat.hide()
        }
    }

    private fun initFabButtons() {
        // Each screen is opened with getGroupId, so whatever is provisioned or added belongs to
        // the group on display; nothing opens if the fragment has no activity.
        requireView().fr_fab_menu.setOnShowScreen(object : OnEntityClickListener<ScreenType> {
            override fun onClick(type: ScreenType) {
                activity?.also {
                    when (type) {
                        ScreenType.AC_PROVISIONING -> ProvisionActivity.start(it, true, getGroupId())
                        ScreenType.AC_ADD_DEVICE -> AddDeviceActivity.start(it, getGroupId())
                        ScreenType.AC_ADD_GROUP -> AddGroupActivity.start(it, getGroupId())
                    }
                }
            }
        })
        // A menu restored as open is shown instantly instead of animated.
        if (isFabMenuOpen) requireView().fr_fab_menu.showWithoutAnim()
    }

    /**
     * Returns 0 when there are no arguments or no "groupId" key, for example on a fragment that
     * was not created through build.
     */
    private fun getGroupId(): Int = arguments?.getInt("groupId", 0) ?: 0

    /**
     * Empty when "groupPath" is absent, which leaves the toolbar title blank.
     */
    private fun getGroupPath(): String =
        arguments?.getString("groupPath") ?: ""

    override fun getLayoutRes(): Int = R.layout.fr_group_details

    companion object {
        @JvmStatic
        fun build(groupId: Int, groupPath: String): GroupDetailsFragment {
            return GroupDetailsFragment().apply {
                arguments = Bundle().apply {
                    putInt("groupId", groupId)
                    putString("groupPath", groupPath)
                }
            }
        }
    }
}
