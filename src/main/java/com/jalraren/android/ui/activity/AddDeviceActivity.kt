/*
 * Hosts a two-tab pager for adding either a device or a camera, handing the group id from the
 * launching intent to each tab's fragment. Dagger injects the event receiver. When a tab reports a
 * device added, the activity signals a data update, sets RESULT_OK and closes. A barcode returned
 * through onActivityResult goes to the current tab only if that tab is the device fragment. The
 * keyboard is hidden on pause and on every tab change.
 */
package com.jalraren.android.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.vision.barcode.Barcode
import com.jalraren.android.R
import com.jalraren.android.di.component.AddDeviceActivityComponent
import com.jalraren.android.di.component.DaggerAddDeviceActivityComponent
import com.jalraren.android.extension.hideKeyboard
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.base.ac.BaseDaggerActivity
import com.jalraren.android.ui.fragment.add_camera.AddCameraFragment
import com.jalraren.android.ui.fragment.add_device.AddDeviceFragment
import com.jalraren.android.ui.listener.device.OnDeviceAddedListener

import javax.inject.Inject

import kotlinx.android.synthetic.main.ac_add_new_device.*
import com.jalraren.android.ui.fragment.BarcodeReaderFragment

class AddDeviceActivity : BaseDaggerActivity<AddDeviceActivityComponent>(), OnDeviceAddedListener {

    companion object {
        @JvmStatic
        fun start(context: Context, groupId: Int = 0) {
            val intent = Intent(context, AddDeviceActivity::class.java).apply {
                putExtra("groupId", groupId)

            }
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var eventReceiver: EventReceiver

    override fun getLayoutRes(): Int = R.layout.ac_add_new_device

    /**
     * Assigned in initViewPager, which onCreate calls; onActivityResult relies on it already being
     * set.
     */
    lateinit var pagerAdapter: PagerAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.apply {
            setTitle(R.string.fab_name_device)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
        initToolbarUpButton()
        initViewPager()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard(this)
    }

    override fun initDaggerComponent(): AddDeviceActivityComponent {
        return DaggerAddDeviceActivityComponent
            .builder()
            .appComponent(appComponent)
            .build()
    }

    override fun onDaggerComponentReady(daggerComponent: AddDeviceActivityComponent) {
        daggerComponent.inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Matches on the "requestCode" extra inside the returned data rather than on the
        // requestCode argument, so results with no data are ignored.
        if (null != data && data.getIntExtra("requestCode", -1) == BarcodeReaderFragment.BARCODE_READER_ACTIVITY_REQUEST) {
            val barcode = data.getParcelableExtra<Barcode>("key_captured_barcode")
            // instantiateItem returns the fragment already created for the current page rather
            // than a new one. While on the camera tab, the type check below fails and the barcode
            // is dropped.
            val addDeviceFragment = pagerAdapter.instantiateItem(view_pager, view_pager.currentItem)
            if (addDeviceFragment is AddDeviceFragment) {
                addDeviceFragment.qrReader(barcode.rawValue)
            }
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDeviceAdded() {
        eventReceiver.onUpdateDataEvent(false)
        // RESULT_OK is set before finish so that it reaches any caller waiting on a result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun initViewPager() {
        if (null == view_pager.adapter) {
            pagerAdapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return when (position) {
                        // Both tabs are built with the same group id. getCount of 2 keeps any
                        // other position from being requested.
                        0 -> AddDeviceFragment.build(getGroupId())
                        1 -> AddCameraFragment.build(getGroupId())
                        else -> throw IllegalStateException("Unsupported view pager tab")
                    }
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return when (position) {
                        0 -> getString(R.string.vpt_powered_by_jalraren)
                        1 -> getString(R.string.vpt_axis_cameras)
                        else -> throw IllegalStateException("Unsupported view pager tab")
                    }
                }

                override fun getCount() = 2
            }
            view_pager.adapter = pagerAdapter
            // setupWithViewPager builds the tabs from getPageTitle, so it must come after the
            // adapter is assigned.
            sliding_tabs.setupWithViewPager(view_pager)
            // A limit equal to the page count (2) keeps both fragments alive while switching tabs,
            // so onActivityResult can still find the device fragment.
            view_pager.offscreenPageLimit = pagerAdapter.count
            view_pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    hideKeyboard(this@AddDeviceActivity)
                }
            })
        }
    }

    private fun getGroupId() = intent.getIntExtra("groupId", 0)
}
