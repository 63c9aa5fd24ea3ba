package com.jalraren.android.devices

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.CombinedChart
import com.jalraren.android.AppTest
import com.jalraren.android.R
import com.jalraren.android.domain.entity.device.EagleMeter
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsActivity
import com.jalraren.android.ui.activity.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric

/**
 * Base of the device-screen tests: signs in, lets the main screen's background refresh fill the tables
 * (the device's row with its live data),
 * then opens the device's details screen with the intent its list row builds.
 */
abstract class DeviceScreenTest : AppTest() {

    protected fun <A : Activity> open(cls: Class<A>, id: Int, email: String = "ada@example.com", password: String = "Secret#1"): A {
        Robolectric.buildActivity(MainActivity::class.java, signIn(email, password)).setup()
        val cache = app.appComponent.cacheRepository()
        val d = idleUntilFound(30000) { runBlocking { cache.getDevices().await() }.firstOrNull { it.id == id && it.lastUpdate != 0L } }
        val intent = BaseDetailsActivity.getBaseIntent(app, cls, d.id, d.deviceType, d.name, d.email, d.password, d.parent, d.mac)
        if (d is EagleMeter) intent.putExtra("deviceMdl", d.mdl).putExtra("deviceMfg", d.mfg).putExtra("cameraUrlKey", d.url)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The graph tab of [activity] draws the stand-in's samples: [cumulative] among the line's, the bars' within 0..[instantaneous]. */
    protected fun assertGraphShows(activity: Activity, cumulative: Float, instantaneous: Float) {
        var chart: CombinedChart? = null
        activity.until { chart = findViewById(R.id.item_combined_graph); chart?.data != null }
        val line = chart!!.data.lineData.getDataSetByIndex(0)
        val bars = chart!!.data.barData.getDataSetByIndex(0)
        assertTrue((0 until line.entryCount).any { line.getEntryForIndex(it).y == cumulative })
        assertTrue((0 until bars.entryCount).map { bars.getEntryForIndex(it).y }.any { it > 0f && it <= instantaneous })
    }

    /** [idleUntil], telling what [activity] shows when [condition] is not reached. */
    protected fun <A : Activity> A.until(condition: A.() -> Boolean) = try {
        idleUntil { condition() }
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; screen shows ${texts(this)}; server has ${cloud.state().devices().map { it.id to it.data }}")
    }

    /** Every view in [view]'s tree; a list's every row, as scrolling through it shows them. */
    protected fun views(view: View): List<View> = listOf(view) + when (view) {
        is RecyclerView -> view.adapter!!.let { adapter ->
            (0 until adapter.itemCount).flatMap { i ->
                val holder = adapter.createViewHolder(view, adapter.getItemViewType(i))
                adapter.bindViewHolder(holder, i)
                views(holder.itemView)
            }
        }
        is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every text shown in [view]'s tree. */
    protected fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    protected fun texts(activity: Activity) = texts(activity.window.decorView)
}
