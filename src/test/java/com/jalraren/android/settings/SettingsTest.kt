/*
 * Drives the settings list reached from the main screen's drawer and checks it against local
 * preferences and the server state. openSettings builds a resumed, visible MainActivity, picks the
 * Settings drawer item and waits until the adapter reports 12 rows. row scrolls a position into
 * view before returning its item view, and texts flattens a view tree into strings. Calling
 * openSettings again builds a new activity, which is how the tests check that a setting is kept.
 * Positions are fixed: 1 to 3 are legal texts, 5 is push, 7 is single device mode and 8 is the
 * Emerson default.
 */
package com.jalraren.android.settings

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.jalraren.android.AppTest
import com.jalraren.android.R
import com.jalraren.android.SCNApplication
import com.jalraren.android.domain.enums.DrawerItemType
import com.jalraren.android.ui.activity.TextSettingsActivity
import com.jalraren.android.ui.activity.main.MainActivity
import com.jalraren.android.ui.dialog.EmersonDefaultSettingsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The settings screen (drawer "Settings") against the cloud and SNS stand-ins. */
class SettingsTest : AppTest() {

    /**
     * Caches the sign-in intent, so later openSettings calls in the same test reuse it instead of
     * signing in again.
     */
    private var signedIn: android.content.Intent? = null
    /**
     * Holds the activity from the latest openSettings; the Emerson test finds its dialog through
     * this activity's fragment manager.
     */
    private lateinit var main: MainActivity

    /** Opens the main screen (signed in once) and picks "Settings" in the drawer. */
    private fun openSettings(): RecyclerView {
        val intent = signedIn ?: signIn().also { signedIn = it }
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).create().start().resume()
        controller.get().clickDrawerItem(DrawerItemType.SETTINGS)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        controller.visible()
        main = controller.get()
        val recycler = controller.get().findViewById<RecyclerView>(R.id.fr_settings_recycler)
        idleUntil { recycler.adapter?.itemCount == 12 }
        return recycler
    }

    /**
     * RecyclerView binds only rows near the visible area, so the row is scrolled to and the test
     * waits for its view holder. The !! holds because the wait ended on a non-null holder.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        idleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Walks the tree depth-first: a TextView gives its own text, a ViewGroup gives its children's
     * texts in child order, and any other view gives nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private val preference get() = app.appComponent.preferenceRepository()

    @Test
    fun listsSectionsAndVersion() {
        val list = openSettings()
        // Flattens the texts of all 12 rows into one list; each expected label, plus the running
        // app version, must appear somewhere in it.
        val shown = (0 until 12).flatMap { texts(list.row(it)) }
        for (text in listOf("About", "Privacy policy", "Terms of use", "Open source libraries", "Push notifications",
                "Receive push notifications", "Devices", "Single device mode", "Emerson default setpoint", "Show tour",
                "App version", SCNApplication.appVersion))
            assertTrue("$text in $shown", text in shown)
    }

    @Test
    fun legalTextsShowTheirAssets() {
        val list = openSettings()
        // Each pair is a row position and the asset whose text the opened TextSettingsActivity
        // must show. Both sides are trimmed before comparing, and the screen title must equal the
        // row's first text.
        for ((position, file) in listOf(1 to "PrivacyPolicy.txt", 2 to "TermsOfService.txt", 3 to "OpenSourceComponents.txt")) {
            list.row(position).findViewById<View>(R.id.item_settings_click_layout).performClick()
            // The click only records the started intent; the test then builds the activity from
            // that intent by hand.
            val started = shadowOf(app).nextStartedActivity
            val screen = Robolectric.buildActivity(TextSettingsActivity::class.java, started).setup().get()
            val asset = app.assets.open(file).reader().readText().trim()
            assertEquals(asset, screen.findViewById<TextView>(R.id.text_settings).text.toString().trim())
            assertEquals(texts(list.row(position)).first(), screen.supportActionBar!!.title)
        }
    }

    @Test
    fun pushSwitchDeletesAndRegistersTheEndpoint() {
        val list = openSettings()
        // Keeps the endpoint registered at sign-in, to compare with the one registered after push
        // is turned back on.
        val registered = preference.getEndpointArn()
        assertTrue(list.row(5).findViewById<Switch>(R.id.switch_push).isChecked)

        // Turning push off clears the stored ARN and unchecks the switch; turning it on again
        // stores a non-empty ARN and checks it.
        list.row(5).findViewById<View>(R.id.item_push_click_layout).performClick()
        idleUntil { preference.getEndpointArn().isEmpty() }
        assertTrue(!list.row(5).findViewById<Switch>(R.id.switch_push).isChecked)

        list.row(5).findViewById<View>(R.id.item_push_click_layout).performClick()
        idleUntil { preference.getEndpointArn().isNotEmpty() }
        assertTrue(list.row(5).findViewById<Switch>(R.id.switch_push).isChecked)
        // the stand-in gives the same token the same endpoint unless the first was deleted
        assertNotEquals(registered, preference.getEndpointArn())
    }

    @Test
    fun singleDeviceSwitchIsKept() {
        openSettings().row(7).findViewById<View>(R.id.item_single_device_click_layout).performClick()
        idleUntil { true }
        // The second openSettings builds a new MainActivity, so a checked switch there shows the
        // value was stored, not just toggled on screen.
        assertTrue(openSettings().row(7).findViewById<Switch>(R.id.switch_settings).isChecked)
    }

    @Test
    fun emersonDefaultIsKept() {
        val list = openSettings()
        assertEquals("Heat", list.row(8).findViewById<TextView>(R.id.tv_emerson_setting).text.toString())
        // Opens EmersonDefaultSettingsDialog. The test picks the cool button, confirms with the
        // positive button, then waits for row 8 to read Cool.
        list.row(8).findViewById<View>(R.id.item_settings_click_layout).performClick()
        idleUntil { main.supportFragmentManager.findFragmentByTag(EmersonDefaultSettingsDialog.TAG) != null }
        val dialog = main.supportFragmentManager.findFragmentByTag(EmersonDefaultSettingsDialog.TAG) as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.btn_cool).performClick()
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { list.row(8).findViewById<TextView>(R.id.tv_emerson_setting).text.toString() == "Cool" }
        // Reopening the settings screen shows that the choice outlives the activity that made it.
        assertEquals("Cool", openSettings().row(8).findViewById<TextView>(R.id.tv_emerson_setting).text.toString())
    }
}
