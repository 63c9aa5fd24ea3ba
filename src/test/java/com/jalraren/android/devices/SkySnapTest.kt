/*
 * Tests the SkySnap hub, device 108, which belongs to ben, so its screen is opened with ben's
 * credentials. It covers picking a sensor, setting relays and dimmers, keeping the picked sensor
 * across screens, the details list, and the two graphs. output reads the hub's relays or dimmers
 * array from the cloud state, and every control action is followed by an until that polls for the
 * new value.
 */
package com.jalraren.android.devices

import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.jalraren.android.R
import com.jalraren.android.ui.activity.details_activities.sky_snap.NewSkySnapActivity
import app.minimize.com.seek_bar_compat.SeekBarCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The SkySnap sensor hub (108, type 250, ben's) against the cloud stand-in. */
class SkySnapTest : DeviceScreenTest() {

    private fun open() = open(NewSkySnapActivity::class.java, 108, "ben@example.com", "Secret#2")

    /** The stand-in's relay or dimmer [index] of the hub. */
    private fun output(name: String, index: Int) = cloud.state().device(108).data.getAsJsonArray(name)?.let { if (index < it.size()) it[index].asInt else null }

    @Test
    fun pickingASensorShowsItsDataAndRelaysAndDimmersReachTheStandIn() {
        val a = open()
        a.until { findViewById<TextView>(R.id.tv_data).text.toString() == "71.5" }
        // Picking sensor position 1 switches tv_data from 71.5 to 38.0.
        a.findViewById<Spinner>(R.id.sensor_spinner).setSelection(1)
        a.until { findViewById<TextView>(R.id.tv_data).text.toString() == "38.0" }

        a.findViewById<Spinner>(R.id.relay_1_spinner).setSelection(2)  // Off
        // Relay 1's spinner at position 2 must store 0 in relays[0], and relay 2's at position 1
        // must store 1 in relays[1].
        a.until { output("relays", 0) == 0 }
        a.findViewById<Spinner>(R.id.relay_2_spinner).setSelection(1)  // On
        a.until { output("relays", 1) == 1 }

        a.findViewById<android.view.View>(R.id.btn_plus_dimmer1).performClick()
        // One plus click is expected to leave dimmer 1 at 1.
        a.until { output("dimmers", 0) == 1 }
        val seekBar = a.findViewById<SeekBarCompat>(R.id.seek_bar_dimmer2)
        // The seek bar's listener is called directly: progress 40, then stop-tracking, after which
        // dimmers[1] must read 40.
        shadowOf(seekBar as SeekBar).onSeekBarChangeListener.apply { onProgressChanged(seekBar, 40, true); onStopTrackingTouch(seekBar) }
        a.until { output("dimmers", 1) == 40 }
        a.findViewById<android.view.View>(R.id.btn_minus_dimmer2).performClick()
        // Minus lowers dimmer 2 by one step, from 40 to 39.
        a.until { output("dimmers", 1) == 39 }
    }

    @Test
    fun thePickedSensorIsKeptWhenTheHubIsReadAgain() {
        val a = open()
        a.until { findViewById<TextView>(R.id.tv_data).text.toString() == "71.5" }
        a.findViewById<Spinner>(R.id.sensor_spinner).setSelection(1)
        // The screen built next must not start until the cache has stored currentSensor 1.
        idleUntil { runBlocking { app.appComponent.cacheRepository().getNewSkySnap(108).await() }?.currentSensor == 1 }
        val again = Robolectric.buildActivity(NewSkySnapActivity::class.java, a.intent).setup().get()
        again.until { findViewById<TextView>(R.id.tv_data).text.isNotEmpty() }
        // The second screen, built from the same intent, shows sensor 1's 38.0, not the first
        // sensor's 71.5.
        assertEquals("38.0", again.findViewById<TextView>(R.id.tv_data).text.toString())
    }

    @Test
    fun detailsListEachCtAndTheSensors() {
        val a = open()
        // 2760.0 W showing means the CT details are drawn, so the full list is checked next.
        a.until { texts(a).contains("2760.0 W") }
        assertTrue(texts(a).containsAll(listOf("00409D0A1B08", "CT 1", "240.0 V", "12.50 A", "0.92", "CT 2", "71.5 F", "38.0 %")))
    }

    @Test
    fun graphHasACtSelectorAndCtAndSensorGraphs() {
        val a = open()
        // Polls for exactly two line charts with data, found through the whole view tree with list
        // rows included.
        a.until { views(window.decorView).filterIsInstance<LineChart>().count { it.data != null } == 2 }  // CT and sensor graphs
        val ctSelector = views(a.window.decorView).filterIsInstance<Spinner>().single { it.id == R.id.ct_spinner }
        // The CT selector holds two entries, matching CT 1 and CT 2 in details.
        assertEquals(2, ctSelector.count)
        val ctGraph = views(a.window.decorView).filterIsInstance<LineChart>().first { it.data != null }.data.getDataSetByIndex(0)
        // The first chart with data is taken as the CT graph, and a value above 2000 in it is
        // expected.
        assertTrue((0 until ctGraph.entryCount).any { ctGraph.getEntryForIndex(it).y > 2000f })  // CT 1 real power
    }
}
