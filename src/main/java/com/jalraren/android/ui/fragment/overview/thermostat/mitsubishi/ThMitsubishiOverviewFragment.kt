/*
 * Shows a Mitsubishi thermostat's status and lets the user change its heat and cool set points,
 * hold and user override. onActivityCreated wires the controls: plus/minus buttons go through two
 * OnPlusMinusListener objects and seek bars report progress, and all of these call the view model.
 * The view model publishes heatData and coolData, which flow back into setHeat and setCool.
 * initDevice fills the views from a ThermostatMitsubishi snapshot, and the muteListeners flag lets
 * device data move the hold switch without sending a hold command back.
 */
package com.jalraren.android.ui.fragment.overview.thermostat.mitsubishi

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders

import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerThMitsubishiOverviewComponent
import com.jalraren.android.di.component.ThMitsubishiOverviewComponent
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.domain.entity.device.thermostat.ThermostatMitsubishi
import com.jalraren.android.domain.enums.ButtonFuncType
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.show
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewFragment
import com.jalraren.android.ui.listener.OnOverviewListener
import com.jalraren.android.ui.listener.SimpleSeekBarChangeListener
import com.jalraren.android.ui.listener.device.OnPlusMinusListener
import com.jalraren.android.util.StringArrayUtils
import com.jalraren.android.util.TimeUtils

import kotlinx.android.synthetic.main.fr_th_mitsubishi_overview.*

import java.util.Locale

import javax.inject.Inject

/**
 * Implements NestedScrollView.OnScrollChangeListener so that scroll offsets of the content can be
 * passed on to the hosting activity.
 */
class ThMitsubishiOverviewFragment : BaseOverviewFragment<ThMitsubishiOverviewComponent, ThMitsubishiOverviewViewModel>(), NestedScrollView.OnScrollChangeListener {

    /**
     * Set by daggerComponent.inject in onDaggerComponentReady; it must be set before viewModel is
     * first read, or the lateinit access throws.
     */
    @Inject
    lateinit var vmFactory: ThMitsubishiOverviewViewModel.Factory

