/*
 * Opens the pool pump screen for device 107 and checks that the on/off switch, the power-level
 * spinner and the override switch each change the device's data in the cloud state. It also checks
 * that details list its MAC and commodity, and that the graph tab shows its load error. Every wait
 * goes through until, so a failure reports what the screen shows.
 */
package com.jalraren.android.devices

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.jalraren.android.R
import com.jalraren.android.ui.SCNSpinner
import com.jalraren.android.ui.activity.details_activities.pool_pump.PoolPumpActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** The pool pump screen (107, type 111) against the cloud stand-in. */
class PoolPumpTest : DeviceScreenTest() {

    @Test
    fun onOffPowerLevelAndOverrideReachTheStandIn() {
        val a = open(PoolPumpActivity::class.java, 107)
        // The running-curtailed state must show before any control is touched.
        a.until { findViewById<TextView>(R.id.tv_operational_state).text.toString() == a.getString(R.string.state_running_curtailed) }

        a.findViewById<SwitchCompat>(R.id.switch_on_off).performClick()
        // Clicking the switch is expected to store relay 1.
        a.until { cloud.state().device(107).data.get("relay").asInt == 1 }

        // performClick opens the spinner before setSelection. Position 3 is expected to store
        // power_level 30.
        a.findViewById<SCNSpinner>(R.id.power_level_spinner).apply { performClick(); setSelection(3) }
        a.until { cloud.state().device(107).data["power_level"].asInt == 30 }

        a.findViewById<SwitchCompat>(R.id.switch_user_override).performClick()
        a.until { cloud.state().device(107).data["user_override"].asInt == 1 }
    }

    @Test
    fun detailsListMacAndCommodity() {
        val a = open(PoolPumpActivity::class.java, 107)
        // Details load after the overview, so the test waits for the 30,500 total first.
        a.until { texts(a).contains("30,500") }
        assertTrue(texts(a).containsAll(listOf("00409D0A1B07", "electricity")))
    }

    @Test
    fun graphShowsItsLoadError() {
        val a = open(PoolPumpActivity::class.java, 107)
        // For this device the graph is expected to fail and show its load-error text.
        a.until { texts(a).contains(a.getString(R.string.gf_graph_load_error)) }
    }
}
