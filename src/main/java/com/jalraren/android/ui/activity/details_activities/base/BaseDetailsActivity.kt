/*
 * Hosts a device's details screen as tabbed pages: subclasses give the tab titles array and one
 * fragment per position, and the nested adapter feeds them to the ViewPager with all pages kept
 * alive. Device fields travel in the launch intent built by getBaseIntent and are read back
 * through the protected getters, and an edit result rewrites them in that intent. The view model
 * drives toasts, closing, the deleting progress dialog and page reloads through observed data,
 * while the menu starts refresh and delete. Back, including the up button, asks for confirmation
 * when the last page is a ScheduleState with edits.
 */
package com.jalraren.android.ui.activity.details_activities.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.jalraren.android.R
import com.jalraren.android.di.component.base.ActivityComponent
import com.jalraren.android.extension.toastShort
import com.jalraren.android.ui.base.ac.BaseVMActivity
import com.jalraren.android.ui.dialog.DeleteDeviceDialog
import com.jalraren.android.ui.dialog.LeaveDetailsScreenDialog
import com.jalraren.android.ui.dialog.ProgressDialog
import com.jalraren.android.ui.fragment.details.base.BaseDetailsFragment
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewFragment
import com.jalraren.android.ui.listener.OnOverviewListener
import com.jalraren.android.ui.listener.SimpleOnTabSelectedListener
import com.jalraren.android.ui.listener.device.OnDeleteDeviceListener
import com.jalraren.android.ui.listener.device_details.ScheduleState
import com.jalraren.android.util.IdsUtils
import com.skyfishjy.library.RippleBackground

