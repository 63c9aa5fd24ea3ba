/*
 * Runs a four-page device provisioning wizard in a view pager, with a bottom steps view whose Back
 * and Next buttons are passed to the current page's fragment. The fragments call back through the
 * ViewPagerProvider and OnConnectingDoneListener methods and pass their own page index, so
 * requests from pages that are not on screen are ignored. When connecting succeeds, the provision
 * repository is cleared and the activity finishes. When it fails, a new adapter restarts the
 * wizard at page 0. The location permission is checked again on every resume.
 */
package com.jalraren.android.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.MenuItem

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.vision.barcode.Barcode
import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerProvisionActivityComponent
import com.jalraren.android.di.component.ProvisionActivityComponent
import com.jalraren.android.extension.hideKeyboard
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.show
import com.jalraren.android.extension.isLocationPermissionGranted
import com.jalraren.android.extension.isLocationShouldShowRequestPermissionRationale
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.repository.provision.ProvisionRepository
import com.jalraren.android.ui.NonSwipeViewPager
import com.jalraren.android.ui.base.ac.BaseDaggerActivity
import com.jalraren.android.ui.dialog.MessageDialog
import com.jalraren.android.ui.fragment.provision.check.ProvisionCheckFragment
import com.jalraren.android.ui.fragment.provision.connect.ProvisionConnectFragment
import com.jalraren.android.ui.fragment.provision.info.ProvisionInfoFragment
import com.jalraren.android.ui.fragment.provision.setup.ProvisionSetupFragment
import com.jalraren.android.ui.listener.OnConnectingDoneListener
import com.jalraren.android.ui.listener.PageProvider
import com.jalraren.android.ui.listener.ViewPagerProvider
import com.jalraren.android.ui.view.provision.ProvisionControlStepsView
import com.jalraren.android.util.WifiUtils

import kotlinx.android.synthetic.main.ac_provisioning.*

import javax.inject.Inject
import com.jalraren.android.ui.fragment.BarcodeReaderFragment

