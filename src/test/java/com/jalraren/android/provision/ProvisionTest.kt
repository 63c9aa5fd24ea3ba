/*
 * Runs the four-page provisioning wizard against a local device server and the cloud. Each test
 * starts a fresh `DeviceServer` and publishes its URL as a system property before any wizard is
 * built. The chained helpers `openWizard`, `toCheckPage`, `toSetupPage` and `toConnectPage` must
 * run in that order, and each one waits for the pager to reach its page. `joinWifi` fakes the
 * phone changing networks, and `scan` fakes a camera read by rendering a real QR code into a
 * frame. The tests then check what the wizard did through the device state, the preferences, the
 * provision repository and the cloud state.
 */
package com.jalraren.android.provision

import android.Manifest
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.jalraren.android.AppTest
import com.jalraren.android.R
import android.graphics.ImageFormat
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.jalraren.android.ui.activity.AddDeviceActivity
import com.jalraren.android.ui.activity.BarcodeReaderActivity
import com.jalraren.android.ui.activity.ProvisionActivity
import com.jalraren.android.ui.fragment.BarcodeReaderFragment
import java.nio.ByteBuffer
import com.jalraren.android.ui.activity.TourActivity
import com.jalraren.android.ui.fragment.provision.check.ProvisionCheckFragment
import com.jalraren.android.ui.fragment.provision.connect.ProvisionConnectFragment
import com.jalraren.android.ui.fragment.provision.setup.ProvisionSetupFragment
import com.jalraren.stub.device.DeviceServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo

/** The QR scan and the provisioning wizard against the device stand-in (its own Wi-Fi AP) and the cloud stand-in. */
class ProvisionTest : AppTest() {

    /**
     * Created fresh for each test in `startDevice` and stopped in `stopDevice`, so state such as
     * the token or the networks never carries over between tests.
     */
    private lateinit var device: DeviceServer

    @Before
    fun startDevice() {
        // The tests treat "ABC123" as the code the device accepts and "00409D0A1BFF" as the MAC it
        // reports.
        device = DeviceServer.start(0, "ABC123", "00409D0A1BFF")
        // The list order matters: the check test expects `SSIDList` as HomeNet then Cafe, and the
        // setup page preselects HomeNet with channel "6" and "wpa-personal".
        device.state().addNetwork("HomeNet", "wpa-personal", "6", "-40").addNetwork("Cafe", "none", "11", "-70")
        // Must be set before any wizard is built, because the wizard reaches the device through
        // this URL.
        System.setProperty("scn.api.device", device.baseUrl())
    }

    @After
    fun stopDevice() = device.stop()

    @Test
    fun theWizardAdvancesWhenThePhoneJoinsADeviceNetwork() {
        val wizard = openWizard()
        // Next is enabled on page 0, but while the phone is still on HomeNet, pressing it only
        // shows the warning toast and keeps the pager on page 0.
        next(wizard)
        assertEquals(wizard.getString(R.string.fr_provision_warning_next), ShadowToast.getTextOfLatestToast())
        assertEquals(0, page(wizard))
        // An SSID starting with "#" and without internet is treated as the device's own access
        // point, and the wizard moves on by itself.
        joinWifi("#AB12CD", internet = false)
        idleUntil { page(wizard) == 1 }
        assertEquals("#AB12CD", fragment<ProvisionCheckFragment>(wizard).requireView().findViewById<TextView>(R.id.special_ssid).text.toString())
    }

    @Test
    fun theTypedCodeIsCheckedWithTheDeviceWhichThenGivesItsMacAndNetworks() {
        val wizard = openWizard().also { toCheckPage(it) }
        // A wrong code re-enables the code field once the device refuses it, so the test waits for
        // that and then checks that no token was issued.
        enterCode(wizard, "XYZ999")
        idleUntil { fragment<ProvisionCheckFragment>(wizard).requireView().findViewById<View>(R.id.check_device_code).isEnabled }
        assertEquals(1, page(wizard))
        assertEquals(null, device.state().token)
        // The lowercase "abc123" is accepted, yet `prefs.code` below is "ABC123", so the code is
        // matched and stored regardless of case.
        enterCode(wizard, "abc123")
        idleUntil { page(wizard) == 2 }
        val prefs = app.appComponent.preferenceRepository()
        assertEquals(device.state().token, prefs.accessToken)
        // The stored MAC contains colons, so they are stripped before comparing it with the
        // device's plain MAC.
        assertEquals("00409D0A1BFF", prefs.mac.replace(":", ""))
        assertEquals("ABC123", prefs.code)
        assertEquals(listOf("HomeNet", "Cafe"), app.appComponent.provisionRepository().SSIDList)
    }

