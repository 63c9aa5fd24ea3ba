/*
 * Tests the water heater details screen for device 105 against the device data held in
 * cloud.state(). Each test first polls with until for a value that appears once the screen has
 * loaded, so later reads do not see a half-filled screen. The override test works in the other
 * direction: it clicks the switch and then polls the server's data until user_override changes.
 */
package com.jalraren.android.devices

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.jalraren.android.R
import com.jalraren.android.ui.activity.details_activities.water_heater.WaterHeaterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The water heater screen (105, type 106) against the cloud stand-in. */
class WaterHeaterTest : DeviceScreenTest() {

    @Test
    fun overviewShowsStateSensorsAndCapacityAndTheOverrideSwitchReachesTheStandIn() {
        val a = open(WaterHeaterActivity::class.java, 105)
        // Waits for the power field to show "4,500" before the other fields are read, so the
        // assertions below do not run against a screen that is still loading.
        a.until { findViewById<TextView>(R.id.tv_power).text.toString() == "4,500" }
        assertEquals(a.getString(R.string.state_idle_normal), a.findViewById<TextView>(R.id.tv_operational_state).text.toString())
        assertEquals("48.0", a.findViewById<TextView>(R.id.tv_sensor_1).text.toString())
        assertEquals("124.0", a.findViewById<TextView>(R.id.tv_sensor_2).text.toString())
        // The expected capacity is read from the server data rather than fixed. It takes the last
        // commodity whose code is 7 and uses its cumulative value as an Int, or 0 if there is no
        // such entry. For example, a cumulative of 18250 formatted with US grouping is "18,250".
        val capacity = cloud.state().device(105).data.getAsJsonArray("commodities").map { it.asJsonObject }
                .lastOrNull { it["code"].asInt == 7 }?.get("cumulative")?.asInt ?: 0  // the capacity commodity
        assertEquals(String.format(java.util.Locale.US, "%,d", capacity), a.findViewById<TextView>(R.id.tv_capacity).text.toString())

        a.findViewById<SwitchCompat>(R.id.switch_user_override).performClick()
        // The click is checked only through the server state, which must reach user_override 1.
        a.until { cloud.state().device(105).data["user_override"].asInt == 1 }
    }

    @Test
    fun detailsListTypeMacOverrideAndCommodity() {
        val a = open(WaterHeaterActivity::class.java, 105)
        // Waits for "18,250" as the sign that the details list is filled, then takes one snapshot
        // of every shown text.
        a.until { texts(a).contains("18,250") }
        val shown = texts(a)
        assertTrue(shown.containsAll(listOf("A.O. Smith electric water heater", "00409D0A1B05", "FW106-2024.03-r31",
                a.getString(R.string.override), "electricity", "4,500", "18,250")))
    }

    @Test
    fun graphShowsTheStandInsCumulativeAndInstantaneousSamples() {
        // The graph must carry 18250 as the cumulative sample and 4500 as the instantaneous one.
        assertGraphShows(open(WaterHeaterActivity::class.java, 105), 18250f, 4500f)
    }
}