class ProvisionActivity : BaseDaggerActivity<ProvisionActivityComponent>(),
    ViewPagerProvider, OnConnectingDoneListener {

    @Inject
    lateinit var provisionRepository: ProvisionRepository

    @Inject
    lateinit var networkReceiver: NetworkReceiver

    /**
     * Main-looper handler used to post page switches, so the pager changes page after the calling
     * fragment's callback has returned rather than during it.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private var provisionActionBar: ActionBar? = null

    /**
     * Replaced in onConnectingDone, and used with instantiateItem to reach the fragment already
     * shown at a position.
     */
    private var pagerAdapter: PagerAdapter? = null

    /**
     * Cached from the adapter in onCreate, which gives 4, and used for the last-page checks. It
     * stays 0 if the setup block in onCreate is skipped.
     */
    private var pageCount = 0

    /**
     * Set through onConnectionErrorState. While true, Next clears the repository and closes the
     * activity instead of advancing.
     */
    private var isNeedFinishActivity = false

    override fun getLayoutRes() = R.layout.ac_provisioning

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        provisionActionBar = supportActionBar
        provisionActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
        initToolbarUpButton()

        // The adapter, page listener and first-page setup run only when the pager has no adapter
        // yet.
        if (view_pager.adapter == null) {
            pagerAdapter = ProvisioningPagerAdapter(supportFragmentManager)
            pageCount = pagerAdapter?.count ?: 0
            view_pager.adapter = pagerAdapter
            view_pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    pageSelected(position, true)
                }
            })
            // Passes false so the first page's title and dots are set without calling
            // thisPageSelect. The page-change listener does not fire for the initial page.
            pageSelected(0, false)
        }

        ac_provision_control_steps.setOnBackClickListener { onBackClicked() }
        ac_provision_control_steps.setOnNextClickListener { onNextClicked() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the app settings screen checks the permission
        // again.
        checkLocationPermission()
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    /**
     * Only intents whose requestCode extra equals the barcode reader's code are handled, and super
     * is called only inside that branch. The barcode extra is forced non-null, so a missing extra
     * throws. The value reaches the current page only if that page is the check fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of the QR scanner: pass the scanned value to the check page
        if (data != null && data.getIntExtra("requestCode", -1) == BarcodeReaderFragment.BARCODE_READER_ACTIVITY_REQUEST) {
            val barcode = data.getParcelableExtra<Barcode>("key_captured_barcode")
            (pagerAdapter?.instantiateItem(view_pager, view_pager.currentItem) as? ProvisionCheckFragment)
                ?.qrReader(barcode!!.rawValue)
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun initDaggerComponent(): ProvisionActivityComponent {
        return DaggerProvisionActivityComponent.builder()
            .appComponent(appComponent)
            .build()
    }

    override fun onDaggerComponentReady(daggerComponent: ProvisionActivityComponent) {
        daggerComponent.inject(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar close icon calls super.onBackPressed directly, skipping the page-by-page
            // back logic, so it leaves the wizard from any page.
            android.R.id.home -> {
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * On pages after the first, hardware back steps back only while the Back button is enabled;
     * otherwise the press does nothing.
     */
    override fun onBackPressed() {
        if (view_pager.currentItem != 0) {
            if (ac_provision_control_steps.isBackEnabled()) {
                onBackClicked()
            }
        } else super.onBackPressed()
    }

    /**
     * The post-decrement compares the caller with the current page before lowering the position.
     * For example, with current 2 and request 2, page 1 is posted; with request 1, nothing moves;
     * at page 0 the position becomes -1, so nothing is posted.
     */
    override fun showPreviousPage(requestFromPage: Int) {
        var position = view_pager.currentItem
        if (requestFromPage == position--) {
            if (position >= 0) {
                val previousPosition = position
                handler.post { view_pager.currentItem = previousPosition }
            }
        }
    }

    /**
     * With current 3 and pageCount 4, the position becomes 4, which fails the bound check, so the
     * last page never advances here.
     */
    override fun showNextPage(requestFromPage: Int) {
        var position = view_pager.currentItem
        if (requestFromPage == position++) {
            if (position < pageCount) {
                val nextPosition = position
                handler.post { view_pager.currentItem = nextPosition }
            }
        }
    }

    override fun getCurrentPage(): Int {
        return view_pager.currentItem
    }

    /**
     * Only the visible page may toggle the buttons, because the pager keeps neighbouring fragments
     * alive and they may report too.
     */
    override fun setButtonBackEnabled(enabled: Boolean, requestFromPage: Int) {
        if (requestFromPage == view_pager.currentItem) {
            ac_provision_control_steps.setBackEnabled(enabled)
        }
    }

    override fun setButtonNextEnabled(enabled: Boolean, requestFromPage: Int) {
        if (requestFromPage == view_pager.currentItem) {
            ac_provision_control_steps.setNextEnabled(enabled)
        }
    }

    override fun setConnectingError() {
        ac_provision_control_steps.setConnectingError()
    }

    /**
     * On failure, the old fragments are discarded by the new adapter, and pageSelected is called
     * without thisPageSelect, matching the startup path.
     */
    override fun onConnectingDone(connectingSuccess: Boolean) {
        if (connectingSuccess) {
            provisionRepository.clear()
            finish()
        } else {
            pagerAdapter = ProvisioningPagerAdapter(supportFragmentManager)
            view_pager.adapter = pagerAdapter
            pageSelected(0, false)
        }
    }

    override fun onConnectionErrorState(state: Boolean) {
        isNeedFinishActivity = state
    }

    override fun setProgressState(state: Boolean) {
        if (state) ac_frame_progress.show()
        else ac_frame_progress.hide()
    }

    private fun onBackClicked() {
        hideKeyboard()
        (pagerAdapter?.instantiateItem(view_pager, view_pager.currentItem) as? PageProvider)
            ?.backClick()
    }

    private fun onNextClicked() {
        if (isNeedFinishActivity) {
            provisionRepository.clear()
            finish()
            return
        }
        hideKeyboard()
        (pagerAdapter?.instantiateItem(view_pager, view_pager.currentItem) as? PageProvider)
            ?.nextClick()
    }

    /**
     * Passes true to setBackVisibility on the first and last pages, and on the last page (3 of 4)
     * sets the Done label instead of Next. Only the listener path asks the newly shown fragment to
     * run thisPageSelect.
     */
    private fun pageSelected(position: Int, callThisPageSelect: Boolean) {
        setToolbarTitle(position)
        ac_provision_control_steps.addBottomDots(position, pageCount)
        ac_provision_control_steps.setBackVisibility(position == 0 || position == pageCount - 1)
        ac_provision_control_steps.setNextText(if (position == pageCount - 1) R.string.ac_provisioning_done_btn else R.string.ac_provisioning_next_btn)
        if (callThisPageSelect) {
            (pagerAdapter?.instantiateItem(view_pager, position) as? PageProvider)
                ?.thisPageSelect()
        }
    }

    /**
     * On page 2 the title becomes the receiver's SSID when it matches the device name pattern; in
     * every other case the default provisioning title is shown.
     */
    private fun setToolbarTitle(currentPage: Int) {
        if (provisionActionBar == null) return
        if (currentPage == 2) {
            val ssid = networkReceiver.ssid
            if (ssid != null && WifiUtils.isDeviceNamePattern(ssid)) {
                provisionActionBar?.title = ssid
                return
            }
        }
        provisionActionBar?.setTitle(R.string.ac_provisioning_title)
    }

    /**
     * A granted permission returns early without touching the stored flag. Otherwise an
     * explanation dialog is shown when the system says a rationale is due. If no rationale is due
     * but the flag shows we asked before, the user is sent to settings. On the first ask, the
     * permission is requested directly. The flag is then set.
     */
    private fun checkLocationPermission() {
        if (isLocationPermissionGranted()) return
        if (isLocationShouldShowRequestPermissionRationale()) {
            showLocationPermissionDialog()
        } else {
            if (preference.isPermissionLocationState) {
                showRequestLocationPermissionDialog()
            } else {
                requestLocationPermission()
            }
        }
        preference.putPermissionLocationState(true)
    }

    /**
     * Grant requests the permission again; Cancel finishes the activity.
     */
    private fun showLocationPermissionDialog() {
        MessageDialog.build(
            R.string.grant_permission,
            R.string.ac_permission_location,
            R.string.grant,
            R.string.cancel
        ).apply {
            setPositiveListener {
                requestLocationPermission()
            }
            setNegativeListener {
                finish()
            }
        }.show(supportFragmentManager, "MESSAGE_DIALOG")
    }

    private fun showRequestLocationPermissionDialog() {
        MessageDialog.build(
            R.string.grant_permission,
            R.string.ac_permission_location,
            R.string.grant,
            R.string.cancel
        ).apply {
            setPositiveListener {
                // Opens this app's details page in system settings, where the user can enable the
                // permission by hand. onResume re-checks it afterwards.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivityForResult(intent, REQUEST_PERMISSION_SETTING)
            }
            setNegativeListener {
                finish()
            }
        }.show(supportFragmentManager, "MESSAGE_DIALOG")
    }

    private fun requestLocationPermission() {
        // The runtime request exists only from Android M. Before that, permissions are granted at
        // install, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
                , PERMISSION_CALLBACK_CONSTANT)
        }
    }

    /**
     * Each position maps to a fixed fragment. Only the connect page gets the launch extras, which
     * default to setup true and group 0. Any position past 3 throws IllegalStateException.
     */
    private inner class ProvisioningPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            val setup = intent.getBooleanExtra("setup", true)
            val groupId = intent.getIntExtra("groupId", 0)
            return when (position) {
                0 -> ProvisionInfoFragment.build()
                1 -> ProvisionCheckFragment.build()
                2 -> ProvisionSetupFragment.build()
                3 -> ProvisionConnectFragment.build(setup, groupId)
                else -> error("unsupported fragment")
            }
        }

        override fun getCount(): Int {
            // Must match the branches in getItem, since pageCount and the last-page checks come
            // from this value.
            return 4
        }
    }

    companion object {
        /**
         * Request codes for the runtime permission request and for the settings screen launch.
         */
        private const val PERMISSION_CALLBACK_CONSTANT = 103
        private const val REQUEST_PERMISSION_SETTING = 104

        /**
         * Writes the setup and groupId extras under the same keys that
         * ProvisioningPagerAdapter.getItem reads back.
         */
        @JvmStatic
        fun start(context: Context, setup: Boolean, preselectedGroupId: Int) {
            val intent = Intent(context, ProvisionActivity::class.java)
            intent.putExtra("setup", setup)
            intent.putExtra("groupId", preselectedGroupId)
            context.startActivity(intent)
        }
    }
}
