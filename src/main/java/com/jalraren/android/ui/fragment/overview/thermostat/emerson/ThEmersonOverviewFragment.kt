/*
 * Shows one Emerson thermostat on an overview screen and lets the user change its mode, hold, user
 * override and heat and cool set points. onActivityCreated wires every control to the view model,
 * and it observes the view model's heat, cool and enable LiveData to redraw the set point panels.
 * initDevice fills all views at once from a ThermostatEmerson snapshot. The muteListeners flag is
 * shared between setHoldSilent and the hold switch listener so that programmatic updates are not
 * sent back. Injection must happen before viewModel is first read, because the lazy viewModel
 * reads the lateinit vmFactory.
 */
package com.jalraren.android.ui.fragment.overview.thermostat.emerson

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.ImageView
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
import com.jalraren.android.di.component.DaggerThEmersonOverviewComponent
import com.jalraren.android.di.component.ThEmersonOverviewComponent
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.domain.entity.device.thermostat.ThermostatEmerson
import com.jalraren.android.domain.enums.ButtonFuncType
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.show
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewFragment
import com.jalraren.android.ui.listener.OnOverviewListener
import com.jalraren.android.ui.listener.SimpleSeekBarChangeListener
import com.jalraren.android.util.StringArrayUtils
import com.jalraren.android.util.TimeUtils
import java.util.Locale
import javax.inject.Inject

