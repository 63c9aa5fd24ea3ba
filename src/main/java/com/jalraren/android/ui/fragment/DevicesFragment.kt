/*
 * Shows the device lists as eight swipeable tabs, with a search action, a refresh action and a
 * floating action menu. The host activity supplies a toolbar and a refresh callback at attach
 * time, and onCreate restores the menu and search state before onCreateOptionsMenu and
 * initFabButtons read it. Each change to the query is sent to every page that implements
 * SearchableListFragment. Refresh passes the current tab's DevicesType to the host. List scroll
 * callbacks hide or show the floating menu.
 */
package com.jalraren.android.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.jalraren.android.R
import com.jalraren.android.domain.enums.ScreenType
import com.jalraren.android.domain.enums.device.DevicesType
import com.jalraren.android.extension.hideKeyboard
import com.jalraren.android.ui.activity.AddDeviceActivity
import com.jalraren.android.ui.activity.ProvisionActivity
import com.jalraren.android.ui.base.fr.BaseFragment
import com.jalraren.android.ui.fragment.device.all_devices.AllDevicesFragment
import com.jalraren.android.ui.fragment.device.cameras.CamerasFragment
import com.jalraren.android.ui.fragment.device.ev_chargers.EVChargersFragment
import com.jalraren.android.ui.fragment.device.meters.MetersFragment
import com.jalraren.android.ui.fragment.device.pool_pumps.PoolPumpsFragment
import com.jalraren.android.ui.fragment.device.sky_snaps.SkySnapsFragment
import com.jalraren.android.ui.fragment.device.thermostats.ThermostatsFragment
import com.jalraren.android.ui.fragment.device.water_heaters.WaterHeatersFragment
import com.jalraren.android.ui.listener.OnChangeVisibilityListener
import com.jalraren.android.ui.listener.OnScrollRecyclerView
import com.jalraren.android.ui.listener.OnUpdateDevicesListener
import com.jalraren.android.ui.listener.SearchableListFragment
import com.jalraren.android.ui.listener.ToolbarProvider
import com.jalraren.android.ui.listener.base.OnEntityClickListener
import com.jalraren.android.util.UiUtils
import kotlinx.android.synthetic.main.fr_devices.*

