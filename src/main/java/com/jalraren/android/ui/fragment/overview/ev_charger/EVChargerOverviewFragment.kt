/*
 * Shows one EV charger's state in a scrollable overview and forwards user input to the view model.
 * Dagger builds a component from appComponent and injects vmFactory, which the lazy viewModel then
 * uses, so injection has to happen before viewModel is first read. onActivityCreated wires the
 * power spinner and both switches to view model calls, while initDevice pushes charger values back
 * into those same views. Scroll offsets are relayed to the host activity when it implements
 * OnOverviewListener.
 */
package com.jalraren.android.ui.fragment.overview.ev_charger

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerEVChargerOverviewComponent
import com.jalraren.android.di.component.EVChargerOverviewComponent
import com.jalraren.android.domain.entity.device.EVCharger
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.show
import com.jalraren.android.ui.SCNSpinner
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewFragment
import com.jalraren.android.ui.listener.OnOverviewListener
import com.jalraren.android.ui.listener.SimpleOnItemSelectedListener
import com.jalraren.android.util.DevicesUtils
import com.jalraren.android.util.StringArrayUtils
import com.jalraren.android.util.TimeUtils
import javax.inject.Inject

class EVChargerOverviewFragment : BaseOverviewFragment<EVChargerOverviewComponent, EVChargerOverviewViewModel>(),
    NestedScrollView.OnScrollChangeListener {

    companion object {
        /**
         * Puts the charger id into the arguments bundle under the key deviceId; attaching the
         * bundle before putInt works because the fragment keeps the same Bundle object.
         */
        fun build(evChargerId: Int): EVChargerOverviewFragment {

            val fragment = EVChargerOverviewFragment()

            val bundle = Bundle()
            fragment.arguments = bundle

            bundle.putInt("deviceId", evChargerId)

            return fragment
        }
    }

    @Inject
    lateinit var vmFactory: EVChargerOverviewViewModel.Factory

    /**
     * Created on first access and scoped to this fragment; the provider asks vmFactory for the
     * Impl class, so the factory has to be able to create that type.
     */
    override val viewModel: EVChargerOverviewViewModel by lazy {
        ViewModelProviders.of(this, vmFactory)[EVChargerOverviewViewModelImpl::class.java]
    }

    /**
     * Listeners are attached here, once the view exists; the spinner entries come from
     * power_level_list_2 and the selected position is sent unchanged as the power level. If
     * context is null, the spinner gets no adapter or listener.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val nestedScrollView: NestedScrollView = requireView().findViewById(R.id.fr_nested_scroll_view)
        nestedScrollView.setOnScrollChangeListener(this)

        context?.let { nonNullContext ->
            val powerSpinner = requireView().findViewById<SCNSpinner>(R.id.power_level_spinner)
            val powerAdapter = ArrayAdapter.createFromResource(nonNullContext, R.array.power_level_list_2, R.layout.item_spinner_3)
            powerSpinner.adapter = powerAdapter

            powerSpinner.onItemSelectedListener = object : SimpleOnItemSelectedListener() {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    super.onItemSelected(parent, view, position, id)
                    viewModel.powerLevel(position)
                }
            }
        }

        val loadShedSwitch = requireView().findViewById<SwitchCompat>(R.id.switch_on_off)
        loadShedSwitch.setOnCheckedChangeListener { _, checked ->
            viewModel.loadShed(checked)
        }

        val userOverrideSwitch = requireView().findViewById<SwitchCompat>(R.id.switch_user_override)
        userOverrideSwitch.setOnCheckedChangeListener { _, checked ->
            viewModel.updateUserOverride(checked)
        }
    }

    override fun initDaggerComponent(): EVChargerOverviewComponent {
        return DaggerEVChargerOverviewComponent.builder()
            .appComponent(appComponent)
            .build()
    }

    override fun onDaggerComponentReady(daggerComponent: EVChargerOverviewComponent) {
        daggerComponent.inject(this)
    }

    /**
     * Passes the raw offsets on unchanged; if the activity does not implement OnOverviewListener,
     * the scroll is ignored.
     */
    override fun onScrollChange(nestedScrollView: NestedScrollView, l: Int, t: Int, oldL: Int, oldT: Int) {
        if (activity is OnOverviewListener) {
            (activity as OnOverviewListener).onScrollChange(l, t, oldL, oldT)
        }
    }

    /**
     * Devices that are not EVCharger instances are ignored, leaving the views unchanged.
     */
    override fun initDevice(device: Device) {
        val evCharger = device as? EVCharger
        evCharger?.let {
            setPower(evCharger.power)
            setLastUpdate(evCharger.lastUpdate)
            setOperationalState(evCharger.operationalState)
            setSwitchOnOrOff(evCharger.on)
            setUserOverrideSwitch(evCharger.userOverride)
            setPowerLevel(evCharger.powerLevel)
        }
    }

    private fun setPower(currentTemperature: Float) {
        val powerTextView = requireView().findViewById<AppCompatTextView>(R.id.tv_power)
        powerTextView.text = DevicesUtils.floatToUS(currentTemperature, 0)
    }

    /**
     * A value of 0 shows the never text, yet the age check still runs: now minus 0 exceeds the
     * limit, so the text turns red and the ripple animation is switched off. An update 5 minutes
     * old, 300000 ms, stays white with the ripple on.
     */
    private fun setLastUpdate(lastUpdate: Long) {
        val lastUpdateTextView = requireView().findViewById<TextView>(R.id.tv_last_update)
        if (lastUpdate == 0L) {
            lastUpdateTextView.setText(R.string.last_update_never)
        } else {
            lastUpdateTextView.text = getString(R.string.last_update)
            lastUpdateTextView.append(" ")
            lastUpdateTextView.append(TimeUtils.getDateFromUTC(lastUpdate))
        }

        // Data older than ten minutes is treated as outdated
        val outdatedLastUpdate = (System.currentTimeMillis() - lastUpdate) >= 600000L
        activity?.let {
            lastUpdateTextView.setTextColor(
                ContextCompat.getColor(
                    it,
                    when {
                        outdatedLastUpdate -> R.color.transparent_red
                        else -> R.color.white
                    }
                )
            )
            if (it is OnOverviewListener) {
                it.onRippleAnimationState(!outdatedLastUpdate)
            }
        }
    }

    /**
     * Text and tint both come from StringArrayUtils for the same state value; all of this is
     * skipped when the fragment has no context.
     */
    private fun setOperationalState(operationalState: Int) {
        context?.let { nonNullContext ->

            val operationalStateTextView = requireView().findViewById<TextView>(R.id.tv_operational_state)
            operationalStateTextView.text = StringArrayUtils.getOperationalState(nonNullContext, operationalState)

            val operationalStateImageView = requireView().findViewById<ImageView>(R.id.iv_operational_state)
            operationalStateImageView.setColorFilter(
                StringArrayUtils.getOperationalStateColor(
                    nonNullContext,
                    operationalState
                )
            )

            val operationalStateLayout = operationalStateImageView
            // The state indicator is hidden for operational state 13
            when (operationalState) {
                13 -> operationalStateLayout.hide()
                else -> operationalStateLayout.show()
            }
        }
    }

    /**
     * The stored power level is used directly as the spinner position, matching how onItemSelected
     * sends the position to the view model, so a changed selection may call viewModel.powerLevel
     * again.
     */
    private fun setPowerLevel(powerLevel: Int) {
        val powerSpinner = requireView().findViewById<SCNSpinner>(R.id.power_level_spinner)
        powerSpinner?.setSelection(powerLevel)
    }

    /**
     * Only a state equal to 1 counts as on. Setting isChecked to a new value runs the listener
     * from onActivityCreated, which calls viewModel.loadShed. When the state differs from the
     * shown one, jumpDrawablesToCurrentState makes the switch snap instead of animating; a state
     * of 2 reads as off, yet since prevState 0 differs from 2 the jump still runs.
     */
    private fun setSwitchOnOrOff(state: Int) {
        val onOffSwitch = requireView().findViewById<SwitchCompat>(R.id.switch_on_off)
        val prevState = if (onOffSwitch.isChecked) 1 else 0
        onOffSwitch.isChecked = state == 1
        if (prevState != state) {
            onOffSwitch.jumpDrawablesToCurrentState()
        }
    }

    /**
     * Same rule as setSwitchOnOrOff: only 1 means on, and a real change reaches
     * viewModel.updateUserOverride through the switch listener.
     */
    private fun setUserOverrideSwitch(state: Int) {
        val userOverrideSwitch = requireView().findViewById<SwitchCompat>(R.id.switch_user_override)
        val prevState = if (userOverrideSwitch.isChecked) 1 else 0
        userOverrideSwitch.isChecked = state == 1
        if (prevState != state) {
            userOverrideSwitch.jumpDrawablesToCurrentState()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fr_ev_charger_overview
    }
}
