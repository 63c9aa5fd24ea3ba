/*
 * Tests the schedule tab (pager page 3) of the thermostat and water-heater details screens against
 * the cloud. `openSchedule` signs in through `MainActivity` once per test, waits until the device
 * is in the local cache, and opens the details screen on that tab. The helpers act as a user
 * would: `menu` picks a popup item, `dialog` and `message` find dialog fragments by tag, and
 * `loadSchedule` picks a schedule from the load dialog. `tapEvent` renders the schedule view and
 * taps an event rectangle that `dayEvents` reads through reflection, and `pickTime` sets a time in
 * the picker. Results are checked in the view, the cloud state, the cache and the
 * `SendScheduleByDaysService` notifications.
 */
package com.jalraren.android.schedule

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import com.jalraren.android.service.SendScheduleByDaysService
import com.jalraren.android.ui.activity.details_activities.thermostat.mitsubishi.ThermostatMitsubishiActivity
import com.jalraren.android.ui.activity.details_activities.thermostat.ptac.ThermostatPtacActivity
import com.jalraren.android.ui.activity.details_activities.water_heater.WaterHeaterActivity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.SeekBar
import com.jalraren.android.domain.entity.schedule.event.ThCt32ScheduleEvent
import com.jalraren.android.ui.activity.EditEventActivity
import com.jalraren.android.ui.view.schedule.base.EventRect
import com.jalraren.android.ui.view.schedule.base.ScheduleView
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import org.robolectric.shadows.ShadowToast
import android.content.Intent
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jalraren.android.AppTest
import com.jalraren.android.R
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsActivity
import com.jalraren.android.ui.activity.details_activities.thermostat.ct.ThermostatCtActivity
import com.jalraren.android.ui.activity.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The schedule tab of the details screens against the cloud stand-in. */
class ScheduleTest : AppTest() {

    /**
     * JUnit creates a new instance for each test, so this flag only stops a second sign-in when
     * one test opens several screens, as the family loop does.
     */
    private var signedIn = false

    /** Opens the details screen of [id] as its list row does and shows its schedule tab. */
    private fun <A : AppCompatActivity> openSchedule(cls: Class<A>, id: Int, type: Int, name: String, group: Int, mac: String): A {
        // `signIn()` returns the intent that `MainActivity` is started with, which loads the
        // account's devices into the cache.
        if (!signedIn) Robolectric.buildActivity(MainActivity::class.java, signIn()).setup()
        signedIn = true
        val cache = app.appComponent.cacheRepository()
        // The four family lists are merged so one wait works for any family; this wait is given
        // 30000 instead of the default limit.
        idleUntil(30000) { runBlocking { listOf<List<Device>>(cache.getThCtDevices().await(), cache.getThPtacDevices().await(), cache.getThMitsubishiDevices().await(), cache.getWaterHeaterDevices().await()) }.flatten().any { it.id == id } }
        // Builds the same intent that the device's list row would, with empty strings for the two
        // unused text arguments.
        val intent = BaseDetailsActivity.getBaseIntent(app, cls, id, type, name, "", "", group, mac)
        val a = Robolectric.buildActivity(cls, intent).setup().get()
        a.findViewById<ViewPager>(R.id.view_pager).currentItem = 3
        // The tab's view may not exist yet, and a null text turns into the string "null", so the
        // wait only ends once the tab shows "Sample schedule".
        idleUntil { a.findViewById<TextView?>(R.id.vsd_schedule_name)?.text.toString() == "Sample schedule" }
        return a
    }

