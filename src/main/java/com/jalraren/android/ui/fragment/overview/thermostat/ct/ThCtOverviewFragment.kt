/*
 * Shows one thermostat's readings and lets the user change its mode, hold and heat and cool set
 * points. The base class hands a device to initDevice, which casts it and fills the views through
 * the private setters. onActivityCreated wires the spinner, plus and minus buttons, seek bars and
 * hold switch to the view model, and observes heatData and coolData so set point changes redraw
 * the text and seek bar. Every setter looks views up through view!!, so it needs a created view.
 * The muteListeners flag lets the hold switch be set from data without sending a command back.
 */
package com.jalraren.android.ui.fragment.overview.thermostat.ct

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.minimize.com.seek_bar_compat.SeekBarCompat
import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerThCtOverviewComponent
import com.jalraren.android.di.component.ThCtOverviewComponent
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.domain.entity.device.thermostat.ThermostatCt
import com.jalraren.android.domain.enums.ButtonFuncType
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.show
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewFragment
import com.jalraren.android.ui.listener.OnOverviewListener
import com.jalraren.android.ui.listener.SimpleSeekBarChangeListener
import com.jalraren.android.util.TimeUtils
import java.util.Locale
import javax.inject.Inject

class ThCtOverviewFragment : BaseOverviewFragment<ThCtOverviewComponent, ThCtOverviewViewModel>(), NestedScrollView.OnScrollChangeListener {

    companion object {
        /**
         * Stores the thermostat id in the arguments under the key "deviceId"; arguments survive
         * fragment recreation, unlike constructor parameters.
         */
        fun build(thermostatId: Int) = ThCtOverviewFragment().apply {
            arguments = Bundle().apply {
                putInt("deviceId", thermostatId)
            }
        }
    }

    @Inject lateinit var vmFactory: ThCtOverviewViewModel.Factory
    /**
     * Lazy, so vmFactory must already be injected when the view model is first read; the instance
     * is scoped to this fragment and built as ThCtOverviewViewModelImpl.
     */
    public override val viewModel: ThCtOverviewViewModel by lazy { ViewModelProviders.of(this, vmFactory)[ThCtOverviewViewModelImpl::class.java] }

    /**
     * Created on first use and keeps a reference to this fragment; heat and cool each have their
     * own listener.
     */
    private val onPlusMinusHeatListener by lazy { PlusMinusHeatListener(this) }
    private val onPlusMinusCoolListener by lazy { PlusMinusCoolListener(this) }

    /**
     * Public because the spinner listeners receive this fragment; it is reset to false in
     * onActivityCreated before the touch listener is attached.
     */
    var isModeSpinnerTouched = false
    /**
     * Written only by setMode: true whenever the device reports a mode other than -1.
     */
    var isModeSupport = false

    /**
     * True only while setHoldSilent changes the hold switch, so the switch listener does not call
     * sendHold for data-driven changes.
     */
    private var muteListeners = false

    override fun initDaggerComponent(): ThCtOverviewComponent =
        DaggerThCtOverviewComponent.builder()
                .appComponent(appComponent)
                .build()

    override fun onDaggerComponentReady(daggerComponent: ThCtOverviewComponent) {
        daggerComponent.inject(this)
    }

    override fun getLayoutRes(): Int = R.layout.fr_th_ct_overview

