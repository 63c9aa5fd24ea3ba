/*
 * Exercises the details screen of Mitsubishi thermostat 103. It covers sending the cool setpoint,
 * hold and user override from the overview, showing a missing heat setpoint, raising the offset on
 * the details page, and the graph page's error state. Server JSON comes from data(103) and the
 * local row from mitsubishi().
 */
package com.jalraren.android.thermostats

import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.jalraren.android.R
import com.jalraren.android.domain.entity.device.thermostat.ThermostatMitsubishi
import com.jalraren.android.ui.activity.details_activities.thermostat.mitsubishi.ThermostatMitsubishiActivity
import com.jalraren.android.ui.fragment.details.thermostat.mitsubishi.ThMitsubishiDetailsFragment
import com.jalraren.android.ui.fragment.graph.thermostat.mitsubishi.ThMitsubishiGraphFragment
import com.jalraren.android.ui.fragment.overview.thermostat.mitsubishi.ThMitsubishiOverviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Mitsubishi thermostat 103 (type 9) against the cloud stand-in. */
class ThermostatMitsubishiTest : ThermostatTest() {

    private fun open() = open(ThermostatMitsubishiActivity::class.java, 9, 103)
    private fun mitsubishi() = present<ThermostatMitsubishi>(9, 103)
    private fun setpoints() = data(103).getAsJsonObject("setpoint").getAsJsonArray("data")
    private val o = ThMitsubishiOverviewFragment::class.java

    @Test
    fun overviewSendsSetpointsHoldAndOverride() {
        val a = open()
        val heat = view<TextView>(a, o, R.id.tv_heat)
        idleUntil { heat.text.toString() == "66" }
        assertEquals("73", view<TextView>(a, o, R.id.tv_cool).text.toString())

        view<ImageButton>(a, o, R.id.btn_minus_cool).performClick()
        assertEquals("72", view<TextView>(a, o, R.id.tv_cool).text.toString())
        // Both slots are checked: lowering cool to 72 must send heat 66 unchanged at index 0.
        idleUntil { setpoints()[1].asFloat == 72f && setpoints()[0].asFloat == 66f && mitsubishi().coolTemperature == 72f }

        val hold = view<SwitchCompat>(a, o, R.id.switch_hold)
        // Hold starts on here, so clicking it sends hold_mode 1 and turns it off.
        assertTrue(hold.isEnabled && hold.isChecked)   // hold_mode 0 = on; firmware …-r31 allows hold
        hold.performClick()
        idleUntil { data(103).getAsJsonObject("hold_mode")["data"].asInt == 1 && mitsubishi().hold == 1 }

        view<SwitchCompat>(a, o, R.id.switch_user_override).performClick()
        idleUntil { data(103)["user_override"]?.asInt == 1 && mitsubishi().userOverride == 1 }
    }

    @Test
    fun aSetpointWithoutValueIsShownAsSuch() {
        // The heat slot then shows the default spinner text, and its plus button is disabled.
        reseed { it.replace("\"data\":[66.0,73.0]", "\"data\":[32768.0,73.0]") }   // the device reports no heat setpoint
        val a = open()
        val heat = view<TextView>(a, o, R.id.tv_heat)
        // Waiting for cool 73 first makes sure the page has loaded before the heat readout is
        // checked.
        idleUntil { view<TextView>(a, o, R.id.tv_cool).text.toString() == "73" }
        assertEquals(a.getString(R.string.default_spinner_value), heat.text.toString())
        assertFalse(view<ImageButton>(a, o, R.id.btn_plus_heat).isEnabled)
    }

    @Test
    fun detailsOffsetReachesTheServer() {
        val a = open()
        val d = ThMitsubishiDetailsFragment::class.java
        // The offset is read first, so one plus click must raise it by exactly 1 on the server and
        // locally.
        val before = mitsubishi().offset
        view<ImageButton>(a, d, R.id.btn_plus_offset).performClick()
        idleUntil { data(103).getAsJsonObject("offset")?.get("data")?.asFloat == before + 1 && mitsubishi().offset == before + 1 }
    }

    @Test
    fun graphShowsTheLoadError() {
        // Nothing is changed before opening, yet the graph page shows its load error text for this
        // device as seeded.
        val a = open()
        val error = view<TextView>(a, ThMitsubishiGraphFragment::class.java, R.id.tv_error)
        assertEquals(a.getString(R.string.gf_graph_load_error), error.text.toString())
    }
}
