/*
 * Tests renaming and regrouping a thermostat and a meter through the edit screen opened from their
 * details menu. The shared `edit` helper waits for the target group to be known locally, opens the
 * edit screen from the menu, sets the name and group, saves, and hands the result back to the
 * details screen. Each test then checks the new name and group in the cloud, the name and parent
 * in the local cache, and the details toolbar title. The names "Shed & cabin" and "Mains = panel"
 * contain "&" and "=", which must survive the save unchanged.
 */
package com.jalraren.android.settings

import android.app.Activity
import android.content.Intent
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.jalraren.android.AppTest
import com.jalraren.android.R
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsActivity
import com.jalraren.android.ui.activity.details_activities.meter.MeterEagleActivity
import com.jalraren.android.ui.activity.details_activities.thermostat.ct.ThermostatCtActivity
import com.jalraren.android.ui.activity.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Editing a device's / a meter's name and group from its details menu. */
class EditTest : AppTest() {

    /** Opens the edit screen from the details menu, renames, picks [group], saves; returns the details screen. */
    private fun <T : BaseDetailsActivity<*, *>> edit(details: T, name: String, group: String): T {
        // Waits until the group is known locally, so the edit screen's spinner can offer it.
        waitForLocalGroup(group)
        shadowOf(details).clickMenuItem(R.id.device_edit)
        val started = shadowOf(details).nextStartedActivityForResult
        // The edit screen's class is taken from the started intent, so one helper serves both the
        // thermostat and the meter edit screens.
        val edit = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>,
                started.intent).setup().get()
        val spinner = edit.findViewById<Spinner>(R.id.group_spinner)
        // The spinner is enabled only once its groups have loaded, so the selection waits for
        // that.
        idleUntil { spinner.isEnabled }
        (edit.findViewById<TextView>(R.id.et_device_name)).text = name
        // Picks the position whose item equals the group name; `first` throws if the spinner does
        // not offer it.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == group })
        // The condition is always true, so this only gives `idleUntil` one round of idling after
        // the selection and before the save.
        idleUntil { true }
        edit.findViewById<android.view.View>(R.id.btn_edit).performClick()
        idleUntil { edit.isFinishing }
        // Hands the edit screen's result back to the details screen, as the system would when the
        // edit screen closes.
        shadowOf(details).receiveResult(started.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        return details
    }

    private fun signedInCache() = app.appComponent.cacheRepository().also {
        // Only `create()` is called, which is enough for the signed-in `MainActivity` to start
        // loading devices into the cache returned here.
        Robolectric.buildActivity(MainActivity::class.java, signIn()).create()
    }

    @Test
    fun editDeviceRenamesAndRegroups() {
        val cache = signedInCache()
        idleUntil { runBlocking { cache.getThCtDevices().await() }.any { it.id == 101 } }
        val details = edit(Robolectric.buildActivity(ThermostatCtActivity::class.java, BaseDetailsActivity.getBaseIntent(app,
                ThermostatCtActivity::class.java, 101, 240, "Hallway", "", "", 1, "00409D0A1B01")).setup().get(), "Shed & cabin", "Upstairs")

        assertEquals("Shed & cabin", cloud.state().device(101).name)
        // Picking "Upstairs" stores group 2 for the device in the cloud.
        assertEquals(2, cloud.state().device(101).group)
        // In the cache the group is kept as `parent`, so name and parent are compared together as
        // a pair.
        idleUntil { runBlocking { cache.getThCtDevices().await() }.singleOrNull { it.id == 101 }?.let { it.name to it.parent } == "Shed & cabin" to 2 }
        assertEquals("Shed & cabin", details.findViewById<Toolbar>(R.id.main_toolbar).title)
    }

    @Test
    fun editMeterRenamesAndRegroups() {
        val cache = signedInCache()
        idleUntil { runBlocking { cache.getMeterEagleDevices().await() }.any { it.id == 110 } }
        val intent: Intent = BaseDetailsActivity.getBaseIntent(app, MeterEagleActivity::class.java, 110, 350, "Main meter",
                "", "", 1, "0013500100AB")
                .putExtra("deviceMdl", "RFA-Z109 EAGLE").putExtra("deviceMfg", "Rainforest Automation, Inc.").putExtra("cameraUrlKey", "")
        val details = edit(Robolectric.buildActivity(MeterEagleActivity::class.java, intent).setup().get(), "Mains = panel", "Garage")

        assertEquals("Mains = panel", cloud.state().device(110).name)
        // Picking "Garage" stores group 3 for the meter.
        assertEquals(3, cloud.state().device(110).group)
        idleUntil { runBlocking { cache.getMeterEagleDevices().await() }.singleOrNull { it.id == 110 }?.let { it.name to it.parent } == "Mains = panel" to 3 }
        assertEquals("Mains = panel", details.findViewById<Toolbar>(R.id.main_toolbar).title)
    }
}