    /**
     * Does nothing when the device is not a ThermostatCt. Mode 1 shows only heat and mode 2 only
     * cool; any other value, such as 0, hides both containers.
     */
    override fun initDevice(device: Device) {
        val d = device as? ThermostatCt
        d?.also {
            val isHoldSupport = it.isHoldSupport
            enableHoldSwitch(isHoldSupport)
            // The hold state is applied only when supported; otherwise the switch is just
            // disabled.
            if (isHoldSupport) setHoldSilent(it.hold)
            setFanState(it.fanState)
            setTemperature(it.temperature)
            setLastUpdate(it.lastUpdate)
            setLastSentSchedule(it.lastSentSchedule)
            setMode(it.mode)
            // Mode 3 shows both the heat and the cool controls
            enableHeat(it.mode == 1 || it.mode == 3)
            enableCool(it.mode == 2 || it.mode == 3)
            // Both set points are written even when their container is hidden, so the seek bars
            // stay in step if the mode changes.
            setHeat(it.heatTemperature)
            setCool(it.coolTemperature)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view!!.findViewById<NestedScrollView>(R.id.fr_nested_scroll_view).setOnScrollChangeListener(this)

        isModeSpinnerTouched = false
        context?.also { c ->
            view!!.findViewById<Spinner>(R.id.mode_spinner).apply {
                setOnTouchListener(OnModeSpinnerTouchListener(c, this@ThCtOverviewFragment))
                // Spinner positions match mode numbers, since setMode selects the position equal
                // to the mode.
                adapter = ArrayAdapter.createFromResource(c, R.array.modes_ct, R.layout.item_spinner_3)
                onItemSelectedListener = OnModeSpinnerItemSelectedListener(c, this@ThCtOverviewFragment)
            }
        }

        // Click, long click and touch all go to one shared heat listener, tagged PLUS or MINUS.
        view!!.findViewById<ImageButton>(R.id.btn_plus_heat).apply {
            setOnClickListener { onPlusMinusHeatListener.onClick(ButtonFuncType.PLUS) }
            setOnLongClickListener { onPlusMinusHeatListener.onLongClick(ButtonFuncType.PLUS) }
            setOnTouchListener { _, e -> onPlusMinusHeatListener.onTouch(e, ButtonFuncType.PLUS) }
        }
        view!!.findViewById<ImageButton>(R.id.btn_minus_heat).apply {
            setOnClickListener { onPlusMinusHeatListener.onClick(ButtonFuncType.MINUS) }
            setOnLongClickListener { onPlusMinusHeatListener.onLongClick(ButtonFuncType.MINUS) }
            setOnTouchListener { _, e -> onPlusMinusHeatListener.onTouch(e, ButtonFuncType.MINUS) }
        }
        view!!.findViewById<SeekBarCompat>(R.id.seek_bar_heat).apply {
            // setHeat sets progress to the set point minus 35, so 0 to 60 covers set points 35 to
            // 95; for example 72 gives progress 37.
            max = 60
            setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    super.onProgressChanged(seekBar, progress, fromUser)
                    // Only user drags update the view model; progress set by setHeat from the
                    // heatData observer is ignored, which avoids a feedback loop.
                    if (fromUser) {
                        viewModel.updateHeatBySeekBar(progress)
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    super.onStopTrackingTouch(seekBar)
                    // Dragging only updates the value locally; the set points are sent once, when
                    // the finger is lifted.
                    viewModel.sendSetPoints()
                }
            })
        }