class ThEmersonOverviewFragment : BaseOverviewFragment<ThEmersonOverviewComponent, ThEmersonOverviewViewModel>(),
        NestedScrollView.OnScrollChangeListener {

    /**
     * Set by daggerComponent.inject in onDaggerComponentReady. It is read only when the lazy
     * viewModel is first created, which throws if injection has not happened yet.
     */
    @Inject
    lateinit var vmFactory: ThEmersonOverviewViewModel.Factory

    /**
     * Created on first use with a reference to this fragment. The plus and minus heat buttons
     * share one instance, and each call passes a ButtonFuncType to tell them apart.
     */
    private val onPlusMinusHeatListener by lazy { PlusMinusHeatListener(this) }
    private val onPlusMinusCoolListener by lazy { PlusMinusCoolListener(this) }

    /**
     * True only while setHoldSilent assigns the hold switch, so that the switch's change listener
     * skips viewModel.sendHold.
     */
    private var muteListeners = false
    /**
     * Reset to false each time onActivityCreated runs. It is public, and the spinner listeners
     * receive this fragment.
     */
    var isModeSpinnerTouched: Boolean = false

    override fun getLayoutRes(): Int {
        return R.layout.fr_th_emerson_overview
    }

    override fun initDaggerComponent(): ThEmersonOverviewComponent {
        return DaggerThEmersonOverviewComponent.builder()
            .appComponent(appComponent)
            .build()
    }

    override fun onDaggerComponentReady(daggerComponent: ThEmersonOverviewComponent) {
        daggerComponent.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scroll offsets are passed on to the host activity in onScrollChange, but only when that
        // activity implements OnOverviewListener.
        view!!.findViewById<NestedScrollView>(R.id.fr_nested_scroll_view)
                .setOnScrollChangeListener(this)

        isModeSpinnerTouched = false

        context?.also { context ->
            val modeSpinner = view!!.findViewById<Spinner>(R.id.mode_spinner)
            modeSpinner.setOnTouchListener(ModeSpinnerTouchListener(context, this))
            // Adapter positions start at 0, while setMode selects mode - 1. So device mode 1 is
            // the first entry of R.array.emerson_mode.
            modeSpinner.adapter = ArrayAdapter.createFromResource(context, R.array.emerson_mode, R.layout.item_spinner_3)
            modeSpinner.onItemSelectedListener = ModeSpinnerItemSelectedListener(context, this)
        }

        // Only unmuted changes are sent. When setHoldSilent checks the switch, the listener runs
        // inside that assignment while muteListeners is still true.
        view!!.findViewById<SwitchCompat>(R.id.switch_hold).setOnCheckedChangeListener { _, isChecked ->
            if (!muteListeners) viewModel.sendHold(isChecked)
        }

        // This listener is not muted. When setUserOverrideSwitch flips the checked state from
        // device data, it also calls updateUserOverride.
        view!!.findViewById<SwitchCompat>(R.id.switch_user_override).setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateUserOverride(isChecked)
        }

        // Click, long click and raw touch events all go to the same heat listener with the
        // button's direction.
        view!!.findViewById<ImageButton>(R.id.btn_plus_heat).apply {
            setOnClickListener { onPlusMinusHeatListener.onClick(ButtonFuncType.PLUS) }
            setOnLongClickListener { onPlusMinusHeatListener.onLongClick(ButtonFuncType.PLUS) }
            setOnTouchListener { _, event -> onPlusMinusHeatListener.onTouch(event, ButtonFuncType.PLUS) }
        }

        view!!.findViewById<ImageButton>(R.id.btn_minus_heat).apply {
            setOnClickListener { onPlusMinusHeatListener.onClick(ButtonFuncType.MINUS) }
            setOnLongClickListener { onPlusMinusHeatListener.onLongClick(ButtonFuncType.MINUS)}
            setOnTouchListener { _, event -> onPlusMinusHeatListener.onTouch(event, ButtonFuncType.MINUS) }
        }

        view!!.findViewById<SeekBarCompat>(R.id.seek_bar_heat).apply {
            // Progress runs from 0 to 54 and maps to temperatures with an offset of 45, as in
            // setHeat. For example, a set point of 70 gives progress 25, and progress 54 is 99.
            max = 54

            setOnSeekBarChangeListener(object: SimpleSeekBarChangeListener() {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    super.onProgressChanged(seekBar, progress, fromUser)
                    // The fromUser check ignores the progress that setHeat assigns, so redrawing
                    // from device data does not change the view model.
                    if (fromUser) viewModel.updateHeatBySeekBar(progress)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    super.onStopTrackingTouch(seekBar)
                    // Set points are sent once, when the drag ends, not on every progress step.
                    viewModel.sendSetPoints()
                }
            })
        }

        view!!.findViewById<ImageButton>(R.id.btn_plus_cool).apply {
            setOnClickListener { onPlusMinusCoolListener.onClick(ButtonFuncType.PLUS) }
            setOnLongClickListener { onPlusMinusCoolListener.onLongClick(ButtonFuncType.PLUS)}
            setOnTouchListener { _, event -> onPlusMinusCoolListener.onTouch(event, ButtonFuncType.PLUS) }
        }

        view!!.findViewById<ImageButton>(R.id.btn_minus_cool).apply {
            setOnClickListener { onPlusMinusCoolListener.onClick(ButtonFuncType.MINUS) }
            setOnLongClickListener { onPlusMinusCoolListener.onLongClick(ButtonFuncType.MINUS)}
            setOnTouchListener { _, event -> onPlusMinusCoolListener.onTouch(event, ButtonFuncType.MINUS) }
        }

        // The cool seek bar uses the same 0 to 54 range and the same offset of 45 as the heat seek
        // bar.
        view!!.findViewById<SeekBarCompat>(R.id.seek_bar_cool).apply {
            max = 54

            setOnSeekBarChangeListener(object: SimpleSeekBarChangeListener() {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    super.onProgressChanged(seekBar, progress, fromUser)
                    if (fromUser) viewModel.updateCoolBySeekBar(progress)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    super.onStopTrackingTouch(seekBar)
                    viewModel.sendSetPoints()
                }
            })
        }

        // The observers follow the fragment's lifecycle. Value changes redraw through setHeat and
        // setCool, and the state LiveData shows or hides the panels.
        viewModel.run {
            heatData.observe(this@ThEmersonOverviewFragment, Observer { heat -> setHeat(heat) })
            coolData.observe(this@ThEmersonOverviewFragment, Observer { cool -> setCool(cool) })

            heatStateData.observe(this@ThEmersonOverviewFragment, Observer { isEnabled -> enableHeat(isEnabled) })
            coolStateData.observe(this@ThEmersonOverviewFragment, Observer { isEnabled -> enableCool(isEnabled) })
        }
    }

    /**
     * A device that is not a ThermostatEmerson is ignored, and the views keep their current
     * content.
     */
    override fun initDevice(device: Device) {
        (device as? ThermostatEmerson)?.also { dev ->
            setTemperature(dev.temperature)
            setLastUpdate(dev.lastUpdate)
            setMode(dev.mode)

            // When hold is not supported, the switch is disabled and its checked state is left
            // unchanged.
            val isHold = dev.isHoldSupport
            enableHoldSwitch(isHold)
            if (isHold) setHoldSilent(dev.hold)

            setUserOverrideSwitch(dev.userOverride)
            setOperationalState(dev.state)

            // Only mode 1 shows the heat panel and only mode 2 shows the cool panel. Any other
            // mode hides both.
            enableHeat(dev.mode == 1)
            enableCool(dev.mode == 2)

            setHeat(dev.heatTemperature)
            setCool(dev.coolTemperature)
        }
    }

    // --------------------------------
    // Listener's
    // --------------------------------
    override fun onScrollChange(nestedScrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        (activity as? OnOverviewListener)?.onScrollChange(scrollX, scrollY, oldScrollX, oldScrollY)
    }

    // --------------------------------
    // View Helpers
    // --------------------------------
    private fun setTemperature(temperature: Float) {
        // The value is rounded to a whole number. Locale.US keeps the formatting independent of
        // the device locale.
        this.view!!.findViewById<TextView>(R.id.tv_temperature).text = String.format(Locale.US, "%.0f", temperature)
    }

    private fun setLastUpdate(lastUpdate: Long) {
        // A timestamp of 0 shows the "never" text. The age check that follows then treats the data
        // as stale, because the whole current time counts as its age.
        if (lastUpdate == 0L)
            this.view!!.findViewById<TextView>(R.id.tv_last_update).setText(R.string.last_update_never)
        else {
            this.view!!.findViewById<TextView>(R.id.tv_last_update).text = getString(R.string.last_update)
            this.view!!.findViewById<TextView>(R.id.tv_last_update).append(" ")
            this.view!!.findViewById<TextView>(R.id.tv_last_update).append(TimeUtils.getDateFromUTC(lastUpdate))
        }

        // Data older than 10 minutes counts as stale
        val isAlive = (System.currentTimeMillis() - lastUpdate) < 600000L

        // Text is white while the data is younger than 600000 ms and transparent red otherwise.
        // The same result drives the activity's ripple animation.
        activity?.also {
            this.view!!.findViewById<TextView>(R.id.tv_last_update)
                    .setTextColor(ContextCompat.getColor(it, if (isAlive) R.color.white else R.color.transparent_red))
        }

        (activity as? OnOverviewListener)?.onRippleAnimationState(isAlive)
    }

    private fun setMode(mode: Int) {
        // Spinner positions are mode - 1, so mode 2 selects position 1. Passing true animates the
        // change.
        this.view!!.findViewById<Spinner>(R.id.mode_spinner)
                .setSelection((mode - 1), true)

        val modeView = this.view!!.findViewById<Spinner>(R.id.mode_spinner).selectedView as TextView
        val modePosition = this.view!!.findViewById<Spinner>(R.id.mode_spinner).selectedItemPosition

        // The text colour is applied to the selected view, using the same position mapping as
        // setModeColor.
        setModeColor(modeView, modePosition)
    }

    private fun setOperationalState(operationalState: Int) {
        context?.also { context ->
            this.view!!.findViewById<TextView>(R.id.tv_operational_state)
                    .text = StringArrayUtils.getOperationalState(context, operationalState)

            this.view!!.findViewById<ImageView>(R.id.iv_operational_state)
                    .setColorFilter(StringArrayUtils.getOperationalStateColor(context, operationalState))

            // Operational state 13 hides the icon. Any other state shows it, tinted with the
            // colour from StringArrayUtils.
            if (operationalState == 13) this.view!!.findViewById<ImageView>(R.id.iv_operational_state).hide()
            else this.view!!.findViewById<ImageView>(R.id.iv_operational_state).show()
        }
    }

    private fun enableHoldSwitch(isEnabled: Boolean) {
        this.view!!.findViewById<SwitchCompat>(R.id.switch_hold).isEnabled = isEnabled
    }

    private fun setHoldSilent(hold: Int) {
        muteListeners = true
        // A hold value of 0 checks the switch, and any other value unchecks it. The change
        // listener runs inside this assignment, so the flag is still set at that point.
        this.view!!.findViewById<SwitchCompat>(R.id.switch_hold).isChecked = (hold == 0)
        muteListeners = false
    }

    private fun setUserOverrideSwitch(state: Int) {
        this.view!!.findViewById<SwitchCompat>(R.id.switch_user_override).apply {
            val oldState = if (isChecked) 1 else 0
            // A state of 1 checks the switch, and any other value unchecks it.
            isChecked = (state == 1)

            // jumpDrawablesToCurrentState skips the thumb animation when the raw state differs
            // from the previous checked value.
            if (oldState != state) jumpDrawablesToCurrentState()
        }
    }

    private fun enableHeat(isEnabled: Boolean) {
        this.view!!.findViewById<ConstraintLayout>(R.id.heat_container).visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    private fun enableCool(isEnabled: Boolean) {
        this.view!!.findViewById<ConstraintLayout>(R.id.cool_container).visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    private fun setHeat(temperature: Float) {
        // +/-32768 marks an unset set point
        val isDefault = (temperature == 32768f || temperature == -32768f)

        // A sentinel value shows the placeholder text in gray, and any other value is rounded and
        // shown in red.
        this.view!!.findViewById<TextView>(R.id.tv_heat).text = if (isDefault) getString(R.string.default_spinner_value)
            else String.format(Locale.US, "%.0f", temperature)

        context?.also {
            this.view!!.findViewById<TextView>(R.id.tv_heat)
                    .setTextColor(ContextCompat.getColor(it, if (isDefault) R.color.gray94 else R.color.red))
        }

        // While the set point is unset, the buttons and seek bar are disabled so it cannot be
        // edited.
        this.view!!.findViewById<ImageButton>(R.id.btn_minus_heat).isEnabled = !isDefault
        this.view!!.findViewById<ImageButton>(R.id.btn_plus_heat).isEnabled = !isDefault
        this.view!!.findViewById<SeekBarCompat>(R.id.seek_bar_heat).isEnabled = !isDefault

        // Progress is temperature - 45, so 72 gives 27. The seek bar clamps values outside 0..54:
        // 40 gives 0 and 110 gives 54. An unset value resets it to 0.
        this.view!!.findViewById<SeekBarCompat>(R.id.seek_bar_heat).progress = if (!isDefault) (temperature - 45).toInt() else 0
    }

    /**
     * Works the same way as setHeat, but the cool set point is shown in colorPrimary.
     */
    private fun setCool(temperature: Float) {
        // +/-32768 marks an unset set point
        val isDefault = (temperature == 32768f || temperature == -32768f)

        this.view!!.findViewById<TextView>(R.id.tv_cool).text = if (isDefault) getString(R.string.default_spinner_value)
            else String.format(Locale.US, "%.0f", temperature)

        context?.also {
            this.view!!.findViewById<TextView>(R.id.tv_cool)
                    .setTextColor(ContextCompat.getColor(it, if (isDefault) R.color.gray94 else R.color.colorPrimary))
        }

        this.view!!.findViewById<ImageButton>(R.id.btn_minus_cool).isEnabled = !isDefault
        this.view!!.findViewById<ImageButton>(R.id.btn_plus_cool).isEnabled = !isDefault

        this.view!!.findViewById<SeekBarCompat>(R.id.seek_bar_cool).isEnabled = !isDefault
        // Uses the same temperature - 45 mapping and clamping as the heat seek bar.
        this.view!!.findViewById<SeekBarCompat>(R.id.seek_bar_cool).progress = if (!isDefault) (temperature - 45).toInt() else 0
    }

    /**
     * Position 0 is red and position 1 is colorPrimary, matching the heat and cool text colours.
     * Other positions are dark grey. A null item or a missing context leaves the colour unchanged.
     */
    fun setModeColor(item: TextView?, position: Int) {
        context?.also { if (item != null) item.setTextColor(ContextCompat.getColor(it, when (position) {
            0 -> R.color.red
            1 -> R.color.colorPrimary
            else -> R.color.grey_dark
        }))}
    }

    // --------------------------------
    // Other
    // --------------------------------
    public override val viewModel: ThEmersonOverviewViewModel by lazy { ViewModelProviders.of(this, vmFactory)[ThEmersonOverviewViewModelImpl::class.java] }

    companion object {
        /**
         * The thermostat id is stored under the "deviceId" argument key, and the arguments are set
         * before the fragment is returned.
         */
        fun build(thermostatId: Int) = ThEmersonOverviewFragment().apply {
            val bundle = Bundle()
            bundle.putInt("deviceId", thermostatId)

            arguments = bundle
        }
    }
}
