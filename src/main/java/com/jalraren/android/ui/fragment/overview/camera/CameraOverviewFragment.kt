/*
 * Shows a camera's live MJPEG stream and sends preset and movement commands through the view
 * model. The stream starts in onResume and stops in onPause, using a URL built from the fragment
 * arguments. The overlay controls hide on a timer: lastControlsAppear holds the time of the latest
 * interaction, and the runnable posted on the main-thread handler checks it against a 5 second
 * limit. A double tap shows the controls and restarts the timer. Opening the preset spinner
 * cancels the timer and closing it restarts it. While the view model reports loading, every
 * control is disabled and a progress bar is shown.
 */
package com.jalraren.android.ui.fragment.overview.camera

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.R
import com.jalraren.android.di.component.CameraOverviewComponent
import com.jalraren.android.di.component.DaggerCameraOverviewComponent
import com.jalraren.android.domain.entity.device.Camera
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.domain.enums.CameraMoveType
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.orientation
import com.jalraren.android.extension.show
import com.jalraren.android.ui.CustomSpinner
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewFragment
import com.jalraren.android.ui.listener.GestureListener
import com.jalraren.android.ui.listener.SimpleOnItemSelectedListener
import com.jalraren.android.util.SpinnerUtils
import javax.inject.Inject
import yjkim.mjpegviewer.MjpegView

class CameraOverviewFragment : BaseOverviewFragment<CameraOverviewComponent, CameraOverviewViewModel>(), GestureListener.OnTapListener {

    @Inject
    lateinit var vmFactory: CameraOverviewViewModel.Factory

    /**
     * Becomes true only when the preset spinner is touched. Until then onItemSelected ignores
     * selections, such as the one a Spinner reports after its adapter is set, so no preset is sent
     * without user input.
     */
    private var isModeSpinnerTouched = false