        view!!.findViewById<ImageButton>(R.id.btn_plus_cool).apply {
            setOnClickListener { onPlusMinusCoolListener.onClick(ButtonFuncType.PLUS) }
            setOnLongClickListener { onPlusMinusCoolListener.onLongClick(ButtonFuncType.PLUS) }
            setOnTouchListener { _, e -> onPlusMinusCoolListener.onTouch(e, ButtonFuncType.PLUS) }
        }
        view!!.findViewById<ImageButton>(R.id.btn_minus_cool).apply {
            setOnClickListener { onPlusMinusCoolListener.onClick(ButtonFuncType.MINUS) }
            setOnLongClickListener { onPlusMinusCoolListener.onLongClick(ButtonFuncType.MINUS) }
            setOnTouchListener { _, e -> onPlusMinusCoolListener.onTouch(e, ButtonFuncType.MINUS) }
        }
        view!!.findViewById<SeekBarCompat>(R.id.seek_bar_cool).apply {
            // Same 0 to 60 range and offset of 35 as the heat seek bar, applied in setCool.
            max = 60
            setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    super.onProgressChanged(seekBar, progress, fromUser)
                    if (fromUser) {
                        viewModel.updateCoolBySeekBar(progress)
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    super.onStopTrackingTouch(seekBar)
                    viewModel.sendSetPoints()
                }
            })
        }

        view!!.findViewById<SwitchCompat>(R.id.switch_hold).apply {
            // Skips the change when setHoldSilent caused it.
            setOnCheckedChangeListener { _, enabled -> if (!muteListeners) viewModel.sendHold(enabled) }
        }

        // Observers are bound to the fragment's lifecycle, so they stop delivering when it is
        // stopped.
        with (viewModel) {
            heatData.observe(this@ThCtOverviewFragment, Observer { setHeat(it) })
            coolData.observe(this@ThCtOverviewFragment, Observer { setCool(it) })
        }
    }

    override fun onScrollChange(nestedScrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        (activity as? OnOverviewListener)?.onScrollChange(scrollX, scrollY, oldScrollX, oldScrollY)
    }

    private fun setFanState(fanState: Int) {
        // -1 shows "-"; any other value is used as an index into the fan_states string array.
        view!!.findViewById<TextView>(R.id.tv_fan_state).text = if (fanState == -1) "-" else resources.getStringArray(R.array.fan_states)[fanState]
    }

    private fun setTemperature(temp: Float) {
        // Locale.US keeps the format independent of the device locale; "%.0f" rounds, so 71.6
        // shows "72".
        view!!.findViewById<TextView>(R.id.tv_temperature).text = String.format(Locale.US, "%.0f", temp)
    }

    private fun setLastUpdate(lu: Long) {
        // 0 means the device never reported.
        if (lu == 0L)
            view!!.findViewById<TextView>(R.id.tv_last_update).setText(R.string.last_update_never)
        else {
            view!!.findViewById<TextView>(R.id.tv_last_update).apply {
                text = getString(R.string.last_update)
                append(" ")
                append(TimeUtils.getDateFromUTC(lu))
            }
        }

        // Ten minutes is 600000 ms. With lu of 0 the gap is huge, so a never-updated device is
        // shown red and the ripple animation is turned off.
        val longAgo = (System.currentTimeMillis() - lu) >= 10 * 60 * 1000
        activity?.also {
            view!!.findViewById<TextView>(R.id.tv_last_update).setTextColor(ContextCompat.getColor(it, if (longAgo) R.color.transparent_red else R.color.white))
        }
        (activity as? OnOverviewListener)?.onRippleAnimationState(!longAgo)
    }

    private fun setLastSentSchedule(lastSentScheduleName: String?) {
        view!!.findViewById<TextView>(R.id.tv_last_schedule).apply {
            // A null or empty name hides the label; otherwise it is shown after the prefix string.
            if (lastSentScheduleName.isNullOrEmpty()) hide()
            else {
                show()
                setText(R.string.last_sent_schedule)
                append(" ")
                append(lastSentScheduleName)
            }
        }
    }

    private fun setMode(mode: Int) {
        view!!.findViewById<Spinner>(R.id.mode_spinner).apply {
            // -1 means the device has no mode: the spinner is disabled and shows position 0.
            // setSelection can fire the item-selected listener.
            isModeSupport = mode != -1
            isEnabled = isModeSupport
            setSelection(if (isModeSupport) mode else 0, true)
        }
    }

    /**
     * Colors by spinner position: 0 black, 1 red, 2 primary, others grey. Returns null without a
     * context.
     */
    internal fun setModeColor(item: TextView?, position: Int) = context?.let { c -> item?.setTextColor(
        ContextCompat.getColor(c, when(position) {
            0 -> R.color.text_black
            1 -> R.color.red
            2 -> R.color.colorPrimary
            else -> R.color.grey_th_mode
        }))
    }

    private fun enableHoldSwitch(enable: Boolean) {
        view!!.findViewById<SwitchCompat>(R.id.switch_hold).isEnabled = enable
    }

    private fun setHoldSilent(hold: Int) {
        muteListeners = true
        // The switch is checked only when hold equals 0.
        view!!.findViewById<SwitchCompat>(R.id.switch_hold).isChecked = hold == 0
        muteListeners = false
    }

    /**
     * Shows or hides the whole heat container, buttons and seek bar included.
     */
    private fun enableHeat(enable: Boolean) {
        view!!.findViewById<ConstraintLayout>(R.id.heat_container).also {
            if (enable) it.show()
            else it.hide()
        }
    }

    private fun enableCool(enable: Boolean) {
        view!!.findViewById<ConstraintLayout>(R.id.cool_container).also {
            if (enable) it.show()
            else it.hide()
        }
    }

    private fun setHeat(temp: Float) {
        view!!.findViewById<TextView>(R.id.tv_heat).text = String.format(Locale.US, "%.0f", temp)
        // toInt truncates while the text rounds, so 72.9 shows "73" but sets progress 37.
        view!!.findViewById<SeekBarCompat>(R.id.seek_bar_heat).progress = (temp - 35).toInt()
    }

    private fun setCool(temp: Float) {
        view!!.findViewById<TextView>(R.id.tv_cool).text = String.format(Locale.US, "%.0f", temp)
        // Same mapping as setHeat, for the cool set point.
        view!!.findViewById<SeekBarCompat>(R.id.seek_bar_cool).progress = (temp - 35).toInt()
    }

}
