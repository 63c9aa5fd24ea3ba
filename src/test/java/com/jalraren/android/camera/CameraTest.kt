/*
 * Tests the camera features against a camera server started for each test and the cloud state:
 * adding a camera with its form checks, snapshots in the cameras tab, live view with moves, zoom
 * and presets, details, and editing. Before each test the server starts with port 0 and reports
 * its real port through port(). reseed then points camera 109's cloud address at it, and the
 * server is stopped after each test. Screens are built from the intents the previous screen
 * started, and steps wait on requests and commands the server recorded or on cached camera rows.
 */
package com.jalraren.android.camera

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import com.jalraren.android.R
import com.jalraren.android.lists.ListsTest
import com.jalraren.android.ui.activity.AddDeviceActivity
import com.jalraren.android.ui.activity.details_activities.camera.CameraActivity
import com.jalraren.android.ui.activity.edit.camera.EditCameraActivity
import com.jalraren.android.ui.fragment.add_camera.AddCameraFragment
import com.jalraren.android.ui.fragment.device.cameras.CamerasFragment
import com.jalraren.stub.camera.CameraServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Axis camera (109, "Porch camera") against the cloud and camera stand-ins. */
class CameraTest : ListsTest() {

    private lateinit var camera: CameraServer
    /**
     * Reads the port on every use, so the address is valid only after startCamera has run.
     */
    private val address get() = "127.0.0.1:${camera.port()}"

    /** Starts the camera stand-in and gives camera 109 its address on the cloud stand-in. */
    @Before
    fun startCamera() {
        // The add-camera test types the same viewer / camPass1 pair.
        camera = CameraServer.start(0, "viewer", "camPass1")
        reseed { it.replace("127.0.0.1:8554", address) }
    }

    @After
    fun stopCamera() = camera.stop()

    /** Opens Porch camera from the cameras tab once its presets are stored. */
    private fun openCamera(): CameraActivity {
        val main = openMain()
        val cameras = tab<CamerasFragment>(main)
        waitForRow(cameras, "Porch camera")
        // Waits until the cache holds exactly one camera with two presets, so details open with
        // the presets already stored.
        idleUntil { runBlocking { app.appComponent.cacheRepository().getCameraDevices().await() }.singleOrNull()?.presets?.size == 2 }
        row(cameras, "Porch camera").performClick()
        val intent = shadowOf(main).nextStartedActivity
        // visible() shows the activity's window, so touch events dispatched later reach its views.
        return Robolectric.buildActivity(CameraActivity::class.java, intent).setup().visible().get()
    }

    @Test
    fun addCameraRefusesABadAddressThenSavesItOnTheCloudAndLocally() {
        openMain()
        // The Garage group must be in the local table before the form's group spinner can offer
        // it.
        waitForLocalGroup("Garage")
        val screen = Robolectric.buildActivity(AddDeviceActivity::class.java).setup().get()
        val form = screen.supportFragmentManager.fragments.filterIsInstance<AddCameraFragment>().single().requireView()
        fun field(id: Int, text: String) = form.findViewById<EditText>(id).apply { requestFocus(); setText(text) }
        field(R.id.et_device_name, "Garage camera")
        field(R.id.et_ip_address, "127.0.0.300")
        field(R.id.et_port, camera.port().toString())
        field(R.id.et_user_name, "viewer")
        field(R.id.et_password, "camPass1")
        form.findViewById<View>(R.id.btn_add_camera).performClick()
        assertEquals(screen.getString(R.string.fr_adcf_invalid_ip_address), ShadowToast.getTextOfLatestToast())
        field(R.id.et_ip_address, "127.0.0.1")
        // 70000 is above 65535, the highest TCP port, so the form refuses it with the invalid-port
        // toast.
        field(R.id.et_port, "70000")
        form.findViewById<View>(R.id.btn_add_camera).performClick()
        assertEquals(screen.getString(R.string.fr_adcf_invalid_port), ShadowToast.getTextOfLatestToast())
        field(R.id.et_port, camera.port().toString())
        val groups = form.findViewById<Spinner>(R.id.groups_spinner)
        // Groups load asynchronously, so the spinner is polled until it has more than one entry.
        // The Garage position is then found by its value, not a fixed index.
        idleUntil { groups.count > 1 }
        groups.setSelection((0 until groups.count).first { groups.getItemAtPosition(it) == "Garage" })
        form.findViewById<View>(R.id.btn_add_camera).performClick()

        idleUntil { screen.isFinishing }
        val added = cloud.state().devices().single { it.name == "Garage camera" }
        // The camera is saved with kind camera, the local server's address as url, model Fixed,
        // and the auth value made from the typed credentials.
        assertEquals(listOf("camera", address, "Fixed", "dmlld2VyOmNhbVBhc3Mx"), listOf(added.kind, added.url, added.mdl, added.auth))
        // The test expects the cloud to file the camera under group 3.
        assertEquals(3, added.group)
        // a refresh empties the camera table before it writes it again
        val local = idleUntilFound { runBlocking { app.appComponent.cacheRepository().getCameraDevices().await() }.singleOrNull { it.id == added.id } }
        // Locally, ipAddress holds the host alone and url keeps host and port.
        assertEquals(listOf("Garage camera", address, "127.0.0.1", "viewer"), listOf(local.name, local.url, local.ipAddress, local.username))
    }