    @Test
    fun theChosenNetworkIsSentToTheDeviceWhenThePasswordFitsItsSecurity() {
        val wizard = openWizard().also { toCheckPage(it); toSetupPage(it) }
        val setup = fragment<ProvisionSetupFragment>(wizard).requireView()
        // The first network the device lists is preselected, and its "wpa-personal" security shows
        // as "WPA/WPA2 Personal".
        assertEquals("HomeNet", setup.findViewById<Spinner>(R.id.ssid_spinner).selectedItem)
        assertEquals("WPA/WPA2 Personal", setup.findViewById<Spinner>(R.id.security_spinner).selectedItem)
        // The 5-character "short" leaves Next disabled, while "correct horse" (13 characters)
        // enables it.
        setup.findViewById<EditText>(R.id.setup_password).setText("short")
        assertFalse(wizard.findViewById<View>(R.id.vpcs_next_btn).isEnabled)
        setup.findViewById<EditText>(R.id.setup_password).setText("correct horse")
        next(wizard)
        idleUntil { page(wizard) == 3 }
        val state = device.state()
        // The device receives the chosen SSID, the password, the network's channel and security,
        // and the "client" mode in a single request.
        assertEquals(listOf("HomeNet", "correct horse", "6", "wpa-personal", "client"), listOf(state.ssid, state.password, state.channel, state.security, state.mode))
    }

    @Test
    fun aDeviceThatSeesNoNetworkListsNoneAndLeavesNextOff() {
        // The networks are cleared before the wizard opens, so the device's answer on the check
        // page is already empty.
        device.state().networks.clear()
        val wizard = openWizard().also { toCheckPage(it); toSetupPage(it) }
        assertEquals(emptyList<String>(), app.appComponent.provisionRepository().SSIDList)
        assertFalse(wizard.findViewById<View>(R.id.vpcs_next_btn).isEnabled)
    }

    @Test
    fun backOnTheInternetTheDeviceIsRegisteredOnceAndSuccessOffersTheTour() {
        val wizard = provisionedWizard()
        val connect = fragment<ProvisionConnectFragment>(wizard).requireView()
        // Rejoining HomeNet with internet is what lets the connect page register the device with
        // the cloud.
        joinWifi("HomeNet", internet = true)
        idleUntil { connect.findViewById<View>(R.id.confirm_layout).visibility == View.VISIBLE }
        // The serial field is prefilled with the MAC the device gave on the check page.
        assertEquals("00409D0A1BFF", connect.findViewById<EditText>(R.id.et_serial_number).text.toString())
        connect.findViewById<EditText>(R.id.et_device_name).setText("Attic")
        connect.findViewById<View>(R.id.btn_add_device).performClick()
        idleUntil { connect.findViewById<View>(R.id.success_layout).visibility == View.VISIBLE }
        assertEquals("Attic", cloud.state().devices().single { it.mac == "00409D0A1BFF" }.name)
        connect.findViewById<View>(R.id.btn_start_tour).performClick()
        assertEquals(TourActivity::class.java.name, shadowOf(wizard).nextStartedActivity.component!!.className)
        assertTrue(wizard.isFinishing)

        // A second pass with the same device reaches the connect page again, but the cloud now
        // refuses the registration.
        val again = provisionedWizard()
        val problem = fragment<ProvisionConnectFragment>(again).requireView()
        joinWifi("HomeNet", internet = true)
        idleUntil { problem.findViewById<View>(R.id.problem_layout).visibility == View.VISIBLE }
        assertEquals(again.getString(R.string.cf_device_already), problem.findViewById<TextView>(R.id.fr_tv_problem).text.toString())
        // The refused attempt leaves exactly one cloud device with this MAC.
        assertEquals(1, cloud.state().devices().count { it.mac == "00409D0A1BFF" })
    }

    @Test
    fun aScannedQrCodeFillsSerialAndKeyInTheAddDeviceFormAndTheCodeOnTheCheckPage() {
        signIn()
        val form = Robolectric.buildActivity(AddDeviceActivity::class.java).setup().get()
        form.findViewById<View>(R.id.btn_scan_qr).performClick()
        // The QR payload is split at the hyphen: "00409D0A1BEE" goes to the serial field and
        // "K3Y9Z2" to the key field.
        scan(form, "00409D0A1BEE-K3Y9Z2")
        assertEquals("00409D0A1BEE", form.findViewById<EditText>(R.id.et_serial_number).text.toString())
        assertEquals("K3Y9Z2", form.findViewById<EditText>(R.id.et_wifi_key).text.toString())

        val wizard = openWizard().also { toCheckPage(it) }
        fragment<ProvisionCheckFragment>(wizard).requireView().findViewById<View>(R.id.check_device_qr).performClick()
        // On the check page only the part after the hyphen, "ABC123", fills the code field, and
        // the wizard then advances to page 2 without pressing Next.
        scan(wizard, "00409D0A1BFF-ABC123")
        assertEquals("ABC123", fragment<ProvisionCheckFragment>(wizard).requireView().findViewById<EditText>(R.id.check_device_code).text.toString())
        idleUntil { page(wizard) == 2 }
    }

