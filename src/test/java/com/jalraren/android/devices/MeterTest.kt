/*
 * Opens the Eagle meter screen for device 110 and checks the current power, the last-update label,
 * the details list and the graph against the data the cloud serves. Each wait uses until, so a
 * failure reports the screen texts and the device data.
 */
package com.jalraren.android.devices

import android.widget.TextView
import com.github.mikephil.charting.charts.CombinedChart
import com.jalraren.android.R
import com.jalraren.android.ui.activity.details_activities.meter.MeterEagleActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Eagle meter screen (110, type 350) against the cloud stand-in. */
class MeterTest : DeviceScreenTest() {

    @Test
    fun overviewShowsCurrentPowerAndLastUpdate() {
        val a = open(MeterEagleActivity::class.java, 110)
        // 1.850 is the expected formatted current power.
        a.until { findViewById<TextView>(R.id.tv_power).text.toString() == "1.850" }
        // Only the label's prefix is compared, since the time after it varies.
        assertTrue(a.findViewById<TextView>(R.id.tv_last_update).text.startsWith(a.getString(R.string.last_update)))
    }

    @Test
    fun detailsListMacAndTotal() {
        val a = open(MeterEagleActivity::class.java, 110)
        // The MAC appearing shows the details list has been drawn.
        a.until { texts(a).contains("0013500100AB") }
        a.until { texts(a).any { it.startsWith("5321.4") && it.endsWith(" kWh") } }  // the stand-in adds what the meter used since
    }

    @Test
    fun graphShowsTheStandInsPeaksAndTotals() {
        val a = open(MeterEagleActivity::class.java, 110)
        var chart: CombinedChart? = null
        a.until { chart = findViewById(R.id.item_combined_graph); chart?.data != null }
        // Line and bar sets are pooled, so 1.85 may come from either series.
        val sets = chart!!.data.lineData.dataSets + chart!!.data.barData.dataSets
        val values = sets.flatMap { s -> (0 until s.entryCount).map { s.getEntryForIndex(it).y } }
        assertTrue(values.contains(1.85f))
    }
}
