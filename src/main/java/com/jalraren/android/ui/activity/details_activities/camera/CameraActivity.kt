/*
 * Shows a camera device's detail screen, driven by connection data carried in the launching
 * Intent's extras. start() packs the device and camera fields into extras, and the private getters
 * read them back to fill the edit screen and to build the "ip:port" address given to the overview
 * fragment. When the edit screen returns RESULT_OK, its camera fields overwrite this activity's
 * own intent extras, so later reads see the edited values. Orientation picks the tab set, and
 * landscape also hides the toolbar and tabs over a black background. Dagger fills vmFactory in
 * onDaggerComponentReady, which must happen before viewModel is first read.
 */
package com.jalraren.android.ui.activity.details_activities.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayout
import com.jalraren.android.R
import com.jalraren.android.di.component.CameraActivityComponent
import com.jalraren.android.di.component.DaggerCameraActivityComponent
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.orientation
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsActivity
import com.jalraren.android.ui.activity.edit.camera.EditCameraActivity
import com.jalraren.android.ui.fragment.details.camera.CameraDetailsFragment
import com.jalraren.android.ui.fragment.overview.camera.CameraOverviewFragment
import javax.inject.Inject

class CameraActivity : BaseDetailsActivity<CameraActivityComponent, CameraViewModel>() {

    companion object {
        /**
         * The extra keys written here must match those read by the getters and by
         * onActivityResult; "PASSWORD" is upper-case unlike the rest, so every reader has to use
         * that exact spelling.
         */
        fun start(context: Context, deviceId: Int, name: String, model: String, groupId: Int, ipAddress: String, port: String, userName: String, password: String) {
            val intent = Intent(context, CameraActivity::class.java).apply {
                putExtra("deviceId", deviceId)
                putExtra("deviceName", name)
                putExtra("cameraModel", model)
                putExtra("groupId", groupId)
                putExtra("cameraIpAddress", ipAddress)
                putExtra("cameraPort", port)
                putExtra("userName", userName)
                putExtra("PASSWORD", password)
            }
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var vmFactory: CameraViewModel.Factory

    /**
     * Being lazy, this touches the lateinit vmFactory only on first access, after injection; the
     * provider keeps one CameraViewModelImpl per activity scope, so a rotation reuses it instead
     * of asking the factory again.
     */
    override val viewModel by lazy { ViewModelProviders.of(this, vmFactory).get(CameraViewModelImpl::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate runs first so that these views can be found by id here.
        if (orientation(this) == ORIENTATION_LANDSCAPE) {
            findViewById<Toolbar>(R.id.main_toolbar).hide()
            findViewById<TabLayout>(R.id.sliding_tabs).hide()
            findViewById<CoordinatorLayout>(R.id.ac_coordinator_layout).setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.device_edit -> {
                // Passes the current extras, so after an earlier edit the form opens with the
                // edited values; the reply arrives in onActivityResult under
                // EDIT_DEVICE_REQUEST_CODE.
                startActivityForResult(EditCameraActivity.getIntent(this,
                        deviceId,
                        deviceName,
                        cameraModel(),
                        groupId,
                        cameraIp(),
                        cameraPort(),
                        userName(),
                        password()),
                        EDIT_DEVICE_REQUEST_CODE)
                // Returning true marks the item handled, so the super implementation is skipped.
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled edit, or a reply to any other request, leaves the extras unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == EDIT_DEVICE_REQUEST_CODE) {
            val model = data!!.getStringExtra("cameraModel")
            val ip = data.getStringExtra("cameraIpAddress")
            val port = data.getStringExtra("cameraPort")
            val userName = data.getStringExtra("userName")
            val password = data.getStringExtra("PASSWORD")

            // Writing into the activity's own intent makes cameraModel(), deviceUrl() and the
            // other getters return the edited values from now on.
            intent.putExtra("cameraModel", model)
            intent.putExtra("cameraIpAddress", ip)
            intent.putExtra("cameraPort", port)
            intent.putExtra("userName", userName)
            intent.putExtra("PASSWORD", password)
        }
    }

    /**
     * Portrait gives two_detail_tabs; landscape and any other orientation value fall to
     * one_detail_tabs.
     */
    override fun getTabsArrayId() = when (orientation(this)) {
        ORIENTATION_PORTRAIT -> R.array.two_detail_tabs
        else -> R.array.one_detail_tabs
    }


    /**
     * Position 0 builds the overview with the address from the current extras, for example ip
     * "cam" and port "554" give "cam:554"; position 1 gives the details fragment, and anything
     * else throws.
     */
    override fun getFragment(position: Int): Fragment {
        return when (position) {
            0 -> CameraOverviewFragment.build(deviceId, deviceUrl())
            1 -> CameraDetailsFragment.build(deviceId)
            else -> throw IllegalStateException("unsupported fragment")
        }
    }

    /**
     * The component is built on appComponent; onDaggerComponentReady then injects this activity,
     * which fills vmFactory.
     */
    override fun initDaggerComponent(): CameraActivityComponent {
        return DaggerCameraActivityComponent.builder().appComponent(appComponent).build()
    }

    override fun onDaggerComponentReady(daggerComponent: CameraActivityComponent) = daggerComponent.inject(this)

    private fun cameraModel(): String = intent.getStringExtra("cameraModel")
    private fun cameraIp(): String = intent.getStringExtra("cameraIpAddress")
    private fun cameraPort(): String = intent.getStringExtra("cameraPort")
    private fun userName(): String = intent.getStringExtra("userName")
    private fun password(): String = intent.getStringExtra("PASSWORD")
    private fun deviceUrl() = "${cameraIp()}:${cameraPort()}"
}
