/*
 * Shows one device's overview: last update time, the selected sensor's reading, power, two relay
 * spinners and two dimmers, each with a seek bar and plus/minus buttons. initDevice fills the
 * static fields from a NewSkySnap. The view model's dimmerData and sensorData feed updateDimmer
 * and setSensorData, and user input goes back through sensorSelected, sendRelay, updateDimmer,
 * increment/decrement and sendDimmer. Seek bar drags are throttled by main-thread coroutines that
 * are children of one SupervisorJob, which is cancelled in onDestroy. Dagger must inject vmFactory
 * before viewModel is first read.
 */
package com.jalraren.android.ui.fragment.overview.sky_snap

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.minimize.com.seek_bar_compat.SeekBarCompat
import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerNewSnapOverviewComponent
import com.jalraren.android.di.component.NewSnapOverviewComponent
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.domain.entity.device.sky_snap.NewSkySnap
import com.jalraren.android.domain.entity.device.sky_snap.Sensor
import com.jalraren.android.domain.enums.ButtonFuncType
import com.jalraren.android.domain.enums.device.new_snap.DimmerType
import com.jalraren.android.domain.enums.device.new_snap.RelayType
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewFragment
import com.jalraren.android.ui.listener.OnOverviewListener
import com.jalraren.android.ui.listener.SimpleOnItemSelectedListener
import com.jalraren.android.ui.listener.SimpleSeekBarChangeListener
import com.jalraren.android.ui.listener.device.OnPlusMinusListener
import com.jalraren.android.util.DevicesUtils
import com.jalraren.android.util.SpinnerUtils
import com.jalraren.android.util.TimeUtils
import com.jalraren.android.util.UiUtils
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Overview screen of the 'New Sky Snap' device.
 */