class DevicesFragment : BaseFragment(), OnScrollRecyclerView, SearchView.OnQueryTextListener,
				MenuItem.OnActionExpandListener {

    // Restored in onCreate; when true, initFabButtons reopens the floating menu without animation.
    private var hasFabMenuOpen = false

    // Query to put back into the search view when the menu is rebuilt; empty on a fresh start, and
    // null if the saved bundle lacked the key.
    private var searchRequest: CharSequence? = null

    // True when the search action view was expanded at save time; onCreateOptionsMenu then
    // re-expands it.
    private var hasSearchViewFocus = false

    // Optional: set only when the host implements ToolbarProvider.
    private var toolbarProvider: ToolbarProvider? = null

    // Required: the unchecked cast in onAttach throws ClassCastException if the host does not
    // implement OnUpdateDevicesListener.
    private var updateDevicesListener: OnUpdateDevicesListener? = null

    private var searchItem: MenuItem? = null
    private var searchView: SearchView? = null

    // Set only in initViewPager; searchDevices and scrollToTopCurrentList do nothing while it is
    // null.
    private var pagerAdapter: PagerAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarProvider) {
            toolbarProvider = context
        }
        updateDevicesListener = context as OnUpdateDevicesListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // A saved bundle means recreation, so the floating menu, search expansion and query are
        // carried over.
        if (savedInstanceState != null) {
            hasFabMenuOpen = savedInstanceState.getBoolean(FAB_MENU_STATE)
            hasSearchViewFocus = savedInstanceState.getBoolean(HAS_FOCUS)
            searchRequest = savedInstanceState.getCharSequence(SEARCH_REQUEST)
        } else {
            searchRequest = ""
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Pads the top by the status bar height so content starts below a translucent status bar.
        val translucentMargin = UiUtils.getStatusBarHeight()
        fr_coordinator_layout.setPadding(0, translucentMargin, 0, 0)

        // The toolbar view may be absent from the layout, so the title and toolbar handoff happen
        // only when both it and a provider exist.
        if (toolbarProvider != null && toolbar != null) {
            toolbar?.title = getString(R.string.devices)
            toolbarProvider?.setToolbar(toolbar)
        }
        initViewPager()
        initFabButtons()
    }

    override fun getLayoutRes() = R.layout.fr_devices

    override fun onPause() {
        // Hides the keyboard before pausing, so it is not left open over another screen.
        closeSearchViewKeyboard()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Records whether the floating menu is currently visible, so it can be reopened after
        // recreation.
        outState.putBoolean(FAB_MENU_STATE, fr_fab_menu_devices != null && fr_fab_menu_devices.isVisible)
        // Records expansion, not focus: HAS_FOCUS is true whenever the search action view is
        // expanded.
        outState.putBoolean(HAS_FOCUS, searchView != null && searchItem?.isActionViewExpanded == true)
        outState.putCharSequence(SEARCH_REQUEST, if (searchView != null) searchView?.query else "")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The search view exists only once the menu is inflated, so restoring search state happens
        // here rather than in onCreate.
        inflater.inflate(R.menu.search_refresh_menu, menu)
        searchItem = menu.findItem(R.id.search)
        searchItem?.setOnActionExpandListener(this)
        // The cast is non-null, so the search menu item must carry a SearchView action view.
        searchView = searchItem?.actionView as SearchView
        searchView?.setOnSearchClickListener {
            // Widens the opened search field to the full width of the toolbar.
            it.layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        }
        searchView?.setOnQueryTextListener(this)
        searchView?.queryHint = getString(R.string.sm_search_hint)
        // Re-expands the search view and puts back the saved query. Setting the text also fires
        // onQueryTextChange, which filters the pages again. The keyboard is then dismissed so
        // restoring does not pop it up.
        if (hasSearchViewFocus) {
            searchItem?.expandActionView()
            searchView?.setQuery(searchRequest, false)
            closeSearchViewKeyboard()
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Dropping focus dismisses the keyboard. Returning false leaves the default submit
        // handling to SearchView.
        searchView?.clearFocus()
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Runs on every keystroke, so the pages filter as the user types.
        searchDevices(newText)
        return false
    }

    override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
        // Returning true lets the search view expand; the visible list is scrolled to its top
        // first.
        scrollToTopCurrentList()
        return true
    }

    override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
        // Allows collapse with no extra work; the last query stays applied to the pages.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            R.id.refresh -> {
                // Asks the host to reload the devices for the visible tab, then still returns the
                // superclass result.
                updateDevicesList(fr_view_pager.currentItem)
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onScroll(dy: Int) {
        val shown = fr_fab_menu_devices.isShown
        // Positive dy hides the menu and negative dy shows it; the isShown checks avoid repeat
        // calls, and zero does nothing.
        if (dy > 0 && shown) {
            fr_fab_menu_devices.hide()
        } else if (dy < 0 && !shown ) {
            fr_fab_menu_devices.show()
        }
    }

    private fun initViewPager() {
        // Builds pages only when the pager has no adapter yet, so an existing adapter and its
        // pages are kept.
        if (fr_view_pager.adapter == null) {
            // Uses childFragmentManager, so the page fragments belong to this fragment.
            pagerAdapter = object : FragmentStatePagerAdapter(childFragmentManager) {
                // Positions outside 0 to 7 throw, since only FRAGMENTS_COUNT pages exist.
                override fun getItem(position: Int) = when (position) {
                    TAB_ALL_POSITION -> AllDevicesFragment.build()
                    TAB_THERMOSTATS_POSITION -> ThermostatsFragment.build()
                    TAB_WATER_HEATERS_POSITION -> WaterHeatersFragment.build()
                    TAB_EV_CHARGERS_POSITION -> EVChargersFragment.build()
                    TAB_POOL_PUMPS_POSITION -> PoolPumpsFragment.build()
                    TAB_SKY_SNAPS_POSITION -> SkySnapsFragment.build()
                    TAB_CAMERAS_POSITION -> CamerasFragment.build()
                    TAB_METERS_POSITION -> MetersFragment.build()
                    else -> throw IllegalStateException("unsupported fragment")
                }

                override fun getPageTitle(position: Int) = when (position) {
                    TAB_ALL_POSITION -> getString(R.string.all_devices)
                    TAB_THERMOSTATS_POSITION -> getString(R.string.thermostats)
                    TAB_WATER_HEATERS_POSITION -> getString(R.string.water_heaters)
                    TAB_EV_CHARGERS_POSITION -> getString(R.string.ev_chargers)
                    TAB_POOL_PUMPS_POSITION -> getString(R.string.pool_pumps)
                    TAB_SKY_SNAPS_POSITION -> getString(R.string.sky_snaps)
                    TAB_CAMERAS_POSITION -> getString(R.string.cameras)
                    TAB_METERS_POSITION -> getString(R.string.meters)
                    else -> null
                }

                // Must equal the number of TAB_*_POSITION constants, or getItem will throw.
                override fun getCount() = FRAGMENTS_COUNT
            }
            fr_view_pager.adapter = pagerAdapter
            fr_tab_layout.setupWithViewPager(fr_view_pager)
            // Keeps all eight pages alive, so switching tabs does not destroy their lists.
            fr_view_pager.offscreenPageLimit = pagerAdapter?.count ?: 1
        }
    }

    private fun initFabButtons() {
        // If the fragment is not attached to an activity, neither listener is set.
        activity?.run {
            fr_fab_menu_devices.setOnShowScreen(object : OnEntityClickListener<ScreenType> {
                override fun onClick(type: ScreenType?) {
                    when (type) {
                        ScreenType.AC_PROVISIONING -> ProvisionActivity.start(this@run, true, 0)
                        ScreenType.AC_ADD_DEVICE -> AddDeviceActivity.start(this@run, 0)
                        else -> {}
                    }
                }
            })
            fr_fab_menu_devices.setOnChangeVisibilityListener(object : OnChangeVisibilityListener {
                override fun onChangeVisibility(visible: Boolean) {
                    // Forwards the floating menu's visibility changes only when the host activity
                    // implements the listener.
                    if (this@run is OnChangeVisibilityListener) {
                        this@run.onChangeVisibility(visible)
                    }
                }
            })
            if (hasFabMenuOpen) {
                fr_fab_menu_devices.showWithoutAnim()
            }
        }
    }

    private fun updateDevicesList(pagePosition: Int) {
        // Maps the tab index to a device type; for example, position 3 gives EV_CHARGERS, and any
        // index outside 0 to 7 throws.
        val devicesType = when (pagePosition) {
            TAB_ALL_POSITION -> DevicesType.ALL
            TAB_THERMOSTATS_POSITION -> DevicesType.THERMOSTATS
            TAB_WATER_HEATERS_POSITION -> DevicesType.WATER_HEATERS
            TAB_EV_CHARGERS_POSITION -> DevicesType.EV_CHARGERS
            TAB_POOL_PUMPS_POSITION -> DevicesType.POOL_PUMPS
            TAB_SKY_SNAPS_POSITION -> DevicesType.SKY_SNAPS
            TAB_CAMERAS_POSITION -> DevicesType.CAMERAS
            TAB_METERS_POSITION -> DevicesType.METERS
            else -> throw IllegalStateException("Unsupported view pager tab")
        }
        updateDevicesListener?.onUpdateDevices(devicesType)
    }

    private fun searchDevices(text: String?) {
        // A null query is ignored and leaves the current filter in place.
        text ?: return
        pagerAdapter?.run {
            for (i in 0 until this.count) {
                (this.instantiateItem(fr_view_pager, i) as? SearchableListFragment)?.search(text)
            }
        }
    }

    private fun closeSearchViewKeyboard() {
        searchView?.apply {
            // Acts only while the field has focus, so it never hides a keyboard opened by another
            // view.
            if (hasFocus()) {
                hideKeyboard()
                clearFocus()
            }
        }
    }

    private fun scrollToTopCurrentList() {
        val currentFragment = pagerAdapter?.run {
            // Looks up the current tab's page the same way searchDevices does; a non-searchable
            // page is not scrolled.
            this.instantiateItem(fr_view_pager, fr_view_pager.currentItem) as? SearchableListFragment
        }
        currentFragment?.scrollToTop()
    }

    companion object {
        const val TAG = "DevicesFragment"
        /**
         * Bundle keys for the state saved in onSaveInstanceState and read back in onCreate.
         */
        private const val FAB_MENU_STATE = "fabMenuOpen"
        private const val SEARCH_REQUEST = "searchRequest"
        private const val HAS_FOCUS = "hasFocus"

        /**
         * Tab order; the same indexes drive getItem, getPageTitle and updateDevicesList, so all
         * three must change together.
         */
        private const val TAB_ALL_POSITION = 0
        private const val TAB_THERMOSTATS_POSITION = 1
        private const val TAB_WATER_HEATERS_POSITION = 2
        private const val TAB_EV_CHARGERS_POSITION = 3
        private const val TAB_POOL_PUMPS_POSITION = 4
        private const val TAB_SKY_SNAPS_POSITION = 5
        private const val TAB_CAMERAS_POSITION = 6
        private const val TAB_METERS_POSITION = 7

        private const val FRAGMENTS_COUNT = 8

        fun build() = DevicesFragment()
    }
}
