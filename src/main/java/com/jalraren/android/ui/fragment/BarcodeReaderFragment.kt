package com.jalraren.android.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.SparseArray
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.jalraren.android.R
import com.jalraren.android.di.component.BarcodeReaderComponent
import com.jalraren.android.di.component.DaggerBarcodeReaderComponent
import com.jalraren.android.extension.isCameraPermissionGranted
import com.jalraren.android.extension.isCameraShouldShowRequestPermissionRationale
import com.jalraren.android.extension.logD
import com.jalraren.android.extension.logE
import com.jalraren.android.extension.toastShort
import com.jalraren.android.ui.base.fr.BaseDaggerFragment
import com.jalraren.android.ui.dialog.MessageDialog
import com.jalraren.android.ui.listener.barcode.BarcodeGraphicTrackerListener
import com.jalraren.android.ui.view.camera.CameraSource
import com.jalraren.android.ui.view.camera.barcode.BarcodeGraphic
import com.jalraren.android.ui.view.camera.barcode.BarcodeTrackerFactory
import kotlinx.android.synthetic.main.fr_barcode_reader.*
import java.io.IOException

class BarcodeReaderFragment : BaseDaggerFragment<BarcodeReaderComponent>(), View.OnTouchListener, BarcodeGraphicTrackerListener {

    private var cameraSource: CameraSource? = null

    private var isPaused: Boolean = false

    private var scaleGestureDetector: ScaleGestureDetector? = null
    private var gestureDetector: GestureDetector? = null

