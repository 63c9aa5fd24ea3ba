/*
 * Shows one PTAC thermostat's overview. initDevice records whether mode and hold are supported,
 * hands the device to the control view and fills the temperature, last-update and schedule labels.
 * The control view reports back through the five callback interfaces this fragment implements, and
 * each callback forwards to the view-model; mode and hold are dropped when unsupported. Scroll
 * changes and data staleness are relayed to the host activity when it implements
 * OnOverviewListener. vmFactory must be injected through onDaggerComponentReady before viewModel
 * is first read, because the lazy delegate uses it.
 */
package com.jalraren.android.ui.fragment.overview.thermostat.ptac

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders

import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerThPtacOverviewComponent
import com.jalraren.android.di.component.ThPtacOverviewComponent
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.show
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewFragment
import com.jalraren.android.ui.listener.OnOverviewListener
import com.jalraren.android.ui.view.thermostat.FanModeViewCallback
import com.jalraren.android.ui.view.thermostat.HoldViewCallback
import com.jalraren.android.ui.view.thermostat.ModeViewCallback
import com.jalraren.android.ui.view.thermostat.PtacThermostatControlView
import com.jalraren.android.ui.view.thermostat.SetpointViewCallback
import com.jalraren.android.ui.view.thermostat.UserOverrideViewCallback
import com.jalraren.android.util.TimeUtils

import kotlinx.android.synthetic.main.fr_th_ptac_overview.*

import java.util.Locale

import javax.inject.Inject

class ThPtacOverviewFragment :
        BaseOverviewFragment<ThPtacOverviewComponent, ThPtacOverviewViewModel>(),
        NestedScrollView.OnScrollChangeListener, FanModeViewCallback, HoldViewCallback,
        ModeViewCallback, UserOverrideViewCallback, SetpointViewCallback {

    /**
     * Set from the device in initDevice; while false, mode selections are ignored, including any
     * that arrive before a device has been loaded.
     */
    private var isModeSupport: Boolean = false
    /**
     * Same rule as isModeSupport, applied to hold toggles.
     */
    private var isHoldSupport: Boolean = false

    @Inject
    lateinit var vmFactory: ThPtacOverviewViewModel.Factory

    /**
     * Resolved on first access and then cached, scoped to this fragment so it survives
     * configuration changes; vmFactory must be able to create the Impl class requested here.
     */
    override val viewModel: ThPtacOverviewViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(ThPtacOverviewViewModelImpl::class.java)
    }

    override fun getLayoutRes(): Int =
        R.layout.fr_th_ptac_overview

    /**
     * Builds the component from the shared appComponent; the actual field injection happens in
     * onDaggerComponentReady.
     */
    override fun initDaggerComponent(): ThPtacOverviewComponent = DaggerThPtacOverviewComponent.builder()
            .appComponent(appComponent)
            .build()

    override fun onDaggerComponentReady(daggerComponent: ThPtacOverviewComponent) {
        daggerComponent.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Listeners are attached only once the views exist; this fragment itself serves as every
        // callback passed to the control view.
        fr_nested_scroll_view.setOnScrollChangeListener(this)
        control_view.setListeners(this, this, this, this, this)
    }

    override fun initDevice(device: Device) {
        // Any other device type is ignored and leaves the screen unchanged.
        if (device is ThermostatPtac) {
            // Support flags are updated before the control view gets the device, so callbacks from
            // this point on see the current flags.
            setModeSupport(device.mode)
            setHoldSupport(device.hold)

            setControlView(device)
            setTemperature(device.temperature)
            setLastUpdate(device.lastUpdate)
            setLastSentSchedule(device.lastSentSchedule)
        }
    }

    override fun onModeSelected(mode: Int) {
        // A device mode of -1 marks the feature as unsupported, and the selection is then not
        // sent.
        if (isModeSupport) {
            viewModel.setMode(mode)
        }
    }

    override fun onFanModeSelected(fanMode: Int) {
        viewModel.setFanMode(fanMode)
    }

    override fun onHoldChanged(isChecked: Boolean) {
        if (isHoldSupport) {
            viewModel.setHold(isChecked)
        }
    }

    /**
     * Unlike mode and hold, user override is forwarded with no support check.
     */
    override fun onUserOverrideChanged(isChecked: Boolean) {
        viewModel.updateUserOverride(isChecked)
    }

    override fun onSetpointChanged(heatTemperature: Float, coolTemperature: Float) {
        viewModel.setSetPoint(heatTemperature, coolTemperature)
    }

    /**
     * Does nothing if the fragment is detached or the activity does not implement
     * OnOverviewListener.
     */
    override fun onScrollChange(nestedScrollView: NestedScrollView, l: Int, t: Int, oldL: Int, oldT: Int) {
        activity?.let { if (it is OnOverviewListener) it.onScrollChange(l, t, oldL, oldT) }
    }

    private fun setTemperature(temperature: Float) {
        // Rounds to a whole number, so 21.6 shows as "22"; Locale.US keeps the digits and
        // formatting independent of the device locale.
        tv_temperature.text = String.format(Locale.US, "%.0f", temperature)
    }

    private fun setLastUpdate(lastUpdate: Long) {
        // Zero marks "never updated"; otherwise the label becomes the prefix, a space and the
        // formatted UTC time.
        if (lastUpdate == 0L) {
            tv_last_update.setText(R.string.last_update_never)
        } else {
            tv_last_update.setText(getString(R.string.last_update))
            tv_last_update.append(" ")
            tv_last_update.append(TimeUtils.getDateFromUTC(lastUpdate))
        }

        // Data older than ten minutes is shown in red and stops the ripple animation
        val isOutdated = (System.currentTimeMillis() - lastUpdate) >= 10 * 60 * 1000
        // The threshold is 10*60*1000 = 600000 ms, so a reading 540000 ms old stays white. A
        // lastUpdate of 0 always counts as outdated, since the difference is the whole current
        // epoch time.
        activity?.let { tv_last_update.setTextColor(ContextCompat.getColor(it, if (isOutdated) R.color.transparent_red else R.color.white)) }
        // The ripple runs only while the data is fresh.
        activity?.let { if (it is OnOverviewListener) it.onRippleAnimationState(!isOutdated) }
    }

    private fun setLastSentSchedule(lastSentScheduleName: String?) {
        tv_last_schedule.apply {
            when {
                // A null or empty name hides the label rather than showing the prefix with nothing
                // after it.
                lastSentScheduleName.isNullOrEmpty() -> hide()
                else -> {
                    show()
                    setText(R.string.last_sent_schedule)
                    append(" ")
                    append(lastSentScheduleName)
                }
            }
        }
    }

    private fun setControlView(device: ThermostatPtac) {
        control_view.setThermostat(device)
    }

    private fun setModeSupport(mode: Int) {
        // -1 is the unsupported marker; any other value, including 0, counts as supported.
        isModeSupport = (mode != -1)
    }

    private fun setHoldSupport(hold: Int) {
        isHoldSupport = (hold != -1)
    }

    companion object {

        /**
         * Stores the thermostat id under the "deviceId" argument key; arguments are kept when the
         * system recreates the fragment.
         */
        fun build(thermostatId: Int): ThPtacOverviewFragment {
            val fragment = ThPtacOverviewFragment()
            val bundle = Bundle()
            bundle.putInt("deviceId", thermostatId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
