/*
 * Exercises the details screen of PTAC thermostat 102 across its overview, details and graph
 * pages. Spinner positions differ from the codes that are sent, and the inline comments pair each
 * position with the code the server receives. server(key) reads a top-level field of the device's
 * server JSON, and ptac() reads the local row.
 */
package com.jalraren.android.thermostats

import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.github.mikephil.charting.charts.CombinedChart
import com.jalraren.android.R
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac
import com.jalraren.android.ui.activity.details_activities.thermostat.ptac.ThermostatPtacActivity
import com.jalraren.android.ui.fragment.details.thermostat.ptac.ThPtacDetailsFragment
import com.jalraren.android.ui.fragment.graph.thermostat.ptac.ThPtacGraphFragment
import com.jalraren.android.ui.fragment.overview.thermostat.ptac.ThPtacOverviewFragment
import com.jalraren.android.ui.view.thermostat.SetpointView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The PTAC thermostat 102 (type 105) against the cloud stand-in. */
class ThermostatPtacTest : ThermostatTest() {

    private fun open() = open(ThermostatPtacActivity::class.java, 105, 102)
    private fun ptac() = present<ThermostatPtac>(105, 102)
    private fun server(key: String) = data(102)[key]

    @Test
    fun overviewSendsModeFanOverrideAndSetpoint() {
        val a = open()
        val o = ThPtacOverviewFragment::class.java
        idleUntil { a.findViewById<TextView>(R.id.tv_temperature).text.toString() == "68" }

        val mode = view<Spinner>(a, o, R.id.spinner_mode)
        // Position 2 stands for code 4 and position 1 sends code 3, so positions are mapped to
        // codes rather than sent as they are.
        assertEquals(2, mode.selectedItemPosition)   // 4 = heat
        touch(mode); mode.setSelection(1)            // cool = 3
        // Mode goes out as thermostat_mode and fan as fan_mode, both at the top level of the
        // device JSON.
        idleUntil { server("thermostat_mode").asInt == 3 && ptac().mode == 3 }

        val fan = view<Spinner>(a, o, R.id.fan_spinner)
        assertEquals(1, fan.selectedItemPosition)    // 3 = low
        touch(fan); fan.setSelection(2)              // high = 5
        idleUntil { server("fan_mode").asInt == 5 && ptac().fanMode == 5 }

        val hold = view<SwitchCompat>(a, o, R.id.hold_switch)
        // Hold starts off, so clicking it sends hold_mode 0.
        assertTrue(hold.isEnabled && !hold.isChecked)   // hold_mode 1 = off; firmware …-r31 allows hold
        hold.performClick()
        idleUntil { data(102).getAsJsonObject("hold_mode")["data"].asInt == 0 && ptac().hold == 0 }

        view<SwitchCompat>(a, o, R.id.switch_user_override).performClick()
        idleUntil { server("user_override")?.asInt == 1 && ptac().userOverride == 1 }

        // The setpoint control is the first SetpointView child of control_view; the test reaches
        // its seek bar through that view.
        val setpoint = page(a, o).requireView().findViewById<android.view.ViewGroup>(R.id.control_view)
                .let { c -> (0 until c.childCount).map { c.getChildAt(it) }.first { it is SetpointView } as SetpointView }
        val bar = setpoint.findViewById<SeekBar>(R.id.seek_bar)
        assertEquals(12, bar.progress)                // 72 - 60
        // Progress counts degrees above 60, so 14 stands for 74; only onStopTrackingTouch is
        // called, with no progress callback first.
        bar.progress = 14
        setpoint.onStopTrackingTouch(bar)             // the drag ends at 74
        idleUntil { data(102).getAsJsonObject("setpoint").getAsJsonArray("data")[0].asFloat == 74f && ptac().heatTemperature == 74f }
    }

    @Test
    fun detailsOffsetPlusMinusReachesTheServer() {
        val a = open()
        val d = ThPtacDetailsFragment::class.java
        val offset = view<TextView>(a, d, R.id.tv_offset)
        view<ImageButton>(a, d, R.id.btn_plus_offset).performClick()
        // The plus click sends 1.5 and the minus click then sends 0.5, a step of 1 each way.
        idleUntil { data(102).getAsJsonObject("offset")["data"].asFloat == 1.5f && ptac().offset == 1.5f }
        // The readout shows 1.5 rounded to a whole number, 2.
        assertEquals("2", offset.text.toString())
        view<ImageButton>(a, d, R.id.btn_minus_offset).performClick()
        idleUntil { data(102).getAsJsonObject("offset")["data"].asFloat == 0.5f && ptac().offset == 0.5f }
    }

    @Test
    fun graphShowsTheDaysSamples() {
        val a = open()
        val chart = view<CombinedChart>(a, ThPtacGraphFragment::class.java, R.id.item_combined_graph)
        idleUntil { chart.data != null }
        val lines = chart.data.lineData.dataSets
        val bars = chart.data.barData.dataSets
        // Both line series and the power bar series share one sample count, and at least one
        // setpoint sample must be 72.
        assertEquals(2, lines.size)                   // temperature, setpoint
        assertEquals(1, bars.size)                    // power
        val points = lines[0].entryCount
        assertTrue(points > 0)
        assertEquals(points, lines[1].entryCount)
        assertEquals(points, bars[0].entryCount)
        assertTrue((0 until points).any { lines[1].getEntryForIndex(it).y == 72f })
    }
}
