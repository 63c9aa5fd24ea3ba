/*
 * Shows the rows of one controller group in a list and opens the matching detail screen when a
 * device row is chosen. build stores a Uri and an int type in the fragment arguments, and
 * onActivityCreated reads them back through the uri and type getters and passes them to
 * getCtlGroupDetails. That call's LiveData feeds the adapter through a diff. Separate single-shot
 * events from the view model drive the progress bar, toasts, device screens and the replacement of
 * the controller row. The injected factory must be set by onDaggerComponentReady before the lazy
 * viewModel is first read.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.R
import com.jalraren.android.di.component.CtlGroupDetailsComponent
import com.jalraren.android.di.component.DaggerCtlGroupDetailsComponent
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
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.adapter.base.BaseRecyclerAdapter
import com.jalraren.android.ui.base.fr.BaseVMFragment
import kotlinx.android.synthetic.main.fr_ctl_group_details.*
import javax.inject.Inject

class CtlGroupDetailsFragment : BaseVMFragment<CtlGroupDetailsComponent, CtlGroupDetailsViewModel>() {

    companion object {
        // Adapter position of the controller item
        private const val CONTROLLER_POSITION = 1

        /**
         * Writes the Uri under "uri" and the type under "type". The uri and type getters read
         * these same keys, so renaming a key on one side only makes the fragment fall back to
         * Uri.EMPTY and 0.
         */
        @JvmStatic
        fun build(uri: Uri, type: Int): CtlGroupDetailsFragment {
            return CtlGroupDetailsFragment().apply {
                Bundle().also {
                    it.putParcelable("uri", uri)
                    it.putInt("type", type)
                    arguments = it
                }
            }
        }
    }

    /**
     * Set by daggerComponent.inject in onDaggerComponentReady. Reading viewModel before that
     * throws, because this lateinit field is still unset.
     */
    @Inject
    lateinit var vmFactory: CtlGroupDetailsViewModel.Factory

    override fun getLayoutRes() = R.layout.fr_ctl_group_details

    /**
     * Created on first access, so vmFactory is only needed then. ViewModelProviders returns the
     * same instance for this fragment across configuration changes.
     */
    override val viewModel: CtlGroupDetailsViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(CtlGroupDetailsViewModelImpl::class.java)
    }

    /**
     * Lazy because context is null until the fragment is attached. The adapter gets the context
     * present at first use in onActivityCreated.
     */
    private val baseRecyclerAdapter by lazy {
        BaseRecyclerAdapter(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        recycler_view.adapter = baseRecyclerAdapter
        // With no item animator, whole-list diffs and single-row replacements update without
        // change animations.
        recycler_view.itemAnimator = null

        // Every observer is bound to the fragment's lifecycle, so events arriving while it is
        // stopped are not delivered to these handlers.
        viewModel.isLoading.observe(this, Observer(this@CtlGroupDetailsFragment::onProgressState))

        viewModel.startDeviceDetailsEvent.observe(
            this, Observer(this@CtlGroupDetailsFragment::deviceClick)
        )
        viewModel.resetControllerEvent.observe(
            this, Observer(this@CtlGroupDetailsFragment::resetController)
        )
        viewModel.toastEvent.observe(
            this@CtlGroupDetailsFragment, Observer(this@CtlGroupDetailsFragment::toastEvent)
        )

        // Runs on each onActivityCreated, for example after a rotation, so the list is requested
        // and observed again each time. The loading argument keeps its default of false.
        viewModel.getCtlGroupDetails(uri, type).observe(
            this, Observer(this@CtlGroupDetailsFragment::updateRecyclerAdapter)
        )
    }

    override fun initDaggerComponent(): CtlGroupDetailsComponent {
        return DaggerCtlGroupDetailsComponent.builder()
            .appComponent(appComponent)
            .build()
    }

    override fun onDaggerComponentReady(daggerComponent: CtlGroupDetailsComponent) {
        daggerComponent.inject(this)
    }

    /**
     * strInt is a string resource id. Nothing is shown when the fragment has no activity.
     */
    private fun toastEvent(strInt: Int) {
        activity?.toastShort(strInt)
    }

    /**
     * Picks the detail activity by the device's runtime class. Eight branches pass id, deviceType,
     * name, email, password, parent and mac. Camera passes its model, ipAddress, port, username
     * and userPassword instead. EagleMeter adds mdl, mfg and url. Any other Device is ignored, and
     * nothing opens while context is null.
     */
    private fun deviceClick(device: Device) {
        context?.let {
            when (device) {
                is ThermostatCt -> {
                    ThermostatCtActivity.start(
                        it, ThermostatCtActivity::class.java, device.id, device.deviceType, device.name, device.email,
                        device.password, device.parent, device.mac
                    )
                }
                is ThermostatPtac -> {
                    ThermostatPtacActivity.start(
                        it, ThermostatPtacActivity::class.java, device.id, device.deviceType, device.name, device.email,
                        device.password, device.parent, device.mac
                    )
                }
                is ThermostatMitsubishi -> {
                    ThermostatMitsubishiActivity.start(
                        it, ThermostatMitsubishiActivity::class.java, device.id, device.deviceType, device.name, device.email,
                        device.password, device.parent, device.mac
                    )
                }
                is ThermostatEmerson -> {
                    ThermostatEmersonActivity.start(
                        it, ThermostatEmersonActivity::class.java, device.id, device.deviceType, device.name, device.email,
                        device.password, device.parent, device.mac
                    )
                }
                is WaterHeater -> {
                    WaterHeaterActivity.start(
                        it, WaterHeaterActivity::class.java, device.id, device.deviceType, device.name, device.email,
                        device.password, device.parent, device.mac
                    )
                }
                is EVCharger -> {
                    EVChargerActivity.start(
                        it, EVChargerActivity::class.java, device.id, device.deviceType, device.name, device.email,
                        device.password, device.parent, device.mac
                    )
                }
                is PoolPump -> {
                    PoolPumpActivity.start(
                        it, PoolPumpActivity::class.java, device.id, device.deviceType, device.name, device.email,
                        device.password, device.parent, device.mac
                    )
                }
                is NewSkySnap -> {
                    NewSkySnapActivity.start(
                        it, NewSkySnapActivity::class.java, device.id, device.deviceType, device.name, device.email,
                        device.password, device.parent, device.mac
                    )
                }
                is Camera -> {
                    CameraActivity.start(
                        it, device.id, device.name, device.model, device.parent,
                        device.ipAddress, device.port, device.username, device.userPassword
                    )
                }
                is EagleMeter -> {
                    MeterEagleActivity.start(
                        it, MeterEagleActivity::class.java, device.id, device.deviceType, device.name, device.email,
                        device.password, device.parent, device.mac, device.mdl, device.mfg, device.url
                    )
                }
                else -> {
                }
            }
        }
    }

    /**
     * Swaps only the row at CONTROLLER_POSITION, the second row, and leaves the rest of the list
     * as it is. A null item changes nothing. The list must already hold a row at that position.
     */
    private fun resetController(controllerItem: BaseListItem?) {
        controllerItem?.let {
            baseRecyclerAdapter.replaceElementByPos(it, CONTROLLER_POSITION)
        }
    }

    /**
     * Each emission is handed whole to the adapter's diff-based replacement, so every emission has
     * to be the complete list of rows.
     */
    private fun updateRecyclerAdapter(items: List<BaseListItem>) {
        baseRecyclerAdapter.replaceElementsWithDiffUtil(items, false)
    }

    /**
     * Shows the progress bar while the view model reports loading and hides it otherwise.
     */
    private fun onProgressState(state: Boolean) {
        if (state)
            progress_bat.show() else progress_bat.hide()
    }

    /**
     * Falls back to Uri.EMPTY when there are no arguments or no "uri" entry. This matches the
     * default of getCtlGroupDetails.
     */
    private val uri: Uri
        get() = arguments?.getParcelable<Uri>("uri") ?: Uri.EMPTY

    /**
     * getInt gives 0 for a missing key, so 0 is used both without arguments and without a "type"
     * entry. This differs from the -1 default of getCtlGroupDetails.
     */
    private val type: Int
        get() = arguments?.getInt("type") ?: 0
}
