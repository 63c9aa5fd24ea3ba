/*
 * Exercises the details screen of CT thermostat 101: opening it from the main list, its menu
 * actions, the overview controls, the details and graph pages, and the guard against leaving with
 * unsent schedule edits. Most control changes are checked twice: once in the server JSON that
 * data(101) returns, and once in the local row that ct() reads through the content provider. This
 * way both the request and the local write are covered. reseed edits the server's seeded JSON
 * text, so a test can change a reading or add a firmware version.
 */
package com.jalraren.android.thermostats

import android.content.ContentValues
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.github.mikephil.charting.charts.LineChart
import com.jalraren.android.R
import com.jalraren.android.data.db.entity.thermostat.DBThermostatCtEntity
import com.jalraren.android.domain.entity.device.thermostat.ThermostatCt
import com.jalraren.android.domain.entity.schedule.event.ThCt32ScheduleEvent
import com.jalraren.android.ui.activity.details_activities.thermostat.ct.ThermostatCtActivity
import com.jalraren.android.ui.activity.edit.device.EditDeviceActivity
import com.jalraren.android.ui.activity.main.MainActivity
import com.jalraren.android.ui.dialog.LeaveDetailsScreenDialog
import com.jalraren.android.ui.fragment.details.thermostat.ct.ThCtDetailsFragment
import com.jalraren.android.ui.fragment.graph.thermostat.ct.ThCtGraphFragment
import com.jalraren.android.ui.fragment.schedule.thermostat.ct.ThCt32ScheduleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Details of the CT thermostat 101 (type 240) against the cloud stand-in. */
class ThermostatCtTest : ThermostatTest() {

    /**
     * The shared helper signs in, waits until row 101 has live data, then builds the screen from
     * that row.
     */
    private fun open() = open(ThermostatCtActivity::class.java, 240, 101)
    private fun ct() = present<ThermostatCt>(240, 101)
    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun openFromTheListRowThenEditRefreshAndDelete() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        // A lastUpdate above 0 means the device's live data is stored locally, so the list row can
        // be found by its name.
        idleUntil { (row(240, 101)?.lastUpdate ?: 0) > 0 }
        val intent = rowClick(main, "Hallway")
        assertEquals(ThermostatCtActivity::class.java.name, intent.component!!.className)
        val a = Robolectric.buildActivity(ThermostatCtActivity::class.java, intent).setup().get()
        assertEquals("Hallway", a.supportActionBar!!.title)

        shadowOf(a).clickMenuItem(R.id.device_edit)
        assertEquals(EditDeviceActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)

        // Zeroes the local temperature, so the check below can only pass if the refresh fetches
        // the server's 71.5 again.
        app.contentResolver.update(DBThermostatCtEntity.URI, ContentValues().apply { put(DBThermostatCtEntity.TEMPERATURE, 0f) }, "id = ?", arrayOf("101"))
        shadowOf(a).clickMenuItem(R.id.refresh)       // fetches 101 from the stand-in again
        idleUntil { ct().temperature == 71.5f }