abstract class BaseDetailsActivity<AC : ActivityComponent, VM : BaseDetailsViewModel>
    : BaseVMActivity<AC, VM>(),
    OnOverviewListener,
    LeaveDetailsScreenDialog.OnLeaveDetailsScreenListener,
    OnDeleteDeviceListener {

    companion object {
        /**
         * Request code matched in onActivityResult; an edit screen started with another code has
         * its result ignored.
         */
        const val EDIT_DEVICE_REQUEST_CODE = 101

        private const val DEVICE_EMAIL = "deviceEmail"
        private const val DEVICE_PASS = "devicePassword"

        /**
         * Packs the device fields under the keys the protected getters below read, so a key change
         * must be made in both places.
         */
        fun getBaseIntent(
            context: Context,
            cls: Class<*>,
            id: Int,
            type: Int,
            name: String,
            email: String,
            password: String,
            groupId: Int,
            mac: String
        ): Intent {

            return Intent(context, cls).apply {
                putExtra("deviceId", id) // device id
                putExtra("deviceType", type) // device type
                putExtra("deviceName", name) // device name
                putExtra(DEVICE_EMAIL, email) // device email
                putExtra(DEVICE_PASS, password) // device password
                putExtra("groupId", groupId) // group id
                putExtra("deviceMac", mac)
            }
        }
    }

    /**
     * Last ripple state asked for by onRippleAnimationState, reapplied when the pager comes back
     * to page 0.
     */
    private var isRippleAnimation = false
    /**
     * Saved and restored under curAlpha across recreation; onScrollChange is empty, so nothing in
     * this class changes it.
     */
    private var currentAlphaOnScroll: Int = 0
    private var pagerAdapter: PagerAdapter? = null

    override fun getLayoutRes(): Int {
        return R.layout.ac_device_details_common
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.title = deviceName
        initToolbarUpButton()
        initViewPager()

        // A dialog restored by the fragment manager after recreation gets this new instance as its
        // listener, so its callbacks reach the live activity.
        val leaveDetailsScreenDialog = supportFragmentManager.findFragmentByTag(
            "LEAVE DETAILS SCREEN DIALOG"
        )
        if (leaveDetailsScreenDialog != null) {
            leaveDetailsScreenDialog as LeaveDetailsScreenDialog
            leaveDetailsScreenDialog.setOnLeaveDetailsScreenListener(this)
        }

        val deleteDeviceDialog = supportFragmentManager.findFragmentByTag("DELETE DEVICE DIALOG")
        if (deleteDeviceDialog != null) {
            deleteDeviceDialog as DeleteDeviceDialog
            deleteDeviceDialog.setOnDeleteDeviceListener(this)
        }

        // These observers are tied to this activity's lifecycle, so they stop when it is
        // destroyed.
        viewModel.apply {
            showToastEvent.observe(this@BaseDetailsActivity, Observer { resId ->
                this@BaseDetailsActivity.toastShort(resId)
            })

            closeActivityEvent.observe(this@BaseDetailsActivity, Observer {
                finish()
            })

            updateDataEvent.observe(this@BaseDetailsActivity, Observer {
                onUpdateDataEvent(it)
            })

            // The refresh menu writes the device's row itself: once it ends, the pages show it.
            isLoading.observe(this@BaseDetailsActivity, Observer { loading ->
                if (!loading && !isFinishing) loadPagesAgain()
            })

            deletingDialogData.observe(this@BaseDetailsActivity, Observer {
                deletingDialogState(it)
            })
        }

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        // Runs after onStart, so currentAlphaOnScroll is still 0 while onCreate runs.
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            // Restore values
            currentAlphaOnScroll = savedInstanceState.getInt("curAlpha")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("curAlpha", currentAlphaOnScroll) // will save an instance variable
        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.device_details_menu, menu)
        // Returning true shows the menu without calling the base class.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up goes through onBackPressed so it gets the same unsaved-schedule check.
                onBackPressed()
                true
            }
            R.id.device_delete -> {
                // This activity is passed as the listener, so a confirmed delete arrives in
                // onDeleteDevice.
                DeleteDeviceDialog.show(supportFragmentManager, deviceId, deviceType, this)
                true
            }
            R.id.refresh -> {
                // With no connection nothing is sent and only the toast shows.
                if (viewModel.isAvailable()) {
                    viewModel.update(
                        deviceEmail,
                        devicePassword,
                        deviceId,
                        deviceType
                    )
                } else {
                    toastShort(R.string.connect_to_internet)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Each getter below reads the intent on every access, so values written back in
     * onActivityResult show at once, and missing ints read as 0. The JVM getter of this one is
     * named getDetailsDeviceId.
     */
    @get:JvmName("getDetailsDeviceId") protected val deviceId: Int
        get() = intent.getIntExtra("deviceId", 0)

    protected val deviceType: Int
        get() = intent.getIntExtra("deviceType", 0)

    protected val deviceName: String
        get() = intent.getStringExtra("deviceName")

    protected val deviceEmail: String
        get() = intent.getStringExtra(DEVICE_EMAIL) ?: ""

    protected val devicePassword: String
        get() = intent.getStringExtra(DEVICE_PASS) ?: ""

    protected val groupId: Int
        get() = intent.getIntExtra("groupId", 0)

    protected val deviceMac: String
        get() = intent.getStringExtra("deviceMac") ?: ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A canceled edit leaves the screen as it was.
        if (RESULT_OK != resultCode) return

        when (requestCode) {
            EDIT_DEVICE_REQUEST_CODE -> {
                val newDeviceName = data?.getStringExtra("deviceName") ?: ""
                val newGroupId = data?.getIntExtra("groupId", 0)
                // Writing back into the activity's own intent makes deviceName and groupId return
                // the edited values.
                intent.putExtra("deviceName", newDeviceName).putExtra("groupId", newGroupId)
                val toolbar: Toolbar = findViewById(R.id.main_toolbar)
                // The action bar title was set only in onCreate, so the toolbar is updated here.
                toolbar.title = newDeviceName
            }
        }
    }

    override fun onBackPressed() {
        // Gets the last page; FragmentPagerAdapter returns the fragment already in the manager for
        // that position. With 3 tabs position 2 is checked; with no adapter, position 0.
        val fragment = pagerAdapter?.instantiateItem(findViewById<ViewPager>(R.id.view_pager),
            pagerAdapter?.let { it.count - 1 } ?: 0)
        // Only the last page is checked; edits on other pages never block leaving.
        if (fragment is ScheduleState) {
            if (fragment.isModified()) {
                LeaveDetailsScreenDialog.show(supportFragmentManager, this)
            } else {
                super.onBackPressed() // close activity
            }
        } else {
            super.onBackPressed() // close activity
        }
    }

    override fun onLeaveDetailsScreen() {
        // Calls the base back directly, since this class's onBackPressed would show the dialog
        // again.
        super.onBackPressed() // close activity
    }

    override fun onRippleAnimationState(state: Boolean) {
        isRippleAnimation = state

        findViewById<RippleBackground>(R.id.rounds).apply {
            if (state) startRippleAnimation() else stopRippleAnimation()
        }
    }

    override fun onDeleteDevice(id: Int, type: Int) {
        // A false result shows the connect-to-internet toast; progress shows through
        // deletingDialogData.
        if (!viewModel.deleteDevice(id, type)) {
            toastShort(R.string.connect_to_internet)
        }
    }

    override fun onScrollChange(l: Int, t: Int, oldL: Int, oldT: Int) {
    }

    private fun initViewPager() {
        val fm = supportFragmentManager
        pagerAdapter = DetailsFragmentPageAdapter(fm, this)
        findViewById<ViewPager>(R.id.view_pager).adapter = pagerAdapter
        findViewById<ViewPager>(R.id.view_pager)
            .addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

                override fun onPageSelected(position: Int) {
                    // Page 0 is the overview: transparent app bar, no shadow and the ripple
                    // resumed if asked for; any other page gets the primary color, a shadow and a
                    // stopped ripple.
                    val isOverview = position == 0
                    if (isOverview && isRippleAnimation) findViewById<RippleBackground>(R.id.rounds).startRippleAnimation() else findViewById<RippleBackground>(
                        R.id.rounds
                    ).stopRippleAnimation()
                    findViewById<AppBarLayout>(R.id.ac_app_bar).setBackgroundColor(
                        resources
                            .getColor(if (isOverview) R.color.colorTransparent else R.color.colorPrimary)
                    )

                    findViewById<View>(R.id.ac_toolbar_shadow).visibility =
                        if (isOverview) View.INVISIBLE else View.VISIBLE
                }
            })

        // Keeps every page alive, so loadPagesAgain finds all of them and a page's state survives
        // tab switches.
        pagerAdapter?.count?.let {
            findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = it
        }

        findViewById<TabLayout>(R.id.sliding_tabs)
            .setupWithViewPager(findViewById(R.id.view_pager))
        findViewById<TabLayout>(R.id.sliding_tabs)
            .addOnTabSelectedListener(object : SimpleOnTabSelectedListener() {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    findViewById<ViewPager>(R.id.view_pager).currentItem = tab.position
                }
            })
    }

    /**
     * Shows or hides the progress dialog as deletingDialogData changes.
     */
    private fun deletingDialogState(visible: Boolean) {
        if (visible) {
            ProgressDialog.show(
                getString(R.string.deleting),
                supportFragmentManager
            )
        } else {
            ProgressDialog.hide(supportFragmentManager)
        }
    }

    private fun onUpdateDataEvent(data: Pair<List<IdsUtils.BaseInfo>, List<IdsUtils.BaseInfo>>) {
        loadPagesAgain()
    }

    /**
     * The open Overview and Details pages load their device again. The Schedule page keeps its
     * unsaved edits and the Graph page its chosen day.
     */
    private fun loadPagesAgain() {
        // Walks every fragment in the activity's manager; dialogs match neither type and are
        // passed over.
        for (page in supportFragmentManager.fragments) when (page) {
            is BaseOverviewFragment<*, *> -> page.updateData()
            is BaseDetailsFragment<*, *> -> page.updateData()
        }
    }

    /**
     * String array resource whose length sets the page count and whose items are the tab titles.
     */
    protected abstract fun getTabsArrayId(): Int

    /**
     * Called for positions 0 to count minus 1; position 0 is styled as the overview and the last
     * position is checked for ScheduleState on back.
     */
    protected abstract fun getFragment(position: Int): Fragment

    private inner class DetailsFragmentPageAdapter(fm: FragmentManager, context: Context) :
        FragmentPagerAdapter(fm) {

        /**
         * Lazy, so the abstract getTabsArrayId runs on first use rather than during construction.
         */
        private val tabs: Array<out String> by lazy {
            context.resources.getStringArray(getTabsArrayId())
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment for the position is in the manager
         * yet.
         */
        override fun getItem(position: Int): Fragment {
            return this@BaseDetailsActivity.getFragment(position)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabs[position]
        }

        override fun getCount(): Int {
            return tabs.size
        }

    }

}
