/*
 * Drives the add-device form with Robolectric: it signs in, fills name, serial and key through
 * `fill`, presses add, and reads each outcome. Input errors show as a toast and leave the form
 * open, while an already-registered serial shows a message dialog. A valid entry closes the screen
 * with `RESULT_OK`, and the test then checks it in both the cloud state and the local meter cache.
 * Each step reuses the same activity, so a refused attempt must leave the form usable for the next
 * one.
 */
package com.jalraren.android.provision

import android.app.Activity
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import com.jalraren.android.AppTest
import com.jalraren.android.R
import com.jalraren.android.ui.activity.AddDeviceActivity
import com.jalraren.android.ui.adapter.SpinnerDeviceTypesAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Adding a device by serial and key (the QR scan is in ProvisionTest). */
class AddDeviceTest : AppTest() {

    @Test
    fun aDeviceIsAddedBySerialAndKeyUnlessTheSerialIsShortOrAlreadyRegistered() {
        // The form is built only after signing in, so the add request can reach the cloud as a
        // signed-in user.
        signIn()
        val screen = Robolectric.buildActivity(AddDeviceActivity::class.java).setup().get()
        // "00409D0A1B" has 10 characters, two fewer than the valid serials below, so the form
        // refuses it before checking the key.
        fill(screen, "Cellar meter", "00409D0A1B", "K3Y9Z2")
        screen.findViewById<android.view.View>(R.id.btn_add_device).performClick()
        assertEquals(screen.getString(R.string.fr_adm_invalid_serial_number), ShadowToast.getTextOfLatestToast())
        // A 12-character serial now passes, so the 3-character key "K3Y" is what triggers the
        // invalid-code toast.
        fill(screen, "Cellar meter", "00409D0A1BEE", "K3Y")
        screen.findViewById<android.view.View>(R.id.btn_add_device).performClick()
        assertEquals(screen.getString(R.string.fr_adm_invalid_code), ShadowToast.getTextOfLatestToast())

        // This serial is the MAC that the other tests give device 101, so the cloud reports it as
        // already registered.
        fill(screen, "Cellar meter", "00409D0A1B01", "K3Y9Z2")
        screen.findViewById<android.view.View>(R.id.btn_add_device).performClick()
        // The duplicate answer arrives asynchronously, so the test waits for the tagged dialog
        // before reading it.
        idleUntil { screen.supportFragmentManager.findFragmentByTag("MESSAGE_DIALOG") != null }
        val dialog = screen.supportFragmentManager.findFragmentByTag("MESSAGE_DIALOG") as DialogFragment
        // The dialog carries the message as a string resource id in its arguments, not as text, so
        // the test compares ids.
        assertEquals(R.string.fr_adm_device_already_exists, dialog.requireArguments().getInt("message"))
        // The dialog is closed so that the final, valid attempt runs with the form in front.
        dialog.dismiss()

        fill(screen, "Cellar meter", "00409D0A1BEE", "K3Y9Z2")
        val types = screen.findViewById<Spinner>(R.id.types_spinner)
        // Selects the spinner position whose device type is 350, the type `EditTest` uses for the
        // meter; `first` throws if the adapter has no such type.
        types.setSelection((0 until types.count).first { (types.adapter as SpinnerDeviceTypesAdapter).getDeviceType(it) == 350 })
        screen.findViewById<android.view.View>(R.id.btn_add_device).performClick()
        // A successful add finishes the activity, so waiting for `isFinishing` is what marks the
        // end of the request.
        idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // `single` fails if the cloud holds zero or several devices with this MAC, so it also
        // proves no duplicate was made.
        val meter = cloud.state().devices().single { it.mac == "00409D0A1BEE" }
        assertEquals("meter" to "Cellar meter", meter.kind to meter.name)
        // The cache call returns a deferred value, and `runBlocking` waits for it on the test
        // thread.
        val local = runBlocking { app.appComponent.cacheRepository().getMeterEagleDevices().await() }
        assertTrue(local.any { it.id == meter.id && it.name == "Cellar meter" })
    }

    /**
     * Each field is focused before its text is set, the way a user would type into it one field
     * after another.
     */
    private fun fill(screen: Activity, name: String, serial: String, key: String) {
        screen.findViewById<EditText>(R.id.et_device_name).setText(name)
        screen.findViewById<EditText>(R.id.et_serial_number).apply { requestFocus(); setText(serial) }
        screen.findViewById<EditText>(R.id.et_wifi_key).apply { requestFocus(); setText(key) }
    }
}
