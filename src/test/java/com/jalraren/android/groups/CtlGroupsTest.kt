/*
 * Tests the controller groups screen opened from the drawer: one row per device family with its
 * device count, and the details screen where one set of controls is applied to every device of a
 * family. The private controller helper walks that path: it signs in, opens the drawer entry,
 * waits for the family's row, taps it, and builds CtlGroupDetailsActivity from the started intent.
 * It returns the first row that holds a given control. Tests then change controls, press apply,
 * and poll cloud.state() and the local content provider until the values arrive.
 */
package com.jalraren.android.groups

import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalraren.android.R
import com.jalraren.android.data.db.entity.thermostat.DBThermostatCtEntity
import com.jalraren.android.domain.entity.device.thermostat.ThermostatCt
import com.jalraren.android.ui.activity.ctl_group_details.CtlGroupDetailsActivity
import com.jalraren.android.ui.activity.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Controller groups (one per device family) and applying one setting to a whole family. */
class CtlGroupsTest : GroupScreensTest() {

    @Test
    fun controllerGroupsShowOneRowPerFamilyPresentWithItsCount() {
        // Changes device 103's type in the seed from 9 to 105 before sign-in, so the family rows
        // below are built from the altered seed.
        reseed { it.replace("\"id\":103, \"user\":1, \"group\":2, \"type\":9,", "\"id\":103, \"user\":1, \"group\":2, \"type\":105,") }
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        tapRow(main.findViewById(R.id.ac_drawer_recycler), app.getString(R.string.dr_ctl_groups))
        // Lets 300 ms pass on the main looper after the drawer tap, before the screen's list view
        // is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        // Nine is the number of (header, count) pairs expected below.
        idleUntil { rows(list).size == 9 }   // every family, once the refresh has written them all
        val one = app.resources.getQuantityString(R.plurals.devices, 1, 1)
        // Rows are compared in order as (header, devices) pairs. Only the PTAC family has a count
        // built with quantity 2; every other family uses 1.
        assertEquals(listOf(R.string.name_thermostat_32 to one, R.string.name_thermostat_ptac to app.resources.getQuantityString(R.plurals.devices, 2, 2),
                R.string.name_thermostat_emerson to one, R.string.name_water_heater_ao_smith_electric_resistance to one,
                R.string.name_ev_charger_siemens to one, R.string.name_pool_pump_pentair to one, R.string.name_sky_snap to one,
                R.string.name_ptz to one, R.string.name_eagle to one).map { app.getString(it.first) to it.second },
                rows(list).map { it.findViewById<TextView>(R.id.header).text.toString() to it.findViewById<TextView>(R.id.devices).text.toString() })

        tapRow(list, app.getString(R.string.name_thermostat_ptac))
        // The tap starts a separate CtlGroupDetailsActivity, so the intent is read from the
        // shadow's started activities and must carry type 105.
        val details = shadowOf(main).nextStartedActivity
        assertEquals(CtlGroupDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(105, details.getIntExtra("type", 0))
    }

    /** Opens the controller group of [family] from the drawer; returns its controller row, the one holding [control], its list and its screen. */
    private fun controller(family: Int, control: Int): Triple<View, RecyclerView, ActivityController<CtlGroupDetailsActivity>> {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        tapRow(main.findViewById(R.id.ac_drawer_recycler), app.getString(R.string.dr_ctl_groups))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for the family's row by its text, because the list fills after sign-in rather than
        // at once.
        idleUntil { rows(list).any { app.getString(family) in texts(it) } }
        tapRow(list, app.getString(family))
        // Robolectric does not launch a started activity by itself, so the details screen is built
        // from the intent the main screen recorded.
        val screen = Robolectric.buildActivity(CtlGroupDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val items = screen.get().findViewById<RecyclerView>(R.id.recycler_view)
        // idleUntilFound keeps polling until some row contains the control view. The first such
        // row is the controller that gets returned.
        return Triple(idleUntilFound { rows(items).firstOrNull { it.findViewById<View?>(control) != null } }, items, screen)
    }

    @Test
    fun aRecreatedControllerShowsTheSwitchesItHolds() {
        // The thermostat_32 controller has only sw_hold, while the other three families have
        // switch_hold and switch_user_override. The first id in each list is used to find the
        // controller row.
        for ((family, switches) in listOf(R.string.name_thermostat_32 to listOf(R.id.sw_hold),
                R.string.name_thermostat_ptac to listOf(R.id.switch_hold, R.id.switch_user_override),
                R.string.name_thermostat_mitsubishi to listOf(R.id.switch_hold, R.id.switch_user_override),
                R.string.name_thermostat_emerson to listOf(R.id.switch_hold, R.id.switch_user_override))) {
            val (controller, _, screen) = controller(family, switches[0])
            switches.forEach { controller.findViewById<View>(it).performClick() }   // hold 0, override 1
            // recreate destroys the activity and builds a new one, so the checks below read
            // switches from fresh views rather than the ones that were clicked.
            screen.recreate()
            val items = screen.get().findViewById<RecyclerView>(R.id.recycler_view)
            // Rows must be looked up again in the new activity's list, because the earlier
            // controller view belonged to the destroyed activity.
            val again = idleUntilFound { rows(items).firstOrNull { it.findViewById<View?>(switches[0]) != null } }
            // Every switch clicked before recreation must still be checked. The family's name is
            // the failure message, which shows which family lost its state.
            switches.forEach { assertTrue(app.getString(family), again.findViewById<Switch>(it).isChecked) }
        }
    }

    @Test
    fun overrideSendsTheChosenValuesToEveryDeviceOfTheFamily() {
        val controller = controller(R.string.name_thermostat_32, R.id.seek_bar_heat).first
        val heat = controller.findViewById<SeekBar>(R.id.seek_bar_heat)
        heat.progress = 40                                   // shown as 75
        // Setting progress directly does not end a drag, so the stop-tracking callback is invoked
        // by hand, as a finger lifting would do.
        shadowOf(heat).onSeekBarChangeListener.onStopTrackingTouch(heat)
        controller.findViewById<View>(R.id.sw_hold).performClick()       // checked: hold 0
        controller.findViewById<View>(R.id.btn_apply_data).performClick()

        // Applying must reach device 101 on the server: its first setpoint entry becomes 75 and
        // its status hold becomes 0.
        idleUntil { cloud.state().device(101).data.getAsJsonObject("setpoint").getAsJsonArray("data")[0].asFloat == 75f }
        idleUntil { cloud.state().device(101).data.getAsJsonObject("status")["hold"].asInt == 0 }
        assertEquals(app.getString(R.string.applied), ShadowToast.getTextOfLatestToast())
        // The locally stored thermostat row with id 101 must also read back a heat temperature of
        // 75. The cursor is closed by use on every poll.
        idleUntil {
            app.contentResolver.query(DBThermostatCtEntity.URI, null, "id = ?", arrayOf("101"), null)!!
                .use { it.moveToFirst() && ThermostatCt.fromCursor(it).heatTemperature == 75f }
        }
    }

    @Test
    fun overridePowerLevelSendsThePercentageItShows() {
        // Only the controller row and its list are taken; the screen controller is not needed
        // here.
        val (controller, items) = controller(R.string.name_pool_pump_pentair, R.id.spinner_power_level)
        val level = controller.findViewById<Spinner>(R.id.spinner_power_level)
        // Selects the option by its label "30 %" rather than by a fixed index.
        level.setSelection((0 until level.count).first { level.getItemAtPosition(it) == "30 %" })
        // Each poll lays the list out again with rows(items), and waits until the apply button is
        // enabled before it is clicked.
        idleUntil { rows(items); controller.findViewById<View>(R.id.btn_apply_data).isEnabled }
        controller.findViewById<View>(R.id.btn_apply_data).performClick()
        // The percentage shown, 30, must arrive as power_level. The safe call handles a key that
        // is still absent before the command lands.
        idleUntil { cloud.state().device(107).data["power_level"]?.asInt == 30 }
    }
}
