/*
 * Tests the groups tree opened from the drawer, the details of one group, and adding a group.
 * Tests start from signIn and the cloud seed, which some tests rewrite with reseed first. openHome
 * lets the main screen's refresh fill the cached groups, then opens group 1 "Home" directly.
 * Assertions read names and texts from laid-out list rows and check them against cloud.state() and
 * the cache repository.
 */
package com.jalraren.android.groups

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.jalraren.android.R
import com.jalraren.android.ui.activity.AddGroupActivity
import com.jalraren.android.ui.activity.group_details.GroupDetailsActivity
import com.jalraren.android.ui.activity.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The group tree, one group's details, adding a group. */
class GroupsTest : GroupScreensTest() {

    @Test
    fun groupsListRootGroupsThatExpandAndUngroupedDevicesAndOpenDetails() {
        // Sets device 107's group to 0 in the seed, so it is listed after the root groups as a
        // device without a group.
        reseed { it.replace("\"id\":107, \"user\":1, \"group\":1", "\"id\":107, \"user\":1, \"group\":0") }
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        tapRow(main.findViewById(R.id.ac_drawer_recycler), "Groups")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { names(list) == listOf("Home", "Office", "Pool pump") }  // root groups, then devices without a group
        val home = rows(list).first { "Home" in texts(it) }
        val sub = home.findViewById<RecyclerView>(R.id.ig_subgroup_recycler)
        // Subgroups start collapsed; clicking the open/close button shows the nested list with
        // Upstairs and Garage.
        assertEquals(View.GONE, sub.visibility)
        home.findViewById<View>(R.id.btn_open_close_subgroups).performClick()
        assertEquals(View.VISIBLE, sub.visibility)
        assertTrue(texts(sub).containsAll(listOf("Upstairs", "Garage")))
        // Clicking the row body rather than the toggle opens the details screen with groupId 1.
        home.findViewById<View>(R.id.ieg_constraint_layout).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(GroupDetailsActivity::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("groupId", 0))
    }

    @Test
    fun groupDetailsListSubgroupsAndDevicesSearchRefreshAndOpenNestedGroups() {
        val home = openHome()
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        // Home's subgroups come first, then its devices, in this order.
        assertShows(listOf("Upstairs", "Garage", "Hallway", "Pool pump", "Porch camera", "Main meter"), list)

        val search = home.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.search).actionView as SearchView
        // The query "hall" is set without submitting and leaves only Hallway. Clearing it
        // afterwards restores the full list before the refresh check.
        search.setQuery("hall", false)
        assertShows(listOf("Hallway"), list)
        search.setQuery("", false)

        reseed { it.replace("\"name\":\"Garage\"", "\"name\":\"Workshop\"") }  // renamed in the cloud
        // The rename exists only in the server seed, so "Workshop" can appear in Garage's place
        // only through the refresh menu item.
        shadowOf(home).clickMenuItem(R.id.refresh)
        assertShows(listOf("Upstairs", "Workshop", "Hallway", "Pool pump", "Porch camera", "Main meter"), list)

        // Clicking the Upstairs row's view starts nested details for groupId 2, which are built
        // from that intent.
        rows(list).first { "Upstairs" in texts(it) }.findViewById<View>(R.id.view_group_list_item).performClick()
        val nested = shadowOf(home).nextStartedActivity
        assertEquals(2, nested.getIntExtra("groupId", 0))
        val upstairs = Robolectric.buildActivity(GroupDetailsActivity::class.java, nested).setup().get()
        val upstairsList = upstairs.findViewById<RecyclerView>(R.id.recycler_view)
        assertShows(listOf("Guest room", "Bedroom mini-split"), upstairsList)
    }

    @Test
    fun addGroupUnderTheGroupItStartsFromRefusingAnEmptyName() {
        val home = openHome()
        home.findViewById<View>(R.id.vfm_fab_menu).performClick()
        // One second passes after opening the fab menu, before its add-group button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        home.findViewById<View>(R.id.vfm_fab_add_new_group).performClick()
        val add = Robolectric.buildActivity(AddGroupActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val spinner = add.findViewById<Spinner>(R.id.groups_spinner)
        // Waits until the group spinner is enabled; its preselected item must be Home, the group
        // the screen was opened from.
        idleUntil { spinner.isEnabled }
        assertEquals("Home", (spinner.selectedView as TextView).text.toString())

        add.findViewById<View>(R.id.btn_add_group).performClick()
        // With an empty name, pressing add only shows the empty-field toast.
        assertEquals(add.getString(R.string.fr_agf_empty_field), ShadowToast.getTextOfLatestToast())

        add.findViewById<EditText>(R.id.et_group_name).setText("Attic")
        add.findViewById<View>(R.id.btn_add_group).performClick()
        // The screen finishing is the sign that the add succeeded.
        idleUntil { add.isFinishing }
        val attic = cloud.state().groups().single { it.name == "Attic" }
        assertEquals(1, attic.parent)
        // With the seed's four groups (Home, Office, Upstairs, Garage), a total of five confirms
        // that only Attic was added.
        assertEquals(5, cloud.state().groups().size)
        // The cache must also hold the new group's id with parent 1.
        idleUntil { runBlocking { app.appComponent.cacheRepository().getGroups().await() }.any { it.id == attic.id && it.parent == 1 } }
        // Home's details, still open, must list Attic without being reopened.
        idleUntil { "Attic" in names(home.findViewById(R.id.recycler_view)) }
    }

    /** Signs in, lets the main screen's refresh fill the tables, opens the details of group 1 "Home". */
    private fun openHome(): GroupDetailsActivity {
        // The main screen is only created, not shown. Waiting for cached groups ensures the
        // refresh it starts has stored them before the details are opened.
        Robolectric.buildActivity(MainActivity::class.java, signIn()).create()
        idleUntil { runBlocking { app.appComponent.cacheRepository().getGroups().await().isNotEmpty() } }
        return Robolectric.buildActivity(GroupDetailsActivity::class.java,
                Intent(app, GroupDetailsActivity::class.java).putExtra("groupId", 1).putExtra("groupPath", "Home")).setup().get()
    }
}