    /**
     * The property is typed as the interface, but the provider builds the Impl class through
     * vmFactory, and the instance is scoped to this fragment.
     */
    override val viewModel: ThMitsubishiOverviewViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(ThMitsubishiOverviewViewModelImpl::class.java)
    }

    /**
     * True only while setHoldSilent changes the hold switch, so that switch's listener can tell
     * changes from device data apart from user taps.
     */
    private var muteListeners: Boolean = false

    /**
     * Heat controls: increment and decrement change only the heat value held by the view model,
     * and notifyDataChanged sends both set points together.
     */
    private val mOnPlusMinusHeatListener: OnPlusMinusListener by lazy {
        object : OnPlusMinusListener() {
            override fun increment() {
                viewModel.incrementHeat()
            }

            override fun decrement() {
                viewModel.decrementHeat()
            }

            override fun notifyDataChanged() {
                viewModel.sendSetPoints()
            }
        }
    }

    /**
     * Same as the heat listener, but it changes the cool value; notifyDataChanged also sends both
     * set points.
     */
    private val mOnPlusMinusCoolListener: OnPlusMinusListener by lazy {
        object : OnPlusMinusListener() {
            override fun increment() {
                viewModel.incrementCool()
            }

            override fun decrement() {
                viewModel.decrementCool()
            }

            override fun notifyDataChanged() {
                viewModel.sendSetPoints()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        fr_nested_scroll_view.setOnScrollChangeListener(this)

        tv_temperature.text = "0"

        // A user toggle sends the hold state at once; the same change made inside setHoldSilent is
        // skipped.
        switch_hold.setOnCheckedChangeListener { compoundButton, checked ->
            if (!muteListeners)
                viewModel.sendHold(checked)
        }

        // This listener has no muteListeners check, so the change made in setUserOverrideSwitch
        // also reaches updateUserOverride.
        switch_user_override.setOnCheckedChangeListener { compoundButton, checked ->
            viewModel.updateUserOverride(checked)
        }

        // Click, long click and touch for one button all go to the same listener object with the
        // same direction, and the listener decides from these events when to step and when to
        // send.
        btn_plus_heat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mOnPlusMinusHeatListener.onClick(ButtonFuncType.PLUS)
            }
        })

        btn_plus_heat.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                return mOnPlusMinusHeatListener.onLongClick(ButtonFuncType.PLUS)
            }
        })

        btn_plus_heat.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return mOnPlusMinusHeatListener.onTouch(event, ButtonFuncType.PLUS)
            }
        })

        btn_minus_heat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mOnPlusMinusHeatListener.onClick(ButtonFuncType.MINUS)
            }
        })

        btn_minus_heat.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                return mOnPlusMinusHeatListener.onLongClick(ButtonFuncType.MINUS)
            }
        })

        btn_minus_heat.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return mOnPlusMinusHeatListener.onTouch(event, ButtonFuncType.MINUS)
            }
        })

        // With max 30 the bar has 31 positions, and setHeat sets progress to value − 60, so the
        // bar covers 60 to 90. For example, 72 gives progress 12, and values outside this span are
        // clamped by SeekBar.
        seek_bar_heat.setMax(30)
        seek_bar_heat.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)
                // Only drags update the view model; setProgress calls from setHeat arrive with
                // fromUser false, so observer updates do not feed back into the view model.
                if (fromUser) {
                    viewModel.updateHeatBySeekBar(progress)
                }
            }

            // Set points are sent once when the drag ends, not for each progress step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                super.onStopTrackingTouch(seekBar)
                viewModel.sendSetPoints()
            }
        })

        btn_plus_cool.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mOnPlusMinusCoolListener.onClick(ButtonFuncType.PLUS)
            }
        })

        btn_plus_cool.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                return mOnPlusMinusCoolListener.onLongClick(ButtonFuncType.PLUS)
            }
        })

        btn_plus_cool.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return mOnPlusMinusCoolListener.onTouch(event, ButtonFuncType.PLUS)
            }
        })

        btn_minus_cool.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mOnPlusMinusCoolListener.onClick(ButtonFuncType.MINUS)
            }
        })

        btn_minus_cool.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                return mOnPlusMinusCoolListener.onLongClick(ButtonFuncType.MINUS)
            }
        })

        btn_minus_cool.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return mOnPlusMinusCoolListener.onTouch(event, ButtonFuncType.MINUS)
            }
        })

        // Same 60 to 90 mapping as the heat bar, through setCool.
        seek_bar_cool.setMax(30)
        seek_bar_cool.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)
                if (fromUser) {
                    viewModel.updateCoolBySeekBar(progress)
                }
            }

            // Sends both set points when the drag ends.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.sendSetPoints()
            }
        })

        // Observed with the fragment as lifecycle owner, so every emitted value redraws through
        // setHeat or setCool only while the fragment is active.
        viewModel.heatData.observe(this, androidx.lifecycle.Observer { f -> setHeat(f) })
        viewModel.coolData.observe(this, androidx.lifecycle.Observer { f -> setCool(f) })
    }



    /**
     * Builds the fragment's component on top of the shared appComponent.
     */
    override fun initDaggerComponent(): ThMitsubishiOverviewComponent {
        return DaggerThMitsubishiOverviewComponent.builder()
                .appComponent(appComponent)
                .build()
    }

    override fun onDaggerComponentReady(daggerComponent: ThMitsubishiOverviewComponent) {
        daggerComponent.inject(this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fr_th_mitsubishi_overview
    }

    /**
     * A device that is not a ThermostatMitsubishi leaves every view unchanged.
     */
    override fun initDevice(device: Device) {
        val thermostat = device as? ThermostatMitsubishi
        if (thermostat != null) {
            setLastUpdate(thermostat.lastUpdate)
            setLastSentSchedule(thermostat.lastSentSchedule)
            var holdSupport = thermostat.isHoldSupport
            // Without hold support the switch is only disabled and keeps whatever checked state it
            // had.
            enableHoldSwitch(holdSupport)
            if (holdSupport) {
                setHoldSilent(thermostat.hold)
            }
            setUserOverrideSwitch(thermostat.userOverride)
            setOperationalState(thermostat.state)
            setHeat(thermostat.heatTemperature)
            setCool(thermostat.coolTemperature)
        }
    }

    /**
     * Offsets are forwarded only when the host activity implements OnOverviewListener; otherwise
     * scrolling is ignored here.
     */
    override fun onScrollChange(nestedScrollView: NestedScrollView, l: Int, t: Int, oldL: Int, oldT: Int) {
        if (activity is OnOverviewListener) (activity as OnOverviewListener).onScrollChange(l, t, oldL, oldT)
    }

    /**
     * A lastUpdate of 0 is shown as "never"; any other value is shown as a date converted from
     * UTC.
     */
    private fun setLastUpdate(lastUpdate: Long) {
        val lastUpdateLabel: TextView = tv_last_update
        if (lastUpdate == 0L) {
            lastUpdateLabel.setText(R.string.last_update_never)
        } else {
            lastUpdateLabel.text = getString(R.string.last_update)
            lastUpdateLabel.append(" ")
            lastUpdateLabel.append(TimeUtils.getDateFromUTC(lastUpdate))
        }

        // The deadline is 600000 ms, which is 10 minutes. An update 11 minutes old turns the label
        // red and stops the ripple animation. A lastUpdate of 0 makes diff equal to the current
        // time, so that case is always past the deadline.
        val diff = System.currentTimeMillis() - lastUpdate
        val deadline = diff >= 10 * 60 * 1000
        // The color lookup needs a Context, so it is skipped while the fragment has no activity.
        if (activity != null) {
            lastUpdateLabel.setTextColor(ContextCompat.getColor(activity as Context, if (deadline) R.color.transparent_red else R.color.white))
        }
        if (activity is OnOverviewListener) {
            (activity as OnOverviewListener).onRippleAnimationState(!deadline)
        }
    }

    private fun setLastSentSchedule(lastSentScheduleName: String?) {
        val lastSentScheduleTextView: TextView = tv_last_schedule
        // A null or empty name hides the label; otherwise it shows the fixed prefix, a space and
        // the name.
        if (lastSentScheduleName == null || lastSentScheduleName.length <= 0) {
            lastSentScheduleTextView.hide()
        } else {
            lastSentScheduleTextView.show()
            lastSentScheduleTextView.setText(R.string.last_sent_schedule)
            lastSentScheduleTextView.append(" ")
            lastSentScheduleTextView.append(lastSentScheduleName)
        }
    }

    /**
     * The text and icon tint both come from StringArrayUtils for the same state code. The whole
     * update is skipped when there is no context.
     */
    private fun setOperationalState(operationalState: Int) {
        if (context != null) {
            tv_operational_state.text = StringArrayUtils.getOperationalState(context!!, operationalState)
            iv_operational_state.setColorFilter(StringArrayUtils.getOperationalStateColor(context!!, operationalState))

            // For state 13 the icon is hidden, and for every other state it is shown.
            if (operationalState == 13) {
                iv_operational_state.hide()
            } else {
                iv_operational_state.show()
            }
        }
    }

    private fun enableHoldSwitch(enabled: Boolean) {
        switch_hold.isEnabled = enabled
    }

    /**
     * A hold of 0 checks the switch, and any other value unchecks it. The flag is set around the
     * change so the switch listener does not send it back.
     */
    private fun setHoldSilent(hold: Int) {
        muteListeners = true
        switch_hold.isChecked = hold == 0
        muteListeners = false
    }

    /**
     * A state of 1 checks the switch, and any other value unchecks it. When the previous checked
     * state, read as 0 or 1, differs from state, the drawables jump straight to the new look
     * instead of animating. For example, unchecked with a state of 1 jumps.
     */
    private fun setUserOverrideSwitch(state: Int) {
        val active = switch_user_override.isChecked
        switch_user_override.isChecked = state == 1
        if ((if (active) 1 else 0) != state) {
            switch_user_override.jumpDrawablesToCurrentState()
        }
    }

    private fun setHeat(value: Float) {
        // ±32768 marks a set point without a value
        val none = value == 32768f || value == -32768f
        // A real value is rounded to a whole number with a fixed US locale, so 71.6 shows "72".
        // The seek bar below truncates instead, so the same value gives progress (71.6 −
        // 60).toInt() = 11.
        tv_heat.text = if (none) getString(R.string.default_spinner_value) else String.format(Locale.US, "%.0f", value)

        if (context != null) {
            tv_heat.setTextColor(ContextCompat.getColor(context!!, if (none) R.color.gray94 else R.color.red))
        }

        // A missing set point disables both buttons and the bar, and resets the bar to 0.
        btn_minus_heat.isEnabled = !none
        btn_plus_heat.isEnabled = !none
        seek_bar_heat.isEnabled = !none
        seek_bar_heat.setProgress(if (none) 0 else (value - 60).toInt())
    }

    private fun setCool(value: Float) {
        // Uses the same ±32768 marker and the same rounding and progress rules as setHeat, with
        // colorPrimary in place of red.
        val none = value == 32768f || value == -32768f
        tv_cool.text = if (none) getString(R.string.default_spinner_value) else String.format(Locale.US, "%.0f", value)

        if (context != null) {
            tv_cool.setTextColor(ContextCompat.getColor(context!!, if (none) R.color.gray94 else R.color.colorPrimary))
        }

        btn_minus_cool.isEnabled = !none
        btn_plus_cool.isEnabled = !none
        seek_bar_cool.isEnabled = !none
        seek_bar_cool.setProgress(if (none) 0 else (value - 60).toInt())
    }

    companion object {

        /**
         * Stores the id in the arguments under "deviceId"; any code that reads it back must use
         * the same key.
         */
        fun build(thermostatId: Int): ThMitsubishiOverviewFragment {
            val fragment = ThMitsubishiOverviewFragment()
            val args = Bundle()
            args.putInt("deviceId", thermostatId)
            fragment.arguments = args
            return fragment
        }
    }
}