    /** Opens the schedule menu and picks [itemId]. */
    private fun menu(a: Activity, itemId: Int) {
        a.findViewById<View>(R.id.vsd_menu).performClick()
        // Advances the main looper 50 ms so the popup window is showing before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The popup's content view is either the `ListView` itself or a container that holds it at
        // `android.R.id.list`.
        val list = shadowOf(app).latestPopupWindow.contentView.let { it as? ListView ?: it.findViewById<ListView>(android.R.id.list) }
        // Finds the row by menu item id rather than by position; `first` throws if the menu lacks
        // the item.
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as android.view.MenuItem).itemId == itemId }
        list.performItemClick(null, position, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun dialog(a: AppCompatActivity, tag: String): AlertDialog {
        var d: AlertDialog? = null
        // The tagged fragment, its dialog and its showing state appear at different times, so the
        // check is repeated until all three are present, keeping the last match in `d`.
        idleUntil { d = (a.supportFragmentManager.findFragmentByTag(tag) as? AppCompatDialogFragment)?.dialog as? AlertDialog; d?.isShowing == true }
        return d!!
    }

    /** Waits for the result message, reads it and closes it. */
    private fun message(a: AppCompatActivity): String {
        val d = dialog(a, "MESSAGE_DIALOG")
        val text = d.findViewById<TextView>(android.R.id.message)!!.text.toString()
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until the fragment is gone, so a later `message` call with the same tag cannot
        // pick up this closed dialog.
        idleUntil { a.supportFragmentManager.findFragmentByTag("MESSAGE_DIALOG") == null }
        return text
    }

    private fun loadSchedule(a: AppCompatActivity, name: String): List<String> {
        menu(a, R.id.schedule_load)
        val d = dialog(a, "LOAD SCHEDULES DIALOG")
        val rv = d.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The dialog's list is measured and laid out at 1000 by at most 2000 px so its rows exist
        // as child views to read and click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1000, 2000)
        val names = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_schedule_name).text.toString() }
        // If `name` is not among the laid-out rows, `indexOf` gives -1 and the lookup fails.
        rv.getChildAt(names.indexOf(name)).findViewById<View>(R.id.item_schedule_click_layout).performClick()
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { a.findViewById<TextView>(R.id.vsd_schedule_name).text.toString() == name }
        // Returns the names that were listed before the pick, in display order.
        return names
    }


    @Suppress("UNCHECKED_CAST")
    private fun dayEvents(a: Activity): List<EventRect> {
        // The day's event rectangles are held only in the private field `mEventsSelectedDay`, so
        // it is read through reflection.
        val field = ScheduleView::class.java.getDeclaredField("mEventsSelectedDay").apply { isAccessible = true }
        return field.get(a.findViewById(R.id.schedule_view)) as List<EventRect>
    }

    /** Draws the shown day, taps its [index]th event and opens the edit screen that starts. */
    private fun tapEvent(a: Activity, index: Int): EditEventActivity {
        val v = a.findViewById<ScheduleView>(R.id.schedule_view)
        // The view is measured, laid out and drawn at 1080×1600 so the event rectangles have
        // screen positions before one is tapped.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1600)
        v.draw(Canvas(Bitmap.createBitmap(1080, 1600, Bitmap.Config.ARGB_8888)))
        val r = dayEvents(a)[index]
        // The tap lands at the centre of the chosen rectangle.
        val x = (r.left + r.right) / 2
        val y = (r.top + r.bottom) / 2
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // A down event and an up event 50 ms later at the same point form a tap, and the looper
        // then runs 500 ms so the tap is recognised and the edit screen is started.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The edit screen is built from the intent the details screen just started.
        return Robolectric.buildActivity(EditEventActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
    }

    /** Picks [hour]:[minute] in the time picker opened by the field [fieldId]. */
    private fun pickTime(e: EditEventActivity, fieldId: Int, hour: Int, minute: Int) {
        e.findViewById<View>(fieldId).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = e.supportFragmentManager.findFragmentByTag("TimePickerDialog") as TimePickerDialog
        // The time is set directly on the picker's radial layout and confirmed with its OK button,
        // which fills the field.
        picker.requireView().findViewById<RadialPickerLayout>(R.id.mdtp_time_picker).setTime(Timepoint(hour, minute))
        picker.requireView().findViewById<View>(R.id.mdtp_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun editedEventShowsInTheDayAndAnEndBeforeTheStartIsRefused() {
        val a = openSchedule(ThermostatCtActivity::class.java, 101, 240, "Hallway", 1, "00409D0A1B01")
        loadSchedule(a, "Workweek")
        val e = tapEvent(a, 1)
        pickTime(e, R.id.et_time_from, 7, 0)
        // An end of 6:30 before a start of 7:00 shows the warning right away.
        pickTime(e, R.id.et_time_to, 6, 30)
        assertEquals(View.VISIBLE, e.findViewById<View>(R.id.warning_incorrect_time).visibility)
        e.findViewById<View>(R.id.btn_edit_event).performClick()
        assertEquals(e.getString(R.string.fr_beef_incorrect_time), ShadowToast.getTextOfLatestToast())
        // Saving is refused with a toast, and the edit screen stays open.
        assertTrue(!e.isFinishing)

        pickTime(e, R.id.et_time_to, 20, 0)
        assertEquals(View.GONE, e.findViewById<View>(R.id.warning_incorrect_time).visibility)
        // Heat progress 12 is saved as 72 and cool progress 17 as 77, as the assertion below
        // expects.
        e.findViewById<SeekBar>(R.id.seek_bar_heat).progress = 12
        e.findViewById<SeekBar>(R.id.seek_bar_cool).progress = 17
        e.findViewById<View>(R.id.btn_edit_event).performClick()
        assertTrue(e.isFinishing)
        shadowOf(Looper.getMainLooper()).idle()
        // 420 = 7·60 marks the event whose start was set to 7:00, and its stop of 20:00 is 1200.
        val edited = dayEvents(a).map { it.event }.first { it.startMinute == 420 } as ThCt32ScheduleEvent
        assertEquals(listOf(1200, 72, 77), listOf(edited.stopMinute, edited.heat, edited.cool))
    }

    @Test
    fun ct32TabListsSendsSavesDeletesAndClearsSchedules() {
        val a = openSchedule(ThermostatCtActivity::class.java, 101, 240, "Hallway", 1, "00409D0A1B01")
        // The load dialog lists "Sample schedule" before "Workweek".
        assertEquals(listOf("Sample schedule", "Workweek"), loadSchedule(a, "Workweek"))

        menu(a, R.id.schedule_clear_device)
        dialog(a, "CLEAR DEVICE SCHEDULES DIALOG").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("The device schedule has been cleared", message(a))
        assertEquals("{\"c\":[],\"h\":[]}", cloud.state().device(101).schedule.get("0").toString())  // the stand-in keeps days sent empty: cleared first

        menu(a, R.id.schedule_send)
        assertEquals("The schedule has been sent to the device", message(a))
        // Day "0" now holds cool entries as pairs of minute of day and value: 360 is 6:00 and 1320
        // is 22:00.
        assertEquals("[[360,76],[1320,78]]", cloud.state().device(101).schedule.getAsJsonObject("0").get("c").toString())
        // After a send, the cached thermostat records the schedule's name as its last sent
        // schedule.
        idleUntil { runBlocking { app.appComponent.cacheRepository().getThCtDevices().await() }.firstOrNull { it.id == 101 }?.lastSentSchedule == "Workweek" }

        menu(a, R.id.schedule_save_as_new)
        val save = dialog(a, "SAVE AS NEW SCHEDULES DIALOG")
        save.findViewById<EditText>(R.id.et_schedule_name)!!.setText("Weekend")
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { a.findViewById<TextView>(R.id.vsd_schedule_name).text.toString() == "Weekend" }
        val saved = cloud.state().schedules().first { it.name == "Weekend" }
        // The new schedule is a copy, so its days equal those of cloud schedule 1.
        assertEquals(cloud.state().schedule(1).days, saved.days)

        menu(a, R.id.schedule_save_changes)
        assertEquals("The schedule changes have been saved", message(a))

        menu(a, R.id.schedule_delete)
        dialog(a, "DELETE SCHEDULES DIALOG").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("The schedule has been deleted", message(a))
        // The deleted schedule is gone from the cloud, and the tab falls back to "Sample
        // schedule".
        assertNull(cloud.state().schedule(saved.id))
        assertEquals("Sample schedule", a.findViewById<TextView>(R.id.vsd_schedule_name).text.toString())

        // With the internet turned off, sending is refused with a message instead of a request.
        setInternet(false)
        menu(a, R.id.schedule_send)
        assertEquals("Please connect to the internet", message(a))
    }

    @Test
    fun ptacMitsubishiAndWaterHeaterEditCopyAndSaveTheirOwnFormat() {
        // Each array holds the device id, its type and its group; PTAC is device 102 with type
        // 105, while 105 is also the water heater's id.
        val families = listOf(ThermostatPtacActivity::class.java to arrayOf(102, 105, 2), ThermostatMitsubishiActivity::class.java to arrayOf(103, 9, 2),
                WaterHeaterActivity::class.java to arrayOf(105, 106, 3))
        for ((cls, d) in families) {
            // The MAC is built from the id, so 102 gives "00409D0A1B02" and 105 gives
            // "00409D0A1B05".
            val a = openSchedule(cls, d[0], d[1], "Device ${d[0]}", d[2], "00409D0A1B0${d[0] - 100}")
            // The second event's start is moved 15 minutes later, so a start of 360 would become
            // 375, picked as 6:15.
            val start = dayEvents(a)[1].event.startMinute + 15
            val e = tapEvent(a, 1)
            pickTime(e, R.id.et_time_from, start / 60, start % 60)
            e.findViewById<View>(R.id.btn_edit_event).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(start, dayEvents(a)[1].event.startMinute)

            menu(a, R.id.schedule_copy)
            val copy = dialog(a, "COPY TO OTHER DAYS DIALOG")
            copy.findViewById<View>(R.id.checkbox_all_days)!!.performClick()
            copy.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            menu(a, R.id.schedule_save_as_new)
            val save = dialog(a, "SAVE AS NEW SCHEDULES DIALOG")
            save.findViewById<EditText>(R.id.et_schedule_name)!!.setText("Copied ${d[0]}")
            save.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleUntil { a.findViewById<TextView>(R.id.vsd_schedule_name).text.toString() == "Copied ${d[0]}" }
            val days = cloud.state().schedules().first { it.name == "Copied ${d[0]}" }.days
            // Day "0" of the saved copy contains an entry that begins at the new start minute.
            assertTrue(days.toString(), days.get("0").toString().contains("[$start,"))
            // After copying to all days, every day from 0 to 6 holds the same entries as day 0.
            assertEquals(setOf(days.get("0")), (0..6).map { days.get("$it") }.toSet())
            menu(a, R.id.schedule_send)   // all three send by days through the service (run in the water heater's test)
            val sent = shadowOf(app).nextStartedService
            assertEquals(SendScheduleByDaysService::class.java.name, sent.component!!.className)
            // The service is told which device to send to through the "deviceId" extra.
            assertEquals(d[0], sent.getIntExtra("deviceId", 0))
        }
    }

    /** Loads "Off-peak heating" on the water heater's schedule tab and sends it; returns the service intent the send starts. */
    private fun sendWaterHeaterSchedule(): Intent {
        val a = openSchedule(WaterHeaterActivity::class.java, 105, 106, "Water heater", 3, "00409D0A1B05")
        loadSchedule(a, "Off-peak heating")
        menu(a, R.id.schedule_send)
        // Sending from the menu only starts the service; this returns its intent for the caller to
        // run.
        return shadowOf(app).nextStartedService
    }

    @Test
    fun waterHeaterScheduleIsSentDayByDayByTheForegroundService() {
        val intent = sendWaterHeaterSchedule()
        assertEquals(SendScheduleByDaysService::class.java.name, intent.component!!.className)

        val start = SystemClock.uptimeMillis()
        // The service is run by hand with flags 0 and start id 1, since the menu send only
        // recorded its start.
        Robolectric.buildService(SendScheduleByDaysService::class.java, intent).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Notification 777 appears when sending has finished.
        idleUntil { notifications.getNotification(777) != null }
        // At least 7·45000 = 315000 ms of looper time passes, 45 seconds for each of the seven
        // days.
        assertTrue(SystemClock.uptimeMillis() - start >= 7 * 45000)
        assertEquals("The schedule has been sent", notifications.getNotification(777).extras.getString(Notification.EXTRA_TEXT))
        // the seven sends ran one after another before the notification
        assertEquals(cloud.state().schedule(3).days, cloud.state().device(105).schedule)
    }

    @Test
    fun aSendThatCannotReachTheCloudEndsWithTheErrorNotification() {
        val intent = sendWaterHeaterSchedule()
        // Stopping the cloud after the intent is taken means the service itself is what fails to
        // reach it.
        cloud.stop()   // the phone can no longer reach the cloud
        Robolectric.buildService(SendScheduleByDaysService::class.java, intent).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The failure ends with notification 444, and notification 777 is never shown.
        idleUntil { notifications.getNotification(444) != null }
        assertNull(notifications.getNotification(777))
    }
}
