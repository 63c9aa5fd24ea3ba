/*
 * Renames device 101 on the edit screen twice, first with the internet switched off and then with
 * it on. After each save it reads the device name in cloud.state() to tell whether the save
 * reached the server. The main screen is created first from the signed-in intent, before the edit
 * screen is built.
 */
package com.jalraren.android.settings

import android.view.View
import android.widget.TextView
import com.jalraren.android.AppTest
import com.jalraren.android.R
import com.jalraren.android.ui.activity.edit.device.EditDeviceActivity
import com.jalraren.android.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** NetworkReceiverImpl sees the network go and come back; the edit screen's save follows it. */
class NetworkTest : AppTest() {

    @Test
    fun losingAndRegainingTheNetworkIsSeenByTheScreens() {
        Robolectric.buildActivity(MainActivity::class.java, signIn()).create()
        val edit = Robolectric.buildActivity(EditDeviceActivity::class.java,
                EditDeviceActivity.getIntent(app, 101, "Hallway", 1, "00409D0A1B01", 240)).setup().get()
        edit.findViewById<TextView>(R.id.et_device_name).text = "Front hall"

        // With no internet, the click only shows a toast: the screen stays open and the server
        // keeps the old name.
        setInternet(false)
        edit.findViewById<View>(R.id.btn_edit).performClick()
        assertEquals("Please connect to the internet", ShadowToast.getTextOfLatestToast())
        assertFalse(edit.isFinishing)
        assertEquals("Hallway", cloud.state().device(101).name)

        setInternet(true)
        edit.findViewById<View>(R.id.btn_edit).performClick()
        idleUntil { edit.isFinishing }
        assertEquals("Front hall", cloud.state().device(101).name)
    }
}
