/*
 * Walks the product tour opened from Settings. A signed-in main screen opens Settings from the
 * drawer, and a Settings row starts TourActivity with fromSplash false. The tour is then stepped
 * forward, back, to its last page and skipped. header finds the current page by the tag the pager
 * gives its fragments, so each page check polls after a click because the pager moves
 * asynchronously.
 */
package com.jalraren.android.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jalraren.android.R
import com.jalraren.android.ui.activity.TourActivity
import com.jalraren.android.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The product tour, opened from Settings "Show tour". */
class TourTest : AccountTest() {

    /**
     * The !! fails the test when the row at that position is not laid out.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    private fun TourActivity.header(): String {
        val pager = findViewById<ViewPager>(R.id.view_pager)
        // Uses the tag FragmentPagerAdapter gives its pages, "android:switcher:<pager
        // id>:<position>". At position 0 that is "android:switcher:" plus the pager id plus ":0".
        val page = supportFragmentManager.findFragmentByTag("android:switcher:${R.id.view_pager}:${pager.currentItem}")!!
        return page.requireView().findViewById<TextView>(R.id.tour_header).text.toString()
    }

    @Test
    fun settingsShowTourStepsForwardAndBackAndSkipFinishes() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        main.findViewById<RecyclerView>(R.id.ac_drawer_recycler).row(6).performClick()
        // Nothing changes until 300 ms of looper time pass, so the clock is advanced before
        // polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))  // the drawer swaps screens 300 ms later
        // The Settings list can be looked up only once the fragment tagged SettingsFragment has a
        // view.
        idleUntil { main.supportFragmentManager.findFragmentByTag("SettingsFragment")?.view != null }
        val settings = main.findViewById<RecyclerView>(R.id.fr_settings_recycler)
        // Row 10 may be off screen. Scrolling, then waiting for its holder, makes the click below
        // find it.
        settings.scrollToPosition(10)
        idleUntil { settings.findViewHolderForAdapterPosition(10) != null }
        settings.row(10).performClick()
        var started: Intent? = null
        idleUntil { started = shadowOf(main).nextStartedActivity; started != null }
        assertEquals(TourActivity::class.java.name, started!!.component!!.className)
        // The default true makes this fail when the extra is missing, so the extra must be present
        // and false.
        assertFalse(started!!.getBooleanExtra("fromSplash", true))

        val tour = Robolectric.buildActivity(TourActivity::class.java, started).setup().get()
        assertEquals(tour.getString(R.string.tour_fr_1), tour.header())
        tour.click(R.id.vtcs_btn_next)
        // One next click moves the header from tour_fr_1 straight to tour_fr_3.
        idleUntil { tour.header() == tour.getString(R.string.tour_fr_3) }
        tour.click(R.id.vtcs_btn_back)
        idleUntil { tour.header() == tour.getString(R.string.tour_fr_1) }
        // Six next clicks are sent at once, and the header is polled until tour_fr_7 shows.
        repeat(6) { tour.click(R.id.vtcs_btn_next) }
        idleUntil { tour.header() == tour.getString(R.string.tour_fr_7) }
        // On that page the next button reads the let's-start label and skip is INVISIBLE.
        assertEquals(tour.getString(R.string.ac_tour_lets_start_btn), tour.findViewById<Button>(R.id.vtcs_btn_next).text.toString())
        assertEquals(View.INVISIBLE, tour.findViewById<View>(R.id.btn_skip_tour).visibility)

        // Back is clicked before skip. Skip then finishes with RESULT_OK and starts no other
        // activity.
        tour.click(R.id.vtcs_btn_back)
        tour.click(R.id.btn_skip_tour)
        assertTrue(tour.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(tour).resultCode)
        assertNull(shadowOf(tour).nextStartedActivity)
    }
}