        // Delete asks first in an AlertDialog. Confirming removes 101 from both the server and the
        // local table, and closes the screen.
        shadowOf(a).clickMenuItem(R.id.device_delete)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { a.isFinishing }
        assertNull(cloud.state().device(101))
        assertNull(row(240, 101))
    }

    @Test
    fun leavingWithAnUnsentScheduleAsksFirst() {
        val a = open()
        val schedule = page(a, ThCt32ScheduleFragment::class.java)
        // an event edited on the schedule tab, as the edit-event screen reports it
        val edit = ThCt32ScheduleEvent(0, 70, 74, 0, 360) to ThCt32ScheduleEvent(0, 71, 74, 0, 360)
        // The edit is posted again on each pass of the wait, until the schedule fragment reports
        // itself modified.
        idleUntil { app.appComponent.eventReceiver().onUpdateScheduleEvent(edit); schedule.isModified() }
        // Back with unsent changes shows LeaveDetailsScreenDialog instead of finishing; its
        // positive button then lets the screen close.
        a.onBackPressed()
        idleUntil { a.supportFragmentManager.findFragmentByTag(LeaveDetailsScreenDialog.TAG) != null }
        assertFalse(a.isFinishing)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { a.isFinishing }
    }

    @Test
    fun overviewShowsTheDeviceAndSendsSetpointsModeAndHold() {
        val a = open()
        idleUntil { text(a, R.id.tv_heat) == "70" }
        // Heat 70 and cool 76 come from the seeded setpoint array: heat at index 0, cool at index
        // 1.
        assertEquals("72", text(a, R.id.tv_temperature))   // 71.5 rounded
        assertEquals("76", text(a, R.id.tv_cool))

        // The shown value changes at once, but the server send and the local write come later, so
        // both are awaited.
        a.findViewById<ImageButton>(R.id.btn_plus_heat).performClick()
        assertEquals("71", text(a, R.id.tv_heat))
        idleUntil { data(101).getAsJsonObject("setpoint").getAsJsonArray("data")[0].asFloat == 71f && ct().heatTemperature == 71f }

        drag(a.findViewById(R.id.seek_bar_heat), 40)   // 35 + 40
        assertEquals("75", text(a, R.id.tv_heat))
        idleUntil { data(101).getAsJsonObject("setpoint").getAsJsonArray("data")[0].asFloat == 75f && ct().heatTemperature == 75f }

        val spinner = a.findViewById<Spinner>(R.id.mode_spinner)
        // A touch-down comes before the selection, as when a user opens the spinner; position 2
        // reaches the server as mode 2.
        touch(spinner); spinner.setSelection(2)         // cool
        idleUntil { data(101).getAsJsonObject("thermostat")["mode"].asInt == 2 && ct().mode == 2 }

        val hold = a.findViewById<SwitchCompat>(R.id.switch_hold)
        assertTrue(hold.isEnabled && !hold.isChecked)   // hold 1 = off; firmware FW240-…-r31 allows hold
        // Turning hold on is sent as hold 0.
        hold.performClick()
        idleUntil { data(101).getAsJsonObject("status")["hold"].asInt == 0 && ct().hold == 0 }
    }

    @Test
    fun anOpenOverviewShowsWhatRefreshAndTheModesUpdateWrite() {
        val a = open()
        idleUntil { text(a, R.id.tv_temperature) == "72" }
        reseed { it.replace("\"temperature\":{\"data\":[71.5]", "\"temperature\":{\"data\":[66.0]") }   // the room cooled
        shadowOf(a).clickMenuItem(R.id.refresh)
        idleUntil { text(a, R.id.tv_temperature) == "66" }

        val spinner = a.findViewById<Spinner>(R.id.mode_spinner)
        touch(spinner); spinner.setSelection(2)         // cool
        idleUntil { ct().mode == 2 }
        // Advances the main looper by 60 seconds, after which the overview shows the cool
        // container and hides the heat one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))   // the refresh timer the command restarted
        idleUntil { a.findViewById<View>(R.id.cool_container).isShown && !a.findViewById<View>(R.id.heat_container).isShown }
    }

    @Test
    fun holdIsDisabledOnFirmwareWithoutIt() {
        // the stand-in reports firmware build r22 for 101, the one without a hold button
        reseed { it.replace("{\"id\":101, ", "{\"id\":101, \"version\":{\"AFW\":\"FW240-2024.03-r22\"}, ") }
        // This first screen is opened and closed only so that the reseeded firmware gets stored
        // locally; the second screen is built from that row.
        open().finish()
        idleUntil { ct().firmware == "FW240-2024.03-r22" }
        val a = details(ThermostatCtActivity::class.java, 240, 101)
        idleUntil { text(a, R.id.tv_heat) == "70" }
        assertFalse(a.findViewById<SwitchCompat>(R.id.switch_hold).isEnabled)
    }

    @Test
    fun detailsSendFanModeAndSetpoints() {
        val a = open()
        val d = ThCtDetailsFragment::class.java
        val fan = view<Spinner>(a, d, R.id.idf_fan_spinner)
        idleUntil { fan.adapter != null }
        assertEquals(0, fan.selectedItemPosition)
        // Fan position 2 is sent as fan mode 2; no touch precedes this selection.
        fan.setSelection(2)                           // on
        idleUntil { data(101).getAsJsonObject("fan")["mode"].asInt == 2 && ct().fanMode == 2 }

        view<ImageButton>(a, d, R.id.itc_cool_plus).performClick()
        assertEquals("77", view<TextView>(a, d, R.id.itc_cool_value).text.toString())
        idleUntil { data(101).getAsJsonObject("setpoint").getAsJsonArray("data")[1].asFloat == 77f && ct().coolTemperature == 77f }
    }

    @Test
    fun graphShowsTheDaysSamples() {
        val a = open()
        val chart = view<LineChart>(a, ThCtGraphFragment::class.java, R.id.item_line_graph)
        idleUntil { chart.data != null }
        val sets = chart.data.dataSets
        // All three series have the same entry count, and at least one sample must show heat 70
        // and cool 76 together.
        assertEquals(3, sets.size)                    // heat, cool, temperature
        val points = sets[0].entryCount
        assertTrue(points > 0)
        sets.forEach { assertEquals(points, it.entryCount) }
        assertTrue((0 until points).any { sets[0].getEntryForIndex(it).y == 70f && sets[1].getEntryForIndex(it).y == 76f })
    }

    @Test
    fun aGraphTheServerRefusesShowsTheGraphError() {
        open().finish()
        // Replaces the stored password log before the screen opens, so the graph page shows its
        // load error text.
        app.appComponent.preferenceRepository().putPasswordLog("not the password")   // graphs are signed with it
        val a = details(ThermostatCtActivity::class.java, 240, 101)
        val error = view<TextView>(a, ThCtGraphFragment::class.java, R.id.tv_error)
        assertEquals(a.getString(R.string.gf_graph_load_error), error.text.toString())
    }
}