    @Test
    fun camerasTabLoadsEachSnapshotFromTheCamera() {
        waitForRow(tab<CamerasFragment>(openMain()), "Porch camera")
        // The server records request paths. A snapshot path shows the tab fetched an image from
        // the camera.
        idleUntil { "/axis-cgi/jpg/image.cgi" in camera.requests() }
    }

    @Test
    fun liveViewStreamsAndDoubleTapShowsControlsThatMoveZoomAndPickPresets() {
        val screen = openCamera()
        // Opening live view requests the MJPEG stream at 640x480.
        idleUntil { "/axis-cgi/mjpg/video.cgi?resolution=640x480" in camera.requests() }
        val controls = screen.findViewById<View>(R.id.left_controls)
        passTime(5000)
        // After 5000 ms pass with no touch, the controls must be GONE.
        assertEquals(View.GONE, controls.visibility)
        val video = screen.findViewById<View>(R.id.video_view)
        // Two taps of 50 ms each, the second starting 100 ms after the first ends, all timed from
        // t. That is well inside the usual 300 ms double-tap window.
        val t = SystemClock.uptimeMillis()
        for ((at, action) in listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP, 150L to MotionEvent.ACTION_DOWN, 200L to MotionEvent.ACTION_UP))
            video.dispatchTouchEvent(MotionEvent.obtain(t, t + at, action, 10f, 10f, 0))
        assertEquals(View.VISIBLE, controls.visibility)

        for (id in listOf(R.id.btn_up, R.id.btn_down, R.id.btn_left, R.id.btn_right, R.id.btn_plus, R.id.btn_minus)) {
            // Each button is clicked only once it is enabled. The click order sets the order of
            // the commands checked below.
            idleUntil { screen.findViewById<View>(id).isEnabled }
            screen.findViewById<View>(id).performClick()
        }
        val presets = screen.findViewById<Spinner>(R.id.preset_spinner)
        idleUntil { presets.isEnabled && presets.count == 3 }
        // A touch down reaches the spinner before setSelection(2), which is expected to send
        // gotoserverpresetno=2.
        presets.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        presets.setSelection(2)
        // Eight commands: the preset query, one per button in click order (plus and minus give
        // rzoom 1000 and -1000), then the preset jump.
        idleUntil { camera.commands().size == 8 }
        assertEquals(listOf("query=presetposall", "move=up", "move=down", "move=left", "move=right", "rzoom=1000", "rzoom=-1000",
                "gotoserverpresetno=2"), camera.commands())
    }

    @Test
    fun detailsShowTypeAndAddress() {
        val screen = openCamera()
        // Waits until the camera's address shows, then the device-type label must be on screen
        // too.
        idleUntil { address in texts(screen.window.decorView) }
        assertTrue(texts(screen.window.decorView).contains(screen.getString(R.string.device_type)))
    }

    @Test
    fun editCameraReachesTheCloudTheLocalRowAndTheDetails() {
        val details = openCamera()
        // openEdit also returns the started intent, which is needed to send the edit result back
        // to details.
        val (started, edit) = openEdit(details)
        val newAddress = "127.0.0.2:554"
        edit.findViewById<EditText>(R.id.et_device_name).setText("Back porch")
        edit.findViewById<EditText>(R.id.et_ip_address).setText("127.0.0.2")
        edit.findViewById<EditText>(R.id.et_port).setText("554")   // a port of three digits
        edit.findViewById<EditText>(R.id.et_user_name).setText("porter")
        edit.findViewById<EditText>(R.id.et_password).setText("Gate#9090")   // its Base64 ends in "=="
        edit.findViewById<View>(R.id.btn_edit).performClick()
        idleUntil { edit.isFinishing }
        // The edit screen's code and intent are delivered to details by hand, so details can
        // update its title.
        shadowOf(details).receiveResult(started, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)

        // The cloud now holds the new name, the new address, model PTZ, and the auth value made
        // from the new credentials.
        assertEquals(listOf("Back porch", newAddress, "PTZ", "cG9ydGVyOkdhdGUjOTA5MA=="), cloud.state().device(109).let { listOf(it.name, it.url, it.mdl, it.auth) })
        // The local camera row is rewritten asynchronously, so it is polled.
        idleUntil { runBlocking { app.appComponent.cacheRepository().getCameraDevices().await() }.singleOrNull()?.let { it.name to it.url } == "Back porch" to newAddress }
        assertEquals("Back porch", details.findViewById<Toolbar>(R.id.main_toolbar).title)
        // A second edit screen shows the new ip, so details passes the edited address on.
        assertEquals("127.0.0.2", openEdit(details).second.findViewById<EditText>(R.id.et_ip_address).text.toString())
    }

    /** Opens the edit screen from the details menu. */
    private fun openEdit(details: Activity): Pair<Intent, Activity> {
        shadowOf(details).clickMenuItem(R.id.device_edit)
        // The menu item starts the edit screen for a result. Its intent both builds
        // EditCameraActivity and later delivers that result.
        val started = shadowOf(details).nextStartedActivityForResult.intent
        return started to Robolectric.buildActivity(EditCameraActivity::class.java, started).setup().get()
    }
}
