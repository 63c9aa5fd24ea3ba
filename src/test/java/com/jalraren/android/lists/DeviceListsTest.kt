/*
 * Tests the main screen's device tabs and the commands sent from their rows. Each test opens the
 * main screen, takes one tab fragment, and waits for a row by its text. It then drives that row's
 * switch, spinners or buttons and polls the device's data in cloud.state() and, in some tests, the
 * cache repository. The private helpers act like a finger: touch sends a press and release, flip
 * and pick build on it for switches and spinners, and listIn finds the popup menu's ListView.
 */
package com.jalraren.android.lists

import android.app.AlertDialog.BUTTON_POSITIVE
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.jalraren.android.R
import com.jalraren.android.ui.fragment.device.all_devices.AllDevicesFragment
import com.jalraren.android.ui.fragment.device.cameras.CamerasFragment
import com.jalraren.android.ui.fragment.device.ev_chargers.EVChargersFragment
import com.jalraren.android.ui.fragment.device.meters.MetersFragment
import com.jalraren.android.ui.fragment.device.pool_pumps.PoolPumpsFragment
import com.jalraren.android.ui.fragment.device.sky_snaps.SkySnapsFragment
import com.jalraren.android.ui.fragment.device.thermostats.ThermostatsFragment
import com.jalraren.android.ui.fragment.device.water_heaters.WaterHeatersFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The device tabs of the main screen, filled from the stand-in, and their inline commands. */
class DeviceListsTest : ListsTest() {

    private fun data(id: Int) = cloud.state().device(id).data