class NewSnapOverviewFragment : BaseOverviewFragment<NewSnapOverviewComponent, NewSnapOverviewViewModel>(),
    NestedScrollView.OnScrollChangeListener, CoroutineScope {

    /**
     * Time of the last dimmer 1 send. Starting at 0 makes the elapsed time huge, so the first drag
     * move sends at once.
     */
    private var dimmer1LastSendingTimeMillis = 0L
    private var dimmer2LastSendingTimeMillis = 0L

    /**
     * Pending delayed send per dimmer. Each throttled move or release cancels it, so at most one
     * send is pending per dimmer.
     */
    private var sendDimmer1Job: Job? = null
    private var sendDimmer2Job: Job? = null

    /**
     * Set by daggerComponent.inject(this) in onDaggerComponentReady. Reading viewModel before that
     * throws an UninitializedPropertyAccessException because this is lateinit.
     */
    @Inject
    lateinit var vmFactory: NewSnapOverviewViewModel.Factory

    /**
     * View model of the screen, created by [vmFactory].
     */
    override val viewModel: NewSnapOverviewViewModel by lazy {
        // ViewModelProviders keeps one view model per fragment and reuses it across configuration
        // changes; the factory creates the Impl class.
        ViewModelProviders.of(this, vmFactory)[NewSnapOverviewViewModelImpl::class.java]
    }

    /**
     * Handle and group asynchronous operations
     */
    private val job = SupervisorJob()

    /**
     * Sets up the listeners of the controls and observes the view model data.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scroll positions are passed on to the activity in onScrollChange.
        requireView().findViewById<NestedScrollView>(R.id.fr_nested_scroll_view).setOnScrollChangeListener(this)

        requireView().findViewById<Spinner>(R.id.sensor_spinner).onItemSelectedListener =
            object : SimpleOnItemSelectedListener() {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    super.onItemSelected(parent, view, position, id)
                    // The spinner position is used as the sensor index.
                    viewModel.sensorSelected(position)
                }
            }

        requireView().findViewById<Spinner>(R.id.relay_1_spinner).let {
            // Position 0 is the default entry; setRelaySpinnerItemColorWhenNonNull colors it
            // differently from the relay values.
            it.adapter = SpinnerUtils.getAdapterWithDefaultValue(
                R.string.default_new_snap_spinner_value,
                R.array.relay_values
            )
            it.onItemSelectedListener = object : SimpleOnItemSelectedListener() {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    super.onItemSelected(parent, view, position, id)

                    // When the spinner passes no item view, the color is applied after a short
                    // delay to the spinner's first child instead.
                    if (view == null) setRelaySpinnerItemColorWhenNull(requireView().findViewById(R.id.relay_1_spinner))
                    else setRelaySpinnerItemColorWhenNonNull(view as TextView, position)

                    // The raw position is sent, including 0 for the default entry.
                    viewModel.sendRelay(RelayType.RELAY_1, position)
                }
            }
        }

        requireView().findViewById<Spinner>(R.id.relay_2_spinner).let {
            it.adapter = SpinnerUtils.getAdapterWithDefaultValue(
                R.string.default_new_snap_spinner_value,
                R.array.relay_values
            )
            it.onItemSelectedListener = object : SimpleOnItemSelectedListener() {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    super.onItemSelected(parent, view, position, id)

                    if (view == null) setRelaySpinnerItemColorWhenNull(requireView().findViewById(R.id.relay_2_spinner))
                    else setRelaySpinnerItemColorWhenNonNull(view as TextView, position)

                    viewModel.sendRelay(RelayType.RELAY_2, position)
                }
            }
        }

        requireView().findViewById<ImageButton>(R.id.btn_plus_dimmer1).apply {

            // Click, long click and touch all go to the same listener with the same direction, so
            // it sees the whole press gesture for this button.
            setOnClickListener { mOnPlusMinusDimmer1Listener.onClick(ButtonFuncType.PLUS) }

            setOnLongClickListener { mOnPlusMinusDimmer1Listener.onLongClick(ButtonFuncType.PLUS) }

            setOnTouchListener { _, motionEvent -> mOnPlusMinusDimmer1Listener.onTouch(motionEvent, ButtonFuncType.PLUS) }
        }

        requireView().findViewById<ImageButton>(R.id.btn_minus_dimmer1).apply {

            setOnClickListener { mOnPlusMinusDimmer1Listener.onClick(ButtonFuncType.MINUS) }

            setOnLongClickListener { mOnPlusMinusDimmer1Listener.onLongClick(ButtonFuncType.MINUS) }

            setOnTouchListener { _, motionEvent -> mOnPlusMinusDimmer1Listener.onTouch(motionEvent, ButtonFuncType.MINUS) }
        }

        requireView().findViewById<ImageButton>(R.id.btn_plus_dimmer2).apply {

            setOnClickListener { mOnPlusMinusDimmer2Listener.onClick(ButtonFuncType.PLUS) }

            setOnLongClickListener { mOnPlusMinusDimmer2Listener.onLongClick(ButtonFuncType.PLUS) }

            setOnTouchListener { _, motionEvent -> mOnPlusMinusDimmer2Listener.onTouch(motionEvent, ButtonFuncType.PLUS) }
        }

        requireView().findViewById<ImageButton>(R.id.btn_minus_dimmer2).apply {

            setOnClickListener { mOnPlusMinusDimmer2Listener.onClick(ButtonFuncType.MINUS) }

            setOnLongClickListener { mOnPlusMinusDimmer2Listener.onLongClick(ButtonFuncType.MINUS) }

            setOnTouchListener { _, motionEvent -> mOnPlusMinusDimmer2Listener.onTouch(motionEvent, ButtonFuncType.MINUS) }
        }

        requireView().findViewById<SeekBarCompat>(R.id.seek_bar_dimmer1)
            .setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {

                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    super.onProgressChanged(seekBar, progress, fromUser)
                    // updateDimmer1 sets the progress in code, which calls this with fromUser
                    // false; skipping those calls keeps observed values from being sent back.
                    if (fromUser) {
                        viewModel.updateDimmer(DimmerType.DIMMER_1, progress)
                        scheduleSendingDimmer1Progress()
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    super.onStopTrackingTouch(seekBar)
                    // Drops any pending throttled send and sends immediately, so the value at
                    // release is always sent.
                    sendDimmer1Job?.cancel()
                    viewModel.sendDimmer(DimmerType.DIMMER_1)
                }
            })

        requireView().findViewById<SeekBarCompat>(R.id.seek_bar_dimmer2)
            .setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {

                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    super.onProgressChanged(seekBar, progress, fromUser)
                    if (fromUser) {
                        viewModel.updateDimmer(DimmerType.DIMMER_2, progress)
                        scheduleSendingDimmer2Progress()
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    super.onStopTrackingTouch(seekBar)
                    // Same release handling as dimmer 1: the pending send is cancelled and the
                    // final value is sent now.
                    sendDimmer2Job?.cancel()
                    viewModel.sendDimmer(DimmerType.DIMMER_2)
                }
            })

        // The Pair is destructured into dimmer type and progress, and the matching seek bar and
        // label are updated.
        viewModel.dimmerData.observe(this, Observer { (dimmer, progress) -> updateDimmer(dimmer, progress) })

        // Units are non-null here, while data may be null and then shows as 0.0.
        viewModel.sensorData.observe(
            this,
            Observer<Pair<Float?, String>> { (data, units) -> setSensorData(data, units) })
    }

    /**
     * Notifies the view model that the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onViewCreated()
    }


    /**
     * Cancels the job and its child coroutines.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the parent job also drops any delayed dimmer send that has not run yet.
        job.cancel()
    }

    /**
     * Builds the Dagger component of the screen.
     */
    override fun initDaggerComponent(): NewSnapOverviewComponent =
        DaggerNewSnapOverviewComponent.builder().appComponent(appComponent).build()

    /**
     * Injects the dependencies of this fragment.
     */
    override fun onDaggerComponentReady(daggerComponent: NewSnapOverviewComponent) {
        daggerComponent.inject(this)
    }

    /**
     * Updates own status like current power and last full time update.
     */
    override fun initDevice(device: Device) {
        // Other device types are ignored.
        if (device is NewSkySnap) {

            setLastUpdate(device.lastUpdate)

            var sensorData: Float? = null
            var sensorUnits: String? = null

            // With no sensors, data and units stay null, so setSensorData(null, "") shows "0.0"
            // with empty units and the spinner is left unchanged.
            if (device.sensors.isNotEmpty()) {
                setSensors(device.sensors, device.currentSensor)

                // Indexes the list directly, so currentSensor must be within the sensors range.
                sensorData = device.sensors[device.currentSensor].data
                sensorUnits = device.sensors[device.currentSensor].units
            }

            setSensorData(sensorData, sensorUnits ?: "")

            // With an empty CT list, 0 is shown; otherwise the CT at currentCt is read, falling
            // back to 0 if its power is null.
            setPower(device.cts.takeIf { it.isNotEmpty() }?.get(device.currentCt)?.power ?: 0f)
        }
    }

    override fun onScrollChange(nestedScrollView: NestedScrollView, x: Int, y: Int, oldX: Int, oldY: Int) {
        (activity as? OnOverviewListener)?.onScrollChange(x, y, oldX, oldY)
    }

    /**
     * Set Power info.
     * @param power value to set.
     */
    private fun setPower(power: Float) {
        requireView().findViewById<AppCompatTextView>(R.id.tv_power).text =
            DevicesUtils.floatToUS(power, 3)
    }

    /**
     * Prints last update time or "Never", if don't have the information about [lastUpdate] time.
     * If time of last update is more than 10 minutes ago - update failed and last update time is shown with red.
     * @param lastUpdate a time of last successful update.
     */
    private fun setLastUpdate(lastUpdate: Long) {

        // A lastUpdate of 0 means no update has been received yet.
        if (lastUpdate == 0L) requireView().findViewById<TextView>(R.id.tv_last_update).setText(R.string.last_update_never)
        else {
            requireView().findViewById<TextView>(R.id.tv_last_update).text = getString(R.string.last_update)
            requireView().findViewById<TextView>(R.id.tv_last_update).append(" ")
            requireView().findViewById<TextView>(R.id.tv_last_update).append(TimeUtils.getDateFromUTC(lastUpdate))
        }

        // 600000 ms is 10 minutes. With lastUpdate 0 the difference is the whole current epoch
        // time, so "Never" is also shown in red.
        val failed = (System.currentTimeMillis() - lastUpdate) >= 600000L

        // The color is set only while an activity is attached, because ContextCompat.getColor
        // needs a context.
        activity?.also {
            requireView().findViewById<TextView>(R.id.tv_last_update).setTextColor(
                ContextCompat.getColor(it, if (failed) R.color.transparent_red else R.color.white)
            )
        }

        (activity as? OnOverviewListener)?.onRippleAnimationState(!failed)
    }

    /**
     * The method sets data to spinner and its adapter.
     * @param sensors is used to get names of all sensors and fill adapter with them
     * @param currentSensorIndex is used to set selection in the Sensors spinner.
     */
    private fun setSensors(sensors: List<Sensor>, currentSensorIndex: Int) {
        context?.also {
            requireView().findViewById<Spinner>(R.id.sensor_spinner).apply {
                adapter = SpinnerUtils.getSensorAdapter(it, sensors)
                // currentSensorIndex must be a valid position in the adapter built from sensors.
                setSelection(currentSensorIndex)
            }
        }
    }

    /**
     * Limits the width of the data view by the space left beside the units
     * and shows the [data] with its [units].
     */
    private fun setSensorData(data: Float?, units: String) {
        context?.also {

            val text = units.takeIf { it.isNotEmpty() } ?: ""

            // Half the screen width after a 32 dp margin, minus 41 dp. Example: with a 1080 px
            // screen where 32 dp is 96 px and 41 dp is 123 px, (1080 - 96) / 2 - 123 = 369 px.
            val availableWidth = ((UiUtils.getScreenWidth(it) - UiUtils.dpToPx(32)) / 2) - UiUtils.dpToPx(41)

            // Subtracting the measured units width lets the number and its units fit together; in
            // the example, units 69 px wide leave 300 px for the data.
            val availableTextWidth =
                availableWidth - UiUtils.measureText(requireView().findViewById<TextView>(R.id.tv_units).paint, text).width()

            requireView().findViewById<AppCompatTextView>(R.id.tv_data).apply {
                maxWidth = availableTextWidth

                // One decimal with Locale.US, so the separator is always a dot: 23.456 becomes
                // "23.5", and null becomes "0.0".
                requireView().findViewById<AppCompatTextView>(R.id.tv_data).text = String.format(Locale.US, "%.1f", data ?: 0f)
            }

            requireView().findViewById<TextView>(R.id.tv_units).text = text
        }
    }

    /**
     * The method sets custom color for Relay's default item selection view if it is null.
     * The view is taken from the spinner after a short delay.
     */
    private fun setRelaySpinnerItemColorWhenNull(relaySpinner: Spinner) {
        // Waits 15 ms so the spinner has laid out its selected item view as child 0.
        val millis = 15L
        relaySpinner.postDelayed({
            // Uses the current selection rather than the position from the callback, since the
            // selection may change during the delay.
            val defaultView = relaySpinner.getChildAt(0) as TextView
            setRelaySpinnerItemColorWhenNonNull(defaultView, relaySpinner.selectedItemPosition)
        }, millis)
    }

    /**
     * The method sets custom color for Relay's default item selection view if it non null:
     * [R.color.checkbox_color_bg] for the default item and [R.color.text_black] for the others.
     * See also [setRelaySpinnerItemColorWhenNull]
     */
    private fun setRelaySpinnerItemColorWhenNonNull(textView: TextView, position: Int) {
        // Position 0 (the default entry) gets checkbox_color_bg and every other position gets
        // text_black; nothing is done without a context.
        context?.also { textView.setTextColor(ContextCompat.getColor(it, if (position == 0) R.color.checkbox_color_bg else R.color.text_black)) }
    }

    /**
     * Update dimmer data.
     *
     * @param dimmer   a [DimmerType] to update.
     * @param progress a data to set.
     */
    private fun updateDimmer(dimmer: DimmerType, progress: Int) {
        when (dimmer) {
            DimmerType.DIMMER_1 -> updateDimmer1(progress)

            DimmerType.DIMMER_2 -> updateDimmer2(progress)
        }
    }

    /**
     * Update dimmer 1 data.
     */
    private fun updateDimmer1(progress: Int) {
        requireView().findViewById<TextView>(R.id.tv_dimmer1).text = progress.toString()
        // This fires the seek bar listener with fromUser false, so no send is triggered.
        requireView().findViewById<SeekBarCompat>(R.id.seek_bar_dimmer1).progress = progress
    }

    /**
     * Update dimmer 2 data.
     */
    private fun updateDimmer2(progress: Int) {
        requireView().findViewById<TextView>(R.id.tv_dimmer2).text = progress.toString()
        requireView().findViewById<SeekBarCompat>(R.id.seek_bar_dimmer2).progress = progress
    }

    /**
     * [dimmer1LastSendingTimeMillis] and [sendDimmer1Job] helps to pause sending value for some time
     * until this time will be exceeded (see [DIMMER_PROGRESS_UPDATE_SENDING_DELAY_MILLIS]).
     */
    private fun scheduleSendingDimmer1Progress() {
        // At most one send per 300 ms while dragging. Example: last send at t=1000; a move at 1100
        // schedules a send after 200 ms, at 1300. A move at 1200 replaces it with a 100 ms delay,
        // still 1300, and sends the newest value that updateDimmer stored.
        if (System.currentTimeMillis() - dimmer1LastSendingTimeMillis > DIMMER_PROGRESS_UPDATE_SENDING_DELAY_MILLIS) {
            viewModel.sendDimmer(DimmerType.DIMMER_1)
            dimmer1LastSendingTimeMillis = System.currentTimeMillis()
        } else {
            sendDimmer1Job?.cancel()
            // Runs on the main thread via coroutineContext, as a child of job.
            sendDimmer1Job = launch {
                delay(
                    DIMMER_PROGRESS_UPDATE_SENDING_DELAY_MILLIS -
                            (System.currentTimeMillis() - dimmer1LastSendingTimeMillis)
                )
                viewModel.sendDimmer(DimmerType.DIMMER_1)
                // The timestamp is updated after the delayed send, so the next window starts from
                // it.
                dimmer1LastSendingTimeMillis = System.currentTimeMillis()
            }
        }
    }

    /**
     * See also [scheduleSendingDimmer1Progress]
     */
    private fun scheduleSendingDimmer2Progress() {
        // Same throttling as dimmer 1, with its own timestamp and job, so the two dimmers never
        // delay each other.
        if (System.currentTimeMillis() - dimmer2LastSendingTimeMillis > DIMMER_PROGRESS_UPDATE_SENDING_DELAY_MILLIS) {
            viewModel.sendDimmer(DimmerType.DIMMER_2)
            dimmer2LastSendingTimeMillis = System.currentTimeMillis()
        } else {
            sendDimmer2Job?.cancel()
            sendDimmer2Job = launch {
                delay(
                    DIMMER_PROGRESS_UPDATE_SENDING_DELAY_MILLIS -
                            (System.currentTimeMillis() - dimmer2LastSendingTimeMillis)
                )
                viewModel.sendDimmer(DimmerType.DIMMER_2)
                dimmer2LastSendingTimeMillis = System.currentTimeMillis()
            }
        }
    }

    /**
     * Controls the manipulation of the Dimmer values - increment/decrement/notify.
     */
    private val mOnPlusMinusDimmer1Listener by lazy {
        // Created lazily on first button use, so viewModel is read only after injection and view
        // creation.
        object : OnPlusMinusListener() {
            override fun increment() = viewModel.incrementDimmer(DimmerType.DIMMER_1)

            override fun decrement() = viewModel.decrementDimmer(DimmerType.DIMMER_1)

            /**
             * Sends the dimmer value currently held by the view model.
             */
            override fun notifyDataChanged() = viewModel.sendDimmer(DimmerType.DIMMER_1)
        }
    }

    /**
     * Controls the manipulation of the Dimmer values - increment/decrement/notify.
     */
    private val mOnPlusMinusDimmer2Listener by lazy {

        object : OnPlusMinusListener() {
            /**
             * Increment and decrement change the value in the view model; the change is sent only
             * when notifyDataChanged is called.
             */
            override fun increment() = viewModel.incrementDimmer(DimmerType.DIMMER_2)

            override fun decrement() = viewModel.decrementDimmer(DimmerType.DIMMER_2)

            override fun notifyDataChanged() = viewModel.sendDimmer(DimmerType.DIMMER_2)
        }
    }

    /**
     * Layout inflated for this screen.
     */
    override fun getLayoutRes(): Int = R.layout.fr_new_snap_overview

    /**
     * Coroutines launched from this fragment run on the main thread under job. Because job is a
     * SupervisorJob, one failing child does not cancel the others.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    companion object {

        /**
         * Minimum time between dimmer sends while a seek bar is dragged.
         */
        private const val DIMMER_PROGRESS_UPDATE_SENDING_DELAY_MILLIS = 300L

        /**
         * Method is needed to create a new fragment instance with the [snapId] of the device.
         * @param snapId is unique identifier of a device.
         */
        fun build(snapId: Int): NewSnapOverviewFragment {
            val fragment = NewSnapOverviewFragment()
            val arguments = Bundle()
            // The device id is stored under the "deviceId" argument key.
            arguments.putInt("deviceId", snapId)
            fragment.arguments = arguments

            return fragment
        }
    }
}