    internal var sentToSettings = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Permission flow: if already granted, build the camera. If a rationale is due, explain
        // first. If it was asked before with no rationale due, the system prompt will not show, so
        // send the user to app settings. Otherwise, ask for the first time.
        activity?.let { activity ->
            if (activity.isCameraPermissionGranted) {
                createCameraSource()
            } else {
                if (activity.isCameraShouldShowRequestPermissionRationale) {
                    showCameraPermissionDialog()
                } else {
                    if (preference.getIsPermissionCameraState()) {
                        showRequestCameraPermissionDialog()
                    } else {
                        requestCameraPermission()
                    }
                }

                // Recorded on every path where permission is missing, so the next launch without a
                // rationale goes to settings.
                preference.putPermissionCameraState(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let { activity ->
            gestureDetector = GestureDetector(activity, CaptureGestureListener())
            scaleGestureDetector = ScaleGestureDetector(activity, ScaleListener())
        }

        view.setOnTouchListener(this)
    }

    override fun onResume() {
        super.onResume()
        val activity = activity ?: return

        if (sentToSettings) {
            sentToSettings = false
            if (activity.isCameraPermissionGranted) {
                createCameraSource()
            } else {
                // Permission is still denied after visiting settings, so the screen closes instead
                // of asking again.
                activity.finish()
            }
        }
        // This does nothing while cameraSource is null. onActivityCreated runs before onResume, so
        // a source built there is started here.
        startCameraSource(activity)
    }

    override fun onPause() {
        super.onPause()

        // Safe-call because the synthetic view lookup yields null once the view is gone.
        fr_camera_source_preview?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()

        fr_camera_source_preview?.release() ?: cameraSource?.release()
    }

    override fun initDaggerComponent(): BarcodeReaderComponent {
        return DaggerBarcodeReaderComponent
                .builder()
                .appComponent(appComponent)
                .build()
    }

    override fun onDaggerComponentReady(daggerComponent: BarcodeReaderComponent) {
        daggerComponent.inject(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // An empty grantResults means the request was interrupted. It is handled as a denial.
            PERMISSION_CALLBACK_CONSTANT -> if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                createCameraSource()
            } else {
                activity?.let { activity ->
                    if (activity.isCameraShouldShowRequestPermissionRationale) {
                        showCameraPermissionDialog()
                    } else {
                        // Denied with no rationale to show, so the screen closes.
                        finish()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // If permission is still missing, nothing happens here. onResume finishes the
            // activity.
            REQUEST_PERMISSION_SETTING -> activity?.let { activity ->
                if (activity.isCameraPermissionGranted) {
                    //Got Permission
                    createCameraSource()
                }
            }
        }
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // Both detectors see every event because each call runs before the ||. The view's own
        // handling is the fallback.
        val scaleHandled = scaleGestureDetector?.onTouchEvent(motionEvent)

        val gestureHandled = gestureDetector?.onTouchEvent(motionEvent)

        return scaleHandled == true || gestureHandled == true || view.onTouchEvent(motionEvent)
    }

    override fun getLayoutRes(): Int = R.layout.fr_barcode_reader

    override fun onScanned(barcode: Barcode) {
        // Detections keep arriving after the first QR result. The flag is never cleared, so only
        // the first result is returned.
        if (isPaused) {
            return
        }
        // Formats other than QR are ignored and scanning continues.
        when (barcode.format) {
            Barcode.QR_CODE -> {
                pauseScanning()
                activity?.let { activity ->
                    activity.setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra(KEY_CAPTURED_BARCODE, barcode)
                        putExtra(KEY_CAPTURED_RAW_BARCODE, barcode.rawValue)
                        putExtra(REQUEST_CODE, BARCODE_READER_ACTIVITY_REQUEST)
                    })
                    activity.finish()
                }
            }
        }
    }

    override fun onScannedMultiple(barCodes: List<Barcode>) {}

    override fun onBitmapScanned(sparseArray: SparseArray<Barcode>) {

    }

    override fun onScanError(errorMessage: String) {

    }

    /**
     * Creates the camera source with a barcode detector attached.
     */
    private fun createCameraSource() {
        logD(TAG, CREATE_CAMERA_SOURCE)

        val context = activity ?: return

        val barcodeDetector = BarcodeDetector.Builder(context).build()
        val barcodeFactory = BarcodeTrackerFactory(graphicOverlay, this)
        barcodeDetector.setProcessor(MultiProcessor.Builder(barcodeFactory).build())
        // The camera source is still built when the detector is not operational. Low storage only
        // produces a toast and a log.
        if (!barcodeDetector.isOperational) {
            logD(TAG, DETECTOR_DEPENDENCIES_ARE_NOT_YET_AVAILABLE)
            // Check for low storage.  If there is low storage, the native library will not be
            // downloaded, so detection will not become operational.
            val lowStorageFilter = IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)
            // A null receiver returns the current sticky broadcast. A non-null result means the
            // low-storage state is active.
            val hasLowStorage = context.registerReceiver(null, lowStorageFilter) != null
            if (hasLowStorage) {
                context.toastShort(R.string.low_storage_error)
                val lowStorageError = getString(R.string.low_storage_error)
                logD(TAG, lowStorageError)
            }
        }

        val cameraSourceBuilder = CameraSource.Builder(context, barcodeDetector)
        cameraSourceBuilder.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
        cameraSourceBuilder.setFlashMode(null)
        cameraSource = cameraSourceBuilder.build()
    }

    fun pauseScanning() {
        isPaused = true
    }

    /**
     * Starts or restarts the camera source, if it exists.
     */
    @Throws(SecurityException::class)
    private fun startCameraSource(activity: FragmentActivity) {
        // check that the device has play services available.
        val code = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(activity)
        // The error dialog does not stop the attempt to start the camera below.
        if (code != ConnectionResult.SUCCESS) {
            val dlg = GoogleApiAvailability.getInstance().getErrorDialog(activity, code, RC_HANDLE_GMS)
            dlg?.show()
        }

        if (cameraSource != null) {
            try {
                // On IOException the source is released and cleared. Later resumes then skip
                // starting until it is created again.
                fr_camera_source_preview.start(cameraSource!!, graphicOverlay)
            } catch (e: IOException) {
                logE(TAG, UNABLE_TO_START_CAMERA_SOURCE, e)
                cameraSource?.release()
                cameraSource = null
            }

        }
    }


    /**
     * onTap is called to return the barcode under or closest to the tapped point
     * to the caller.
     *
     * @param rawX - the raw position of the tap
     * @param rawY - the raw position of the tap.
     * @return true if the activity is ending.
     */
    private fun onTap(rawX: Float, rawY: Float): Boolean {
        // Find tap point in preview frame coordinates.
        val location = IntArray(2)
        graphicOverlay.getLocationOnScreen(location)
        // Converts screen coordinates to preview-frame coordinates. For example, rawX 500 with the
        // overlay at screen x 100 and widthScaleFactor 2 gives x 200.
        val x = (rawX - location[0]) / graphicOverlay.widthScaleFactor
        val y = (rawY - location[1]) / graphicOverlay.heightScaleFactor

        // Find the barcode whose center is closest to the tapped point.
        var best: Barcode? = null
        var bestDistance = java.lang.Float.MAX_VALUE
        for (graphic in graphicOverlay.graphics) {
            // Every overlay graphic must be a BarcodeGraphic, or the cast throws
            // ClassCastException.
            val barcode = (graphic as BarcodeGraphic).barcode
            if (barcode.boundingBox.contains(x.toInt(), y.toInt())) {
                // Exact hit, no need to keep looking.
                best = barcode
                break
            }
            val dx = x - barcode.boundingBox.centerX()
            val dy = y - barcode.boundingBox.centerY()
            // Squared distance keeps the same ordering without a square root. For example, dx 3
            // and dy 4 give 25.
            val distance = dx * dx + dy * dy  // actually squared distance
            if (distance < bestDistance) {
                best = barcode
                bestDistance = distance
            }
        }

        if (best != null) {
            val data = Intent().apply { putExtra(BARCODE_OBJECT, best) }

            activity?.let { activity ->
                activity.setResult(CommonStatusCodes.SUCCESS, data)
                activity.finish()
            }
            return true
        }
        return false
    }

    private inner class CaptureGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // The tap counts as handled only when a barcode was chosen and the activity is
            // finishing.
            return onTap(e.rawX, e.rawY) || super.onSingleTapConfirmed(e)
        }
    }

    private inner class ScaleListener : ScaleGestureDetector.OnScaleGestureListener {

        /**
         * Responds to scaling events for a gesture in progress.
         * Reported by pointer motion.
         *
         * @param scaleGestureDetector The detector reporting the event - use this to
         * retrieve extended info about event state.
         * @return Whether or not the detector should consider this event
         * as handled. If an event was not handled, the detector
         * will continue to accumulate movement until an event is
         * handled. This can be useful if an application, for example,
         * only wants to update scaling factors if the change is
         * greater than 0.01.
         */
        override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
            // Returning false keeps the span baseline from the gesture start. scaleFactor in
            // onScaleEnd then covers the whole pinch, e.g. span 200 to 300 gives 1.5.
            return false
        }

        /**
         * Responds to the beginning of a scaling gesture. Reported by
         * new pointers going down.
         *
         * @param detector The detector reporting the event - use this to
         * retrieve extended info about event state.
         * @return Whether or not the detector should continue recognizing
         * this gesture. For example, if a gesture is beginning
         * with a focal point outside of a region where it makes
         * sense, onScaleBegin() may return false to ignore the
         * rest of the gesture.
         */
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            // Returning false here would drop the gesture, so onScaleEnd would not zoom.
            return true
        }

        /**
         * Responds to the end of a scale gesture. Reported by existing
         * pointers going up.
         *
         *
         * Once a scale has ended, [ScaleGestureDetector.getFocusX]
         * and [ScaleGestureDetector.getFocusY] will return focal point
         * of the pointers remaining on the screen.
         *
         * @param detector The detector reporting the event - use this to
         * retrieve extended info about event state.
         */
        override fun onScaleEnd(detector: ScaleGestureDetector) {
            // Zoom is applied once, when the pinch ends.
            cameraSource?.doZoom(detector.scaleFactor)
        }
    }

    /**
     * Request Camera Permission
     */
    private fun showCameraPermissionDialog() {
        activity?.let { activity ->
            val dialog = MessageDialog.build(R.string.grant_permission, R.string.permission_camera, R.string.grant, R.string.cancel)
            // Grant re-issues the system permission request. The result returns to
            // onRequestPermissionsResult.
            dialog.setPositiveListener(View.OnClickListener { requestCameraPermission() })
            dialog.setNegativeListener(View.OnClickListener { finish() })
            dialog.show(activity.supportFragmentManager, "MESSAGE_DIALOG")
        }
    }

    private fun showRequestCameraPermissionDialog() {
        activity?.let { activity ->
            val dialog = MessageDialog.build(R.string.grant_permission, R.string.permission_camera, R.string.grant, R.string.cancel)
            dialog.setPositiveListener(View.OnClickListener {
                // Set before leaving so onResume re-checks the permission on return.
                sentToSettings = true
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri

                dialog.startActivityForResult(intent, REQUEST_PERMISSION_SETTING)
            })

            dialog.setNegativeListener(View.OnClickListener {
                finish()
            })
            dialog.show(activity.supportFragmentManager, "MESSAGE_DIALOG")
        }
    }

    /**
     * Closes the whole host activity, not just this fragment.
     */
    internal fun finish() {
        activity?.finish()
    }

    /**
     * Requests the camera permission.
     */
    private fun requestCameraPermission() {
        // The fragment's own request, so the callback reaches this fragment's
        // onRequestPermissionsResult.
        requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSION_CALLBACK_CONSTANT)
    }

    companion object {
        // Constants used to pass extra data in the intent
        const val KEY_CAPTURED_BARCODE = "key_captured_barcode"
        const val KEY_CAPTURED_RAW_BARCODE = "key_captured_raw_barcode"
        const val BARCODE_READER_ACTIVITY_REQUEST = 1208
        const val REQUEST_CODE = "requestCode"
        private const val BARCODE_OBJECT = "Barcode"
        /**
         * Distinct from PERMISSION_CALLBACK_CONSTANT so a settings return is told apart from a
         * permission result.
         */
        private const val REQUEST_PERMISSION_SETTING = 102
        private const val PERMISSION_CALLBACK_CONSTANT = 101
        // intent request code to handle updating play services if needed.
        private const val RC_HANDLE_GMS = 9001

        private const val TAG = "BarcodeReaderFragment"
        private const val CREATE_CAMERA_SOURCE = "createCameraSource:"
        private const val DETECTOR_DEPENDENCIES_ARE_NOT_YET_AVAILABLE = "Detector dependencies are not yet available."
        private const val UNABLE_TO_START_CAMERA_SOURCE = "Unable to start camera source."

        @JvmStatic
        fun build(): BarcodeReaderFragment {
            return BarcodeReaderFragment()
        }
    }
}
