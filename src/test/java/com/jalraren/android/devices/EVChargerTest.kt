/*
 * Opens the EV charger screen for device 106 through the base class's open. It checks that each
 * control changes the device's data in the cloud state, that details list its MAC and commodity,
 * and that the graph draws its samples. Every wait goes through until, which adds the screen texts
 * and the device data to a failure.
 */
package com.jalraren.android.devices

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.jalraren.android.R
import com.jalraren.android.ui.SCNSpinner
import com.jalraren.android.ui.activity.details_activities.ev_charger.EVChargerActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** The EV charger screen (106, type 8) against the cloud stand-in. */
class EVChargerTest : DeviceScreenTest() {

    @Test
    fun onOffPowerLevelAndOverrideReachTheStandIn() {
        val a = open(EVChargerActivity::class.java, 106)
        // Waits for the power text 5,760, which shows live data reached the screen before any
        // control is touched.
        a.until { findViewById<TextView>(R.id.tv_power).text.toString() == "5,760" }

        a.findViewById<SwitchCompat>(R.id.switch_on_off).performClick()
        a.until { cloud.state().device(106).data["relay"].asInt == 0 }  // shed

        // Spinner position 5 is expected to set power_level to 50.
        a.findViewById<SCNSpinner>(R.id.power_level_spinner).setSelection(5)
        a.until { cloud.state().device(106).data.get("power_level").asInt == 50 }

        a.findViewById<SwitchCompat>(R.id.switch_user_override).performClick()
        // Turning the override switch on must store user_override 1.
        a.until { cloud.state().device(106).data["user_override"].asInt == 1 }
    }

    @Test
    fun detailsListMacAndCommodity() {
        val a = open(EVChargerActivity::class.java, 106)
        // Details load after the overview, so the test waits for the 96,400 total before checking
        // the other texts.
        a.until { texts(a).contains("96,400") }
        assertTrue(texts(a).containsAll(listOf("00409D0A1B06", "electricity")))
    }

    @Test
    fun graphShowsTheStandInsSamples() {
        // 96400 must be among the line's values, and some bar must be above 0 and at most 7200.
        assertGraphShows(open(EVChargerActivity::class.java, 106), 96400f, 7200f)
    }
}
