package com.jalraren.android.lists

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.jalraren.android.AppTest
import com.jalraren.android.R
import com.jalraren.android.ui.activity.main.MainActivity
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Base of the main-screen and device-list tests: Ada signs in and opens the main screen; a tall screen shows whole lists. */
@Config(qualifiers = "w480dp-h4000dp-mdpi")
abstract class ListsTest : AppTest() {

    @Before
    fun realSpinners() {
        // spinners select as on a phone: the listener hears of it on the next layout, with the row's view
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    /** The other tests keep Robolectric's default spinners, whatever ran before them. */
    @After
    fun defaultSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    protected fun openMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().visible().get()
        idleUntil { main.supportFragmentManager.findFragmentByTag("DevicesFragment")?.view != null }
        return main
    }

    /** Lets [ms] of the phone's time pass on the main looper. */
    protected fun passTime(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    protected fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The device tab of class [T] inside the main screen's Devices pager. */
    protected inline fun <reified T : Fragment> tab(main: MainActivity): T =
        main.supportFragmentManager.findFragmentByTag("DevicesFragment")!!.childFragmentManager.fragments.filterIsInstance<T>().single()

    /** The rows the tab's list shows now (laid out, as on screen, even while the tab is off screen). */
    protected fun rows(tab: Fragment): List<View> {
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    protected fun rowTexts(tab: Fragment) = rows(tab).map { texts(it) }

    protected fun row(tab: Fragment, name: String) = rows(tab).first { name in texts(it) }

    /** Waits until the tab's list shows a row with [text] whose device has reported (its controls shown, not "never seen"). */
    protected fun waitForRow(tab: Fragment, text: String) = idleUntil {
        rows(tab).any { text in texts(it) && it.findViewById<View>(R.id.device_content_container)?.visibility != View.GONE }
    }

    /** Changes device [id]'s temperature on the stand-in, as the device itself would report it. */
    protected fun setTemperature(id: Int, value: Float) {
        val state = cloud.state()
        synchronized(state) {
            val device = (state.javaClass.getDeclaredField("devices").apply { isAccessible = true }.get(state) as Map<*, *>)[id]!!
            val data = device.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(device) as JsonObject
            data.getAsJsonObject("temperature").getAsJsonArray("data").set(0, JsonPrimitive(value))
        }
    }
}