    /**
     * Created on first access. vmFactory must already be injected by then, or the lateinit access
     * throws.
     */
    override val viewModel: CameraOverviewViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(CameraOverviewViewModelImpl::class.java)
    }

    /**
     * Bound to the main looper, so the runnable changes views on the UI thread.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    // Hides the controls once 5 seconds have passed since the last interaction, otherwise reschedules itself.
    private val runnable: Runnable by lazy {
        object : Runnable {
            override fun run() {
                val now = System.currentTimeMillis()
                if (now - lastControlsAppear >= 5_000) {
                    controlsShow = false
                    appearControls(controlsShow)
                } else {
                    // Posts again for the time that is left. Example: last interaction at 1000 and
                    // now 4000 gives 1000 + 5000 - 4000 = 2000 ms, so the runnable runs exactly
                    // when 5 s have passed.
                    handler.postDelayed(this, lastControlsAppear + 5_000 - now)
                }
            }
        }
    }

    /**
     * Timestamp in milliseconds. Because it starts at 0, the first timer run hides the controls
     * unless a tap or button press has updated it first.
     */
    private var lastControlsAppear = 0L

    /**
     * activity!! throws if the fragment is not attached. An orientation() value of 1 selects the
     * portrait layout, and any other value selects the landscape one.
     */
    override fun getLayoutRes(): Int =
        if (activity!!.orientation() == 1) R.layout.fr_camera_overview else R.layout.fr_camera_overview_land

    /**
     * Only the runnable sets this to false and only onDoubleTap sets it back to true. It starts
     * true to match the visible controls and the timer posted in onActivityCreated.
     */
    private var controlsShow = true

    companion object {

        /**
         * cameraUrl reads the "cameraUrlKey" argument back and inserts it as the host of the
         * stream URL.
         */
        fun build(cameraId: Int, cameraUrl: String): CameraOverviewFragment {
            val fragment = CameraOverviewFragment()
            val bundle = Bundle()
            bundle.putInt("deviceId", cameraId)
            bundle.putString("cameraUrlKey", cameraUrl)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reset for each new view, so the rebuilt spinner again ignores selections until it is
        // touched.
        isModeSpinnerTouched = false

        val presetsSpinner = requireView().findViewById<CustomSpinner>(R.id.preset_spinner)
        presetsSpinner.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                isModeSpinnerTouched = true
                v.performClick()
                // Returns false so the spinner still gets the touch and opens its dropdown.
                return false
            }
        })

        presetsSpinner.onItemSelectedListener = object : SimpleOnItemSelectedListener() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                super.onItemSelected(parent, view, position, id)
                if (!isModeSpinnerTouched) return

                // Position 0 never sends a preset. The position is passed unchanged, so preset
                // numbers start at 1.
                if (position > 0) {
                    viewModel.cameraPreset(position)
                }
            }
        }

        // The timer is paused while the dropdown is open, so the controls cannot hide under it.
        // Closing the dropdown starts a full 5 s again.
        presetsSpinner.setSpinnerEventsListener(object : CustomSpinner.OnSpinnerEventsListener {
            override fun onSpinnerOpened() {
                handler.removeCallbacks(runnable)
            }

            override fun onSpinnerClosed() {
                handler.postDelayed(runnable, 5_000)
            }

        })

        // Touches on the video go to the gesture detector, and its result decides whether the
        // touch is consumed. The listener reports taps back to this fragment.
        val gestureDetector = GestureDetector(context, GestureListener(this))
        requireView().findViewById<MjpegView>(R.id.video_view).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return gestureDetector.onTouchEvent(event)
            }
        })
        // Repeated posts from here, onDoubleTap and onSpinnerClosed can queue several copies of
        // the runnable, and each copy rechecks the timestamp.
        handler.postDelayed(runnable, 5_000)

        requireView().findViewById<ImageButton>(R.id.btn_plus).setOnClickListener { onCameraControlClicked(it) }
        requireView().findViewById<ImageButton>(R.id.btn_minus).setOnClickListener { onCameraControlClicked(it) }
        requireView().findViewById<ImageButton>(R.id.btn_up).setOnClickListener { onCameraControlClicked(it) }
        requireView().findViewById<ImageButton>(R.id.btn_down).setOnClickListener { onCameraControlClicked(it) }
        requireView().findViewById<ImageButton>(R.id.btn_left).setOnClickListener { onCameraControlClicked(it) }
        requireView().findViewById<ImageButton>(R.id.btn_right).setOnClickListener { onCameraControlClicked(it) }

        viewModel.isLoading.observe(this, Observer { changeStateView(it) })
    }

    override fun onResume() {
        super.onResume()
        // The stream runs only while the fragment is resumed.
        changeStateCamera(true)
    }

    override fun onPause() {
        super.onPause()
        changeStateCamera(false)
    }

    override fun onDestroyView() {
        // Removed before the view goes away, because the runnable calls requireView through
        // appearControls, which throws once there is no view.
        handler.removeCallbacks(runnable)
        super.onDestroyView()
    }

    override fun initDaggerComponent(): CameraOverviewComponent {
        return DaggerCameraOverviewComponent.builder()
                .appComponent(appComponent)
                .build()
    }

    override fun onDaggerComponentReady(daggerComponent: CameraOverviewComponent) {
        daggerComponent.inject(this)
    }

    override fun initDevice(device: Device) {
        if (device is Camera) {
            // The movement controls are shown only when the model string is exactly "PTZ".
            cameraControlsEnabled(device.model == "PTZ")
            // Preset names are the map's values, in its iteration order, and are placed after the
            // spinner's default entry.
            setCameraPresets(device.presets.values)
        }
    }

    /**
     * A single tap only extends the countdown while the controls are visible. It never shows
     * hidden controls.
     */
    override fun onSingleTap() {
        if (controlsShow)
            lastControlsAppear = System.currentTimeMillis()
    }

    override fun onDoubleTap() {
        if (!controlsShow) {
            controlsShow = true
            appearControls(controlsShow)
            handler.postDelayed(runnable, 5_000)

        }
        // Updated even when the controls were already shown, so a double tap always restarts the
        // countdown.
        lastControlsAppear = System.currentTimeMillis()
    }

    private fun changeStateCamera(state: Boolean) {
        // The safe call does nothing if the current layout has no video_view.
        requireView().findViewById<MjpegView>(R.id.video_view)?.apply {
            if (state) {
                Start(cameraUrl)
            } else {
                Stop()
            }
        }
    }

    /**
     * state true means loading: the six buttons and the preset spinner are disabled and the
     * progress bar is shown. false reverses all of this.
     */
    private fun changeStateView(state: Boolean) {
        requireView().findViewById<ImageButton>(R.id.btn_plus).apply {
            isEnabled = !state
        }
        requireView().findViewById<ImageButton>(R.id.btn_minus).apply {
            isEnabled = !state
        }
        requireView().findViewById<ImageButton>(R.id.btn_up).apply {
            isEnabled = !state
        }
        requireView().findViewById<ImageButton>(R.id.btn_down).apply {
            isEnabled = !state
        }
        requireView().findViewById<ImageButton>(R.id.btn_left).apply {
            isEnabled = !state
        }
        requireView().findViewById<ImageButton>(R.id.btn_right).apply {
            isEnabled = !state
        }
        requireView().findViewById<CustomSpinner>(R.id.preset_spinner).apply {
            isEnabled = !state
        }
        if (state) {
            requireView().findViewById<ProgressBar>(R.id.fr_camera_progress).show()
        } else {
            requireView().findViewById<ProgressBar>(R.id.fr_camera_progress).hide()
        }

    }

    private fun cameraControlsEnabled(enabled: Boolean) {
        val container = requireView().findViewById<FrameLayout>(R.id.camera_controls_container)
        if (enabled) {
            container.show()
        } else {
            container.hide()
        }
    }

    private fun setCameraPresets(presets: Collection<String>) {
        val presetsSpinner = requireView().findViewById<CustomSpinner>(R.id.preset_spinner)
        presetsSpinner.adapter = SpinnerUtils.getAdapterWithDefaultValue(R.string.default_spinner_value, presets.toTypedArray())
    }

    private fun onCameraControlClicked(view: View) {
        with(viewModel) {
            when (view.id) {
                R.id.btn_plus -> cameraMove(CameraMoveType.PLUS)
                R.id.btn_minus -> cameraMove(CameraMoveType.MINUS)
                R.id.btn_up -> cameraMove(CameraMoveType.UP)
                R.id.btn_down -> cameraMove(CameraMoveType.DOWN)
                R.id.btn_left -> cameraMove(CameraMoveType.LEFT)
                R.id.btn_right -> cameraMove(CameraMoveType.RIGHT)
            }
        }
        // Any control press resets the auto-hide countdown.
        lastControlsAppear = System.currentTimeMillis()
    }

    private fun appearControls(should: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.left_controls)?.apply { if (should) show() else hide() }
        requireView().findViewById<LinearLayout>(R.id.right_controls)?.apply { if (should) show() else hide() }
        requireView().findViewById<ConstraintLayout>(R.id.bottom_controls)?.apply { if (should) show() else hide() }
        requireView().findViewById<ConstraintLayout>(R.id.top_controls)?.apply { if (should) show() else hide() }
    }

    private val cameraUrl: String
        get() {
            val cameraUrlKey = arguments?.getString("cameraUrlKey")
            // The argument becomes the host part of the URL. If it is missing, the template
            // inserts the text "null".
            return "http://$cameraUrlKey/axis-cgi/mjpg/video.cgi?resolution=640x480"
        }

}
