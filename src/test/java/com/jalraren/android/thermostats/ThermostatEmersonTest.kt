/*
 * Exercises the details screen of Emerson thermostat 104, opened under a second account, across
 * its overview, details and graph pages. Each change is checked in the server JSON from data(104)
 * and in the local row read by emerson(). The overview test pushes the heat setpoint to the top of
 * its range and past it, switches the mode, then toggles hold and user override.
 */
package com.jalraren.android.thermostats

import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.github.mikephil.charting.charts.CombinedChart
import com.jalraren.android.R
import com.jalraren.android.domain.entity.device.thermostat.ThermostatEmerson
import com.jalraren.android.ui.activity.details_activities.thermostat.emerson.ThermostatEmersonActivity
import com.jalraren.android.ui.fragment.details.thermostat.emerson.ThEmersonDetailsFragment
import com.jalraren.android.ui.fragment.graph.thermostat.emerson.ThEmersonGraphFragment
import com.jalraren.android.ui.fragment.overview.thermostat.emerson.ThEmersonOverviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Emerson thermostat 104 (type 7, user ben) against the cloud stand-in. */
class ThermostatEmersonTest : ThermostatTest() {

    /**
     * The device belongs to the second user, so the helper signs in with that account instead of
     * the defaults.
     */
    private fun open() = open(ThermostatEmersonActivity::class.java, 7, 104, "ben@example.com", "Secret#2")
    private fun emerson() = present<ThermostatEmerson>(7, 104)
    private fun setpoints() = data(104).getAsJsonObject("setpoint").getAsJsonArray("data")
    private val o = ThEmersonOverviewFragment::class.java

    @Test
    fun overviewSendsSetpointsWithin45To99AndOverride() {
        val a = open()
        val heat = view<TextView>(a, o, R.id.tv_heat)
        idleUntil { heat.text.toString() == "69" }
        assertEquals("70", view<TextView>(a, o, R.id.tv_temperature).text.toString())
        // In heat mode only the heat container is visible; the cool container is gone from the
        // layout.
        assertEquals(View.VISIBLE, view<View>(a, o, R.id.heat_container).visibility)   // mode 1 = heat
        assertEquals(View.GONE, view<View>(a, o, R.id.cool_container).visibility)

        view<ImageButton>(a, o, R.id.btn_plus_heat).performClick()
        idleUntil { setpoints()[0].asFloat == 70f && emerson().heatTemperature == 70f }

        val bar = view<SeekBar>(a, o, R.id.seek_bar_heat)
        // A max of 54 spans the 55 values from 45 to 99, so progress 54 shows 99.
        assertEquals(54, bar.max)                        // 45..99
        drag(bar, 54)
        assertEquals("99", heat.text.toString())
        // At 99, another plus click leaves the value at 99, and the server receives 99, not 100.
        view<ImageButton>(a, o, R.id.btn_plus_heat).performClick()   // stays at 99
        idleUntil { setpoints()[0].asFloat == 99f && emerson().heatTemperature == 99f }
        assertEquals("99", heat.text.toString())

        val mode = view<Spinner>(a, o, R.id.mode_spinner)
        // Position 1 becomes mode 2 in the local row, after which the cool container shows.
        touch(mode); mode.setSelection(1)                // cool: local only
        idleUntil { emerson().mode == 2 }
        assertEquals(View.VISIBLE, view<View>(a, o, R.id.cool_container).visibility)

        val hold = view<SwitchCompat>(a, o, R.id.switch_hold)
        assertTrue(hold.isEnabled && !hold.isChecked)    // hold_mode 1 = off; firmware …-r31 allows hold
        hold.performClick()
        // Turning hold on is sent as hold_mode 0.
        idleUntil { data(104).getAsJsonObject("hold_mode")["data"].asInt == 0 && emerson().hold == 0 }

        view<SwitchCompat>(a, o, R.id.switch_user_override).performClick()
        // user_override is a top-level field of the device JSON; it is read null-safely because it
        // may be absent before the first send.
        idleUntil { data(104)["user_override"]?.asInt == 1 && emerson().userOverride == 1 }
    }

    @Test
    fun detailsOffsetReachesTheServer() {
        val a = open()
        val d = ThEmersonDetailsFragment::class.java
        // The offset is read before the click, so the test can expect exactly one more on both the
        // server and the local row.
        val before = emerson().offset
        view<ImageButton>(a, d, R.id.btn_plus_offset).performClick()
        idleUntil { data(104).getAsJsonObject("offset")?.get("data")?.asFloat == before + 1 && emerson().offset == before + 1 }
    }

    @Test
    fun graphShowsTheDaysSamples() {
        val a = open()
        val chart = view<CombinedChart>(a, ThEmersonGraphFragment::class.java, R.id.item_combined_graph)
        idleUntil { chart.data != null }
        val lines = chart.data.lineData.dataSets
        assertEquals(3, lines.size)                      // heat, cool, temperature
        val points = lines[0].entryCount
        assertTrue(points > 0)
        lines.forEach { assertEquals(points, it.entryCount) }
        // The bar series must have as many samples as each of the three line series.
        assertEquals(points, chart.data.barData.dataSets[0].entryCount)
        assertTrue((0 until points).any { lines[0].getEntryForIndex(it).y == 69f })
    }
}