    /** The barcode reader the [host] started sees a QR code of [value] (decoded by the detector) and returns it. */
    private fun scan(host: AppCompatActivity, value: String) {
        // Takes the most recent activity started for a result, so the host must have launched the
        // reader just before this call.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(BarcodeReaderActivity::class.java.name, started.intent.component!!.className)
        // Camera permission is granted before the reader is created, so the reader starts without
        // asking for it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val reader = Robolectric.buildActivity(BarcodeReaderActivity::class.java, started.intent).setup().get()
        val size = 300
        val matrix = QRCodeWriter().encode(value, BarcodeFormat.QR_CODE, size, size)
        // The NV21 buffer is 300·300·3/2 = 135000 bytes; the first 90000 are luminance, where a
        // dark QR module is 0 and a light one is -1 (0xFF), and all chroma bytes are -1.
        val gray = ByteArray(size * size * 3 / 2) { i -> if (i < size * size && matrix[i % size, i / size]) 0 else -1 }
        val frame = Frame.Builder().setImageData(ByteBuffer.wrap(gray), size, size, ImageFormat.NV21).build()
        // The vision detector decodes the frame, and the first barcode it finds is used.
        val barcode = BarcodeDetector.Builder(reader).build().detect(frame).valueAt(0)
        // The decoded barcode is handed straight to the reader fragment, with no camera involved,
        // and the reader is then expected to finish.
        reader.supportFragmentManager.fragments.filterIsInstance<BarcodeReaderFragment>().single().onScanned(barcode)
        assertTrue(reader.isFinishing)
        // The reader's result is passed back to the host by hand, and the main looper then runs so
        // the host can handle it.
        shadowOf(host).receiveResult(started.intent, shadowOf(reader).resultCode, shadowOf(reader).resultIntent)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun openWizard(): ProvisionActivity {
        // The phone starts on HomeNet with internet, so the later switch to "#AB12CD" is a real
        // network change.
        joinWifi("HomeNet", internet = true)
        signIn()
        // Coarse location is granted up front, since Android needs location permission before an
        // app can read the current Wi-Fi SSID.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        return Robolectric.buildActivity(ProvisionActivity::class.java).setup().get()
    }

    private fun provisionedWizard() = openWizard().also { toCheckPage(it); toSetupPage(it); toConnectPage(it) }

    private fun toCheckPage(wizard: ProvisionActivity) {
        joinWifi("#AB12CD", internet = false)
        idleUntil { page(wizard) == 1 }
    }

    private fun toSetupPage(wizard: ProvisionActivity) {
        enterCode(wizard, "ABC123")
        idleUntil { page(wizard) == 2 }
    }

    private fun toConnectPage(wizard: ProvisionActivity) {
        fragment<ProvisionSetupFragment>(wizard).requireView().findViewById<EditText>(R.id.setup_password).setText("correct horse")
        next(wizard)
        idleUntil { page(wizard) == 3 }
    }

    private fun enterCode(wizard: ProvisionActivity, code: String) {
        val check = fragment<ProvisionCheckFragment>(wizard).requireView()
        // Switches the check page to typed entry; the code field is then filled and submitted with
        // Next.
        check.findViewById<View>(R.id.btn_enter_manually).performClick()
        check.findViewById<EditText>(R.id.check_device_code).setText(code)
        next(wizard)
    }

    private fun next(wizard: ProvisionActivity) {
        val button = wizard.findViewById<View>(R.id.vpcs_next_btn)
        // A disabled Next fails the test with this message instead of a click that would silently
        // do nothing.
        assertTrue("Next is disabled", button.isEnabled)
        button.performClick()
        // The main looper is run after the click so the page change or toast has happened before
        // the caller checks it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun page(wizard: ProvisionActivity) = wizard.findViewById<ViewPager>(R.id.view_pager).currentItem

    /**
     * `single` requires exactly one fragment of type `F` in the activity's fragment manager.
     */
    private inline fun <reified F> fragment(wizard: ProvisionActivity): F =
        wizard.supportFragmentManager.fragments.filterIsInstance<F>().single()

    /** The phone joins [ssid]: Wi-Fi info, the active network's capabilities, and the callbacks the app registered. */
    private fun joinWifi(ssid: String, internet: Boolean) {
        val wifi = app.getSystemService(WifiManager::class.java)
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(ssid) })
        setInternet(internet)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // `!!` fails if the shadow has no active network or no capabilities for it.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork)!!
        // Every network callback the app registered is called by hand with the new capabilities,
        // so the app reacts as it would to a real network change.
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
    }
}