    /** A finger's tap, as the rows' switches and spinners note it before they act. */
    private fun touch(v: View) {
        // A down event and then an up event at (1, 1), both with time 0, make the view see a press
        // and a release.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /**
     * Depth-first search: it returns v if it is a ListView, otherwise the first child subtree that
     * yields one. runCatching turns a failed cast on a non-group leaf, or a group with no list,
     * into null. If the list is absent from the whole tree, the top call throws.
     */
    private fun listIn(v: View): ListView = v as? ListView
        ?: (0 until (v as ViewGroup).childCount).firstNotNullOf { runCatching { listIn(v.getChildAt(it)) }.getOrNull() }

    /** Taps the row's on/off switch; returns whether it is now on. */
    private fun flip(tab: androidx.fragment.app.Fragment, name: String): Boolean {
        val switch = row(tab, name).findViewById<SwitchCompat>(R.id.switch_on_off)
        touch(switch)
        idleUntil { true }  // the tap's click is posted (the row sits in a scrolling list)
        // Read after the posted click runs, so the result is the switch's new state; for example,
        // false after turning off a device that was on.
        return switch.isChecked
    }

    /** Picks [position] in the row's spinner until [done]: a refresh that binds the row again before the pick lands drops it, and the user picks again. */
    private fun pick(tab: androidx.fragment.app.Fragment, name: String, spinner: Int, position: Int, done: () -> Boolean) = idleUntil {
        // The row and spinner are looked up on every poll, because a rebind may have replaced the
        // spinner view.
        val picker = row(tab, name).findViewById<Spinner>(spinner)
        // The spinner is only picked while its selection differs; once it holds, each poll just
        // checks done.
        if (picker.selectedItemPosition != position) {
            touch(picker)
            picker.setSelection(position)
            // Laying the list out again is what delivers the selection to the listener under the
            // real-spinner setting.
            rows(tab)
        }
        done()
    }

    @Test
    fun allDevicesShowsEveryKindInSections() {
        val all = tab<AllDevicesFragment>(openMain())
        // Section headers and device names are interleaved, but containsAll does not check their
        // order.
        val expected = listOf("Thermostats", "Hallway", "Guest room", "Water heaters", "Water heater", "Pool pumps", "Pool pump",
                "EV chargers", "EV charger", "SkySnaps", "Panel monitor", "Cameras", "Porch camera", "Meters", "Main meter")
        idleUntil { rowTexts(all).flatten().containsAll(expected) }
    }

    @Test
    fun thermostatRowSetpointModeAndFanReachTheServer() {
        val thermostats = tab<ThermostatsFragment>(openMain())
        waitForRow(thermostats, "Hallway")
        row(thermostats, "Hallway").findViewById<View>(R.id.plus_heat_btn).performClick()
        // The heat plus button must move device 101's first setpoint entry to 71 on the server,
        // and then the cached thermostat must match.
        idleUntil { data(101).getAsJsonObject("setpoint").getAsJsonArray("data")[0].asFloat == 71f }
        val cache = app.appComponent.cacheRepository()
        idleUntil { runBlocking { cache.getThCtDevices().await() }.singleOrNull()?.heatTemperature == 71f }

        // Here the spinner position equals the stored value: mode position 2 gives mode 2, and fan
        // position 1 gives fan mode 1.
        pick(thermostats, "Hallway", R.id.mode_spinner, 2) { data(101).getAsJsonObject("thermostat")["mode"].asInt == 2 }
        pick(thermostats, "Hallway", R.id.fan_spinner, 1) { data(101).getAsJsonObject("fan")["mode"].asInt == 1 }
    }

    @Test
    fun emersonRowInCoolModeStepsTheCoolSetpoint() {
        // Changes device 104's user from 2 to 1 and its group from 4 to 1 in the seed, so that the
        // Office thermostat row is listed.
        reseed { it.replace("\"id\":104, \"user\":2, \"group\":4", "\"id\":104, \"user\":1, \"group\":1") }
        val thermostats = tab<ThermostatsFragment>(openMain())
        waitForRow(thermostats, "Office thermostat")
        val cache = app.appComponent.cacheRepository()
        // Picking position 1 in the setpoint mode spinner must store mode 2 in the cached Emerson
        // device, so position and value differ here.
        pick(thermostats, "Office thermostat", R.id.setpoint_mode_spinner, 1) { runBlocking { cache.getThEmersonDevices().await() }.singleOrNull()?.mode == 2 }
        fun setpoints() = data(104).getAsJsonObject("setpoint").getAsJsonArray("data").map { it.asFloat }
        row(thermostats, "Office thermostat").findViewById<View>(R.id.item_device_list_ib_plus).performClick()
        // In cool mode, plus raises only the second entry to 78 and minus brings it back to 77,
        // while 69 stays unchanged.
        idleUntil { setpoints() == listOf(69f, 78f) }
        row(thermostats, "Office thermostat").findViewById<View>(R.id.item_device_list_ib_minus).performClick()
        idleUntil { setpoints() == listOf(69f, 77f) }
    }

    @Test
    fun waterHeaterRowShowsItsPowerAndItsSwitchShedsLoadOnTheServer() {
        val heaters = tab<WaterHeatersFragment>(openMain())
        waitForRow(heaters, "4,500")
        idleUntil { rowTexts(heaters).singleOrNull()?.containsAll(listOf("Water heater", "W")) == true }   // a refresh may empty the list for a moment
        // The heater starts on, so the tap turns it off; flip returns false and the server's relay
        // must become 0.
        assertFalse(flip(heaters, "Water heater"))
        idleUntil { data(105)["relay"]?.asInt == 0 }
    }

    @Test
    fun evChargerSwitchShedsLoadOnTheServer() {
        val chargers = tab<EVChargersFragment>(openMain())
        waitForRow(chargers, "EV charger")
        idleUntil { row(chargers, "EV charger").findViewById<SwitchCompat>(R.id.switch_on_off).isChecked }   // the live data is in
        assertFalse(flip(chargers, "EV charger"))
        idleUntil { data(106)["relay"]?.asInt == 0 }
    }

    @Test
    fun poolPumpSwitchEndsTheShedOnTheServer() {
        val pumps = tab<PoolPumpsFragment>(openMain())
        waitForRow(pumps, "Pool pump")
        // The pump starts off, so the tap turns it on and the server's relay must become 1.
        assertTrue(flip(pumps, "Pool pump"))
        idleUntil { data(107)["relay"].asInt == 1 }
    }

    @Test
    fun sensorHubRowShowsThePickedSensor() {
        val hubs = tab<SkySnapsFragment>(openMain())
        waitForRow(hubs, "71.5")
        // Sensor position 1 must show the reading 38.0 together with its "%" unit.
        pick(hubs, "Panel monitor", R.id.sensor_spinner, 1) { texts(row(hubs, "Panel monitor")).containsAll(listOf("38.0", "%")) }
    }

    @Test
    fun camerasTabListsTheCamera() {
        val cameras = tab<CamerasFragment>(openMain())
        idleUntil { rowTexts(cameras).any { "Porch camera" in it } }
    }

    @Test
    fun metersTabShowsTheMetersPower() {
        val meters = tab<MetersFragment>(openMain())
        waitForRow(meters, "1.850")
        idleUntil { rowTexts(meters).singleOrNull()?.contains("Main meter") == true }
    }

    @Test
    fun deleteFromTheRowMenuRemovesTheDeviceOnTheServerAndFromTheLists() {
        val main = openMain()
        val pumps = tab<PoolPumpsFragment>(main)
        waitForRow(pumps, "Pool pump")
        row(pumps, "Pool pump").findViewById<View>(R.id.btn_device_more).performClick()
        // The popup opens asynchronously. Its delete entry is found by item id rather than by
        // position in the list.
        idleUntil { shadowOf(app).latestPopupWindow?.isShowing == true }
        val menu = listIn(shadowOf(app).latestPopupWindow.contentView)
        menu.performItemClick(null, (0 until menu.adapter.count).single { (menu.adapter.getItem(it) as MenuItem).itemId == R.id.device_delete }, 0)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(BUTTON_POSITIVE).performClick()
        // Confirming the dialog must remove device 107 from the server, then from both the pool
        // pumps tab and the all-devices tab.
        idleUntil { cloud.state().devices().none { it.id == 107 } }
        idleUntil { rowTexts(pumps).none { "Pool pump" in it } && rowTexts(tab<AllDevicesFragment>(main)).none { "Pool pump" in it } }
        assertEquals(main.getString(R.string.success_delete_device), ShadowToast.getTextOfLatestToast())
    }
}
