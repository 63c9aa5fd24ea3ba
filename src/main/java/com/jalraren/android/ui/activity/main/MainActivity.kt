/*
 * Hosts a drawer-driven container that swaps between the devices, groups, control-groups and
 * settings fragments, and turns view-model state into a progress dialog, toasts and a jump to
 * login. onCreate keeps whatever fragment the framework restored into the container, or schedules
 * the devices list if there is none. Drawer clicks look a fragment up by its tag and schedule a
 * replacement only when the lookup misses. Every swap is posted through one main-looper handler,
 * and onDestroy clears that handler so a pending transaction cannot commit after the activity is
 * gone.
 */
package com.jalraren.android.ui.activity.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerMainActivityComponent
import com.jalraren.android.di.component.MainActivityComponent
import com.jalraren.android.domain.enums.BackgroundType
import com.jalraren.android.domain.enums.DrawerItemType
import com.jalraren.android.domain.enums.device.DevicesType
import com.jalraren.android.extension.toastShort
import com.jalraren.android.ui.activity.LoginActivity
import com.jalraren.android.ui.activity.main.base.DrawerActivity
import com.jalraren.android.ui.activity.main.base.DrawerItemsListener
import com.jalraren.android.ui.dialog.ProgressDialog
import com.jalraren.android.ui.fragment.DevicesFragment
import com.jalraren.android.ui.fragment.ctl_group.CtlGroupsFragment
import com.jalraren.android.ui.fragment.group.GroupsFragment
import com.jalraren.android.ui.fragment.settings.SettingsFragment
import com.jalraren.android.ui.listener.OnUpdateDevicesListener
import com.jalraren.android.ui.listener.ToolbarProvider
import javax.inject.Inject

class MainActivity : DrawerActivity<MainActivityComponent, MainViewModel>(),
    ToolbarProvider, OnUpdateDevicesListener, DrawerItemsListener {

    /**
     * Holds the fragment last looked up or built; after a lookup miss it already holds the new
     * instance before its delayed transaction has run.
     */
    private var currentFragment: Fragment? = null
    @Inject
    lateinit var vmFactory: MainViewModel.Factory
    /**
     * Lazy, so vmFactory must already be injected on first access; the instance is obtained as
     * MainViewModelImpl through that factory.
     */
    override val viewModel: MainViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(MainViewModelImpl::class.java)
    }
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the manager already holds the restored fragment, so a new devices
        // fragment is built only when the container is empty, and it is committed with no delay.
        currentFragment = supportFragmentManager.findFragmentById(R.id.container)
        if (currentFragment == null) {
            currentFragment = DevicesFragment.build()
            changeFragment(currentFragment, "DevicesFragment", true)
        }

        viewModel.apply {
            loadingDialogData.observe(this@MainActivity, Observer { changeLoadingDialogState(it) })
            toastEvent.observe(this@MainActivity, Observer { this@MainActivity.toastShort(it) })
            openLoginEvent.observe(this@MainActivity, Observer { LoginActivity.start(this@MainActivity) })
        }
    }

    override fun onDestroy() {
        // Drops replace transactions still queued by changeFragment, so none of them commits
        // against a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun getLayoutRes() = R.layout.ac_devices
    override fun initDaggerComponent() = DaggerMainActivityComponent.builder()
        .appComponent(appComponent)
        .build()
    override fun onDaggerComponentReady(daggerComponent: MainActivityComponent) = daggerComponent.inject(this)

    /**
     * Stores the toolbar a fragment supplies, makes it the action bar, then sets up the up button
     * and drawer toggle on it.
     */
    override fun setToolbar(toolbar: Toolbar) {
        this.baseToolbar = toolbar
        setSupportActionBar(toolbar)
        initToolbarUpButton()
        prepareDrawerToggle()
    }

    override fun getActivityToolbar() = this.baseToolbar

    override fun onUpdateDevices(devices: DevicesType) {
        viewModel.updateByDeviceType(devices)
    }

    override fun clickDrawerItem(type: DrawerItemType) {
        // Replace transactions remove the previous fragment, so a tag lookup finds only the screen
        // currently shown. For example, clicking Groups while Devices is shown misses, builds a
        // new GroupsFragment and swaps it in after 300 ms; clicking Devices again finds it and
        // changes nothing.
        when(type) {
            DrawerItemType.ALL_DEVICES -> {
                currentFragment = supportFragmentManager.findFragmentByTag("DevicesFragment")
                if (currentFragment == null) {
                    currentFragment = DevicesFragment.build()
                    changeFragment(currentFragment, "DevicesFragment", false)
                }
            }
            DrawerItemType.GROUPS -> {
                currentFragment = supportFragmentManager.findFragmentByTag("GroupsFragment")
                if (currentFragment == null) {
                    currentFragment = GroupsFragment.build()
                    changeFragment(currentFragment, "GroupsFragment", false)
                }
            }
            DrawerItemType.CTL_GROUPS -> {
                currentFragment = supportFragmentManager.findFragmentByTag("CtlGroupsFragment")
                if (currentFragment == null) {
                    currentFragment = CtlGroupsFragment.build()
                    changeFragment(currentFragment, "CtlGroupsFragment", false)
                }
            }
            DrawerItemType.SETTINGS -> {
                currentFragment = supportFragmentManager.findFragmentByTag("SettingsFragment")
                if (currentFragment == null) {
                    currentFragment = SettingsFragment.build()
                    changeFragment(currentFragment, "SettingsFragment", false)
                }
            }
            // Only asks the view model; any move to login comes back through openLoginEvent.
            DrawerItemType.SIGN_OUT -> viewModel.performSignOut()
        }


        // Runs for every item, including sign-out and re-selecting the current screen.
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
    }

    /**
     * The triple is (show, string resource id, background). When showing, both nullable parts must
     * be set or the !! throws; hiding ignores them.
     */
    private fun changeLoadingDialogState(state: Triple<Boolean, Int?, BackgroundType?>) {
        if (state.first) {
            ProgressDialog.show(state.third!!, getString(state.second!!), supportFragmentManager)
        } else {
            ProgressDialog.hide(supportFragmentManager)
        }
    }

    /**
     * A null fragment schedules nothing. Otherwise the replace is posted with 0 ms delay for the
     * first screen or 300 ms for drawer picks. commitAllowingStateLoss lets a late commit run even
     * after the state has been saved.
     */
    private fun changeFragment(fragment: Fragment?, fragmentTag: String, now: Boolean) =
        fragment?.let {
            handler.postDelayed({
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, it, fragmentTag)
                    .commitAllowingStateLoss()
            }, if (now) 0 else 300)
        }

    companion object {

        /**
         * CLEAR_TASK together with NEW_TASK starts this activity as the only one in a fresh task,
         * so Back cannot return to the caller.
         */
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }
}
