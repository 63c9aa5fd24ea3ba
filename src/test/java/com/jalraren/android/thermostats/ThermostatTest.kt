package com.jalraren.android.thermostats

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalraren.android.AppTest
import com.jalraren.android.data.db.entity.thermostat.DBThermostatCtEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatEmersonEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatMitsubishiEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatPtacEntity
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.domain.entity.device.thermostat.ThermostatCt
import com.jalraren.android.domain.entity.device.thermostat.ThermostatEmerson
import com.jalraren.android.domain.entity.device.thermostat.ThermostatMitsubishi
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsActivity
import com.jalraren.android.ui.activity.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Signs in, lets the main screen's background refresh fill the tables, opens a details screen with the intent its list row builds (ThermostatCtTest also clicks the row itself). */
abstract class ThermostatTest : AppTest() {

    /** The local row of device [id] (types 240, 105, 9, 7), as the app's provider holds it. */
    protected fun row(type: Int, id: Int): Device? {
        val (uri, read) = when (type) {
            105 -> DBThermostatPtacEntity.URI to { c: Cursor -> ThermostatPtac.fromCursor(c) }
            9 -> DBThermostatMitsubishiEntity.URI to { c: Cursor -> ThermostatMitsubishi.fromCursor(c) }
            7 -> DBThermostatEmersonEntity.URI to { c: Cursor -> ThermostatEmerson.fromCursor(c) }
            else -> DBThermostatCtEntity.URI to { c: Cursor -> ThermostatCt.fromCursor(c) }
        }
        return app.contentResolver.query(uri, null, "id = ?", arrayOf(id.toString()), null)!!.use { if (it.moveToFirst()) read(it) else null }
    }

    /** The local row of device [id] once it is there: a refresh empties the thermostat tables before it writes them again. */
    @Suppress("UNCHECKED_CAST")
    protected fun <D : Device> present(type: Int, id: Int): D = idleUntilFound { row(type, id) } as D

    protected fun <A : Activity> open(cls: Class<A>, type: Int, id: Int, email: String = "ada@example.com", password: String = "Secret#1"): A {
        Robolectric.buildActivity(MainActivity::class.java, signIn(email, password)).setup()
        idleUntil { (row(type, id)?.lastUpdate ?: 0) > 0 }   // the device's live data is in
        return details(cls, type, id)
    }

    /** Clicks the main screen's list row showing [name]; returns the intent it starts. */
    protected fun rowClick(main: MainActivity, name: String): Intent {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == name -> v
            v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        fun lists(v: View): List<RecyclerView> = if (v !is ViewGroup) emptyList() else
            (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } + listOfNotNull(v as? RecyclerView)
        var item: View = idleUntilFound {
            // the lists are laid out tall, as on a long screen: the row may sit below the phone's fold
            for (list in lists(main.window.decorView)) {
                list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                list.layout(list.left, list.top, list.right, list.top + 4000)
            }
            find(main.window.decorView)
        }
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        return shadowOf(main).nextStartedActivity
    }

    /** The details screen as the list row [id] starts it. */
    protected fun <A : Activity> details(cls: Class<A>, type: Int, id: Int): A {
        val d = present<Device>(type, id)
        val intent = BaseDetailsActivity.getBaseIntent(app, cls, d.id, d.deviceType, d.name, d.email, d.password, d.parent, d.mac)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Suppress("UNCHECKED_CAST")
    protected fun <F : Fragment> page(a: FragmentActivity, cls: Class<F>): F = a.supportFragmentManager.fragments.first { cls.isInstance(it) } as F

    /** The first view with [id] on the page of [cls], once it is there. */
    protected fun <V : View> view(a: FragmentActivity, cls: Class<out Fragment>, id: Int): V {
        idleUntil { page(a, cls).view?.findViewById<V>(id) != null }
        return page(a, cls).requireView().findViewById(id)
    }

    /** A drag of [bar] to [progress], ended by the user. */
    protected fun drag(bar: SeekBar, progress: Int) {
        val listener = shadowOf(bar).onSeekBarChangeListener
        bar.progress = progress
        listener.onProgressChanged(bar, progress, true)
        listener.onStopTrackingTouch(bar)
    }

    protected fun touch(v: View) = v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))

    protected fun data(id: Int) = cloud.state().device(id).data
}
