/*
 * Shows one water heater's readings on an overview screen and sends the user override switch back
 * to the view model. Dagger injects vmFactory, and the view model is built lazily from it.
 * initDevice fills every row when it receives a WaterHeater. Each setter finds its views by id
 * through requireView, so the fragment's view must already exist. Scroll changes and whether the
 * last update is recent are passed to the host activity only when it implements
 * OnOverviewListener.
 */
package com.jalraren.android.ui.fragment.overview.water_heater

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders

import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerWaterHeaterOverviewComponent
import com.jalraren.android.di.component.WaterHeaterOverviewComponent
import com.jalraren.android.domain.entity.device.WaterHeater
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.show
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewFragment
import com.jalraren.android.ui.listener.OnOverviewListener
import com.jalraren.android.util.DevicesUtils
import com.jalraren.android.util.StringArrayUtils
import com.jalraren.android.util.TimeUtils

import javax.inject.Inject

class WaterHeaterOverviewFragment : BaseOverviewFragment<WaterHeaterOverviewComponent, WaterHeaterOverviewViewModel>(),
        NestedScrollView.OnScrollChangeListener {

    @Inject
    lateinit var vmFactory: WaterHeaterOverviewViewModel.Factory

    override fun getLayoutRes(): Int = R.layout.fr_water_heater_overview

    /**
     * vmFactory is lateinit, so reading viewModel before onDaggerComponentReady has injected it
     * throws, and a failed lazy initializer runs again on the next read.
     */
    override val viewModel: WaterHeaterOverviewViewModel
            by lazy { ViewModelProviders.of(this, vmFactory)[WaterHeaterOverviewViewModelImpl::class.java] }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Listeners are attached after super so that requireView can find the inflated layout.
        requireView().findViewById<NestedScrollView>(R.id.fr_nested_scroll_view)
                .setOnScrollChangeListener(this)

        requireView().findViewById<SwitchCompat>(R.id.switch_user_override)
                .setOnCheckedChangeListener { _, isChecked ->
                    viewModel.updateUserOverride(isChecked)
                }
    }

    override fun initDaggerComponent(): WaterHeaterOverviewComponent {
        return DaggerWaterHeaterOverviewComponent.builder()
                .appComponent(appComponent)
                .build()
    }

    override fun onDaggerComponentReady(daggerComponent: WaterHeaterOverviewComponent) {
        daggerComponent.inject(this)
    }

    /**
     * Any Device that is not a WaterHeater is ignored and leaves the views unchanged.
     */
    override fun initDevice(device: Device) {
        if (device is WaterHeater) {
            setPower(currentTemperature = device.power)
            setLastUpdate(device.lastUpdate)
            setOperationalState(state = device.operationalState)
            setUserOverrideSwitch(state = device.userOverride)
            setCapacity(device.capacity, device.deviceType)
            setSensor1(device.sensor1.toFloat())
            setSensor2(device.sensor2.toFloat())
            setLastSentSchedule(device.lastSentSchedule)
        }
    }

    /**
     * If the host activity does not implement OnOverviewListener, the scroll event is dropped.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int,
                                oldScrollX: Int, oldScrollY: Int) {
        (activity as? OnOverviewListener)?.onScrollChange(scrollX, scrollY, oldScrollX, oldScrollY)
    }

    private fun setPower(currentTemperature: Float) {
        requireView().findViewById<AppCompatTextView>(R.id.tv_power).apply {
            text = DevicesUtils.floatToUS(currentTemperature, 0)
        }
    }

    private fun setLastUpdate(lastUpdate: Long) {
        // A timestamp of 0 shows the never-updated text instead of a date.
        if (lastUpdate == 0.toLong()) {
            requireView().findViewById<TextView>(R.id.tv_last_update).text = getString(R.string.last_update_never)
        } else {
            requireView().findViewById<TextView>(R.id.tv_last_update).apply {
                text = getString(R.string.last_update)
            }
            requireView().findViewById<TextView>(R.id.tv_last_update).append(" ")
            requireView().findViewById<TextView>(R.id.tv_last_update).append(TimeUtils.getDateFromUTC(lastUpdate))
        }
        // The threshold is 600,000 ms, so an update 5 minutes old (300,000 ms) stays white and
        // keeps the ripple on. A zero timestamp always counts as old and turns red.
        val isOld = System.currentTimeMillis() - lastUpdate >= 10 * 60_000 // is old in 10 minutes
        // The colour is set only while a context is attached, but the ripple state is still
        // reported.
        context?.let { ctx ->
            requireView().findViewById<TextView>(R.id.tv_last_update)
                    .setTextColor(ContextCompat.getColor(ctx, if (isOld) R.color.transparent_red else R.color.white))
        }
        (activity as? OnOverviewListener)?.onRippleAnimationState(!isOld)
    }

    private fun setLastSentSchedule(lastSentScheduleName: String?) {
        requireView().findViewById<TextView>(R.id.tv_last_schedule).apply {
            // A null or empty name hides the row rather than showing only the label.
            if (lastSentScheduleName.isNullOrEmpty()) {
                hide()
            } else {
                show()
                text = getString(R.string.last_sent_schedule)
                append(" ")
                append(lastSentScheduleName)
            }
        }
    }

    private fun setOperationalState(state: Int) {
        // Nothing is updated while the fragment has no context.
        context?.let { ctx ->
            requireView().findViewById<TextView>(R.id.tv_operational_state)
                    .text = StringArrayUtils.getOperationalState(ctx, state)

            requireView().findViewById<ImageView>(R.id.iv_operational_state)
                    .setColorFilter(StringArrayUtils.getOperationalStateColor(ctx, state))

            // State 13 keeps the text and colour but hides the icon.
            if (state == 13) {
                requireView().findViewById<ImageView>(R.id.iv_operational_state).hide()
            } else {
                requireView().findViewById<ImageView>(R.id.iv_operational_state).show()
            }
        }
    }

    private fun setUserOverrideSwitch(state: Int) {
        requireView().findViewById<SwitchCompat>(R.id.switch_user_override).let {
            // Setting isChecked also runs the listener from onActivityCreated, which passes the
            // new value to updateUserOverride.
            val wasChecked = if (it.isChecked) 1 else 0
            it.isChecked = state == 1
            // Only state 1 checks the switch. When the old value differs, for example checked (1)
            // and state 0, jumpDrawablesToCurrentState skips the toggle animation. A state such as
            // 2 always differs from 0 or 1.
            if (wasChecked != state) {
                it.jumpDrawablesToCurrentState()
            }
        }
    }

    private fun setCapacity(capacity: Float, deviceType: Int) {
        // A device type of 0x05 hides the whole capacity row.
        if (deviceType == 0x05) {
            requireView().findViewById<LinearLayout>(R.id.capacity_container).hide()
        } else {
            requireView().findViewById<LinearLayout>(R.id.capacity_container).show()
            requireView().findViewById<TextView>(R.id.tv_capacity).apply {
                text = DevicesUtils.floatToUS(capacity, 0)
            }
        }
    }

    private fun setSensor1(sensor1: Float) {
        // A reading of exactly 32768 hides the sensor 1 row. Any other value is shown as its Float
        // string, such as 21.0.
        if (sensor1 == 32768f) {
            requireView().findViewById<LinearLayout>(R.id.sensor_1_container).hide()
        } else {
            requireView().findViewById<LinearLayout>(R.id.sensor_1_container).show()
            requireView().findViewById<TextView>(R.id.tv_sensor_1).text = sensor1.toString()
        }
    }

    private fun setSensor2(sensor2: Float) {
        // Uses the same 32768 rule as sensor 1 for the second row.
        if (sensor2 == 32768f) {
            requireView().findViewById<LinearLayout>(R.id.sensor_2_container).hide()
        } else {
            requireView().findViewById<LinearLayout>(R.id.sensor_2_container).show()
            requireView().findViewById<TextView>(R.id.tv_sensor_2).text = sensor2.toString()
        }
    }

    companion object {
        /**
         * The id is stored in arguments under the key deviceId, and arguments are kept when the
         * fragment is recreated.
         */
        fun build(waterHeaterId: Int): WaterHeaterOverviewFragment {
            return WaterHeaterOverviewFragment().apply {
                arguments = Bundle().apply { putInt("deviceId", waterHeaterId) }
            }
        }
    }

}
