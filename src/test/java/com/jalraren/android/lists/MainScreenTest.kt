/*
 * Tests the main screen's drawer, the timed background refresh, the refresh menu item, and search
 * across the device tabs. setTemperature changes values directly in the server state, and passTime
 * advances the main looper's clock. A change therefore shows only once a refresh has run, either
 * by enough simulated time passing or from the menu. Rows are read through ListsTest's helpers,
 * which lay lists out even while a tab is off screen.
 */
package com.jalraren.android.lists

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.jalraren.android.R
import com.jalraren.android.ui.activity.main.MainActivity
import com.jalraren.android.ui.fragment.device.all_devices.AllDevicesFragment
import com.jalraren.android.ui.fragment.device.thermostats.ThermostatsFragment
import com.jalraren.android.ui.fragment.device.water_heaters.WaterHeatersFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The main screen's drawer, background refresh, tab refresh and search. */
class MainScreenTest : ListsTest() {

    /**
     * Reads the row bound at that adapter position; the !! fails if the drawer has not bound that
     * row.
     */
    private fun drawerRow(main: MainActivity, position: Int) =
        main.findViewById<RecyclerView>(R.id.ac_drawer_recycler).findViewHolderForAdapterPosition(position)!!.itemView

    private fun hallwayShows(main: MainActivity, text: String) = texts(row(tab<ThermostatsFragment>(main), "Hallway")).contains(text)

    @Test
    fun drawerShowsUserAndSwitchesScreens() {
        val main = openMain()
        val header = texts(drawerRow(main, 0))
        // The header row, at position 0, must show the first name, last name and email. The header
        // texts are the failure message.
        assertTrue(header.toString(), header.any { "Ada" in it } && header.any { "Lovelace" in it } && "ada@example.com" in header)

        // Each pair maps a drawer position to the fragment tag it must show; the loop ends at
        // position 2 to return to DevicesFragment.
        for ((pos, tag) in listOf(3 to "GroupsFragment", 4 to "CtlGroupsFragment", 6 to "SettingsFragment", 2 to "DevicesFragment")) {
            drawerRow(main, pos).findViewById<android.view.View>(R.id.item_drawer_click_layout).performClick()
            passTime(300)
            // After 300 ms, waits until the container holds the fragment with that tag.
            idleUntil { main.supportFragmentManager.findFragmentById(R.id.container)?.tag == tag }
        }
    }

    @Test
    fun backgroundRefreshFillsTheTablesAndFollowsTheServerEveryMinuteAfterTheLastCommand() {
        val main = openMain()
        waitForRow(tab<ThermostatsFragment>(main), "Hallway")
        val cache = app.appComponent.cacheRepository()
        // Before any timing checks, the refresh must have filled the thermostat, meter and water
        // heater tables.
        idleUntil { runBlocking { cache.getThCtDevices().await().singleOrNull()?.temperature } == 71.5f }
        idleUntil { runBlocking { cache.getMeterEagleDevices().await().map { it.name } } == listOf("Main meter") }
        idleUntil { runBlocking { cache.getWaterHeaterDevices().await().map { it.name } } == listOf("Water heater") }

        setTemperature(101, 80f)
        // Just over a minute passes, so one background refresh brings the new temperature of 80 to
        // the row.
        passTime(61_000)
        idleUntil { hallwayShows(main, "80") }

        // a command restarts the minute: 40 s + 30 s after it, no refresh yet; 61 s after it, one
        setTemperature(101, 60f)
        passTime(40_000)
        row(tab<ThermostatsFragment>(main), "Hallway").findViewById<android.view.View>(R.id.plus_heat_btn).performClick()
        idleUntil { cloud.state().device(101).data.getAsJsonObject("setpoint").getAsJsonArray("data")[0].asFloat == 71f }
        passTime(30_000)
        idleUntil { true }
        // Seventy seconds have passed since 60 was set, but only 30 since the command, and the row
        // still reads 80.
        assertTrue(hallwayShows(main, "80"))
        passTime(31_000)
        // Another 31 s makes 61 s since the command, and the refresh then shows 60.
        idleUntil { hallwayShows(main, "60") }
    }

    @Test
    fun refreshFromTheMenuFetchesAtOnceAndOfflineAsksForInternet() {
        val main = openMain()
        waitForRow(tab<ThermostatsFragment>(main), "Hallway")
        setTemperature(101, 64f)
        // The menu refresh shows 64 without any simulated time passing.
        shadowOf(main).clickMenuItem(R.id.refresh)
        idleUntil { hallwayShows(main, "64") }

        // With the internet off, the same menu item only shows the connect-to-internet toast.
        setInternet(false)
        shadowOf(main).clickMenuItem(R.id.refresh)
        idleUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.connect_to_internet) }
    }

    @Test
    fun searchFiltersEveryTabByName() {
        val main = openMain()
        waitForRow(tab<AllDevicesFragment>(main), "Main meter")
        val search = main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.search)
        // The search item is expanded before its SearchView gets the query.
        search.expandActionView()
        (search.actionView as SearchView).setQuery("hall", false)
        idleUntil { rowTexts(tab<AllDevicesFragment>(main)).let { rows -> rows.none { "Main meter" in it } && rows.any { "Hallway" in it } } }
        val noResults = main.getString(R.string.no_search_results)
        // The water heaters tab, with no match, shows the no-results row, and the thermostats tab
        // shows exactly one row.
        idleUntil { rowTexts(tab<WaterHeatersFragment>(main)).any { noResults in it } && rowTexts(tab<ThermostatsFragment>(main)).size == 1 }

        (search.actionView as SearchView).setQuery("zzz", false)
        // "zzz" matches no device, so the all-devices tab shows no-results and Hallway leaves the
        // thermostats tab.
        idleUntil { rowTexts(tab<AllDevicesFragment>(main)).any { noResults in it } && rowTexts(tab<ThermostatsFragment>(main)).none { "Hallway" in it } }
    }
}
