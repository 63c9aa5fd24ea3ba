/*
 * Shows a meter device as a three-tab details screen and opens its edit screen from the options
 * menu. Callers launch it through start, which puts the base extras plus the deviceMdl, deviceMfg
 * and URL strings into the Intent. The private getters read those strings back by the same keys,
 * so both sides must keep the keys in step. Dagger fills vmFactory in onDaggerComponentReady, and
 * that must happen before the lazy viewModel is first read. getFragment maps each tab position to
 * a fragment built from deviceId.
 */
package com.jalraren.android.ui.activity.details_activities.meter

import android.content.Context
import android.content.Intent
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerMeterEagleActivityComponent
import com.jalraren.android.di.component.MeterEagleActivityComponent
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsActivity
import com.jalraren.android.ui.activity.edit.meter.EditMeterActivity
import com.jalraren.android.ui.fragment.details.meter.MeterEagleDetailsFragment
import com.jalraren.android.ui.fragment.graph.meter.MeterEagleGraphFragment
import com.jalraren.android.ui.fragment.overview.meter.MeterEagleOverviewFragment

import javax.inject.Inject

class MeterEagleActivity : BaseDetailsActivity<MeterEagleActivityComponent, MeterEagleViewModel>() {

    @Inject
    lateinit var vmFactory: MeterEagleViewModel.Factory

    /**
     * Built on first access, so vmFactory must already be injected; ViewModelProviders keeps one
     * instance for this activity across configuration changes.
     */
    override val viewModel: MeterEagleViewModel by lazy {
        ViewModelProviders.of(this, vmFactory)[MeterEagleViewModelImpl::class.java]
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The device_edit item opens the edit screen and reports the event as handled; every
            // other item goes to the base class.
            R.id.device_edit -> {
                editDevice()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    private fun editDevice() {
        // Passes every device field, including the three strings read from this activity's intent,
        // so the edit screen receives the full device record.
        val editIntent = EditMeterActivity.getIntent(this,
            deviceId,
            deviceName,
            groupId,
            deviceMac,
            deviceType,
            deviceMdl,
            deviceMfg,
            deviceUrl)
        startActivityForResult(editIntent, EDIT_DEVICE_REQUEST_CODE)
    }

    /**
     * Positions 0, 1 and 2 must line up with the tab titles from getTabsArrayId; any other
     * position throws IllegalStateException.
     */
    override fun getFragment(position: Int): Fragment {
        return when (position) {
            0 -> MeterEagleOverviewFragment.build(deviceId)
            1 -> MeterEagleDetailsFragment.build(deviceId)
            2 -> MeterEagleGraphFragment.build(deviceId, deviceType)
            else -> throw IllegalStateException("unsupported fragment")
        }
    }


    override fun getTabsArrayId(): Int {
        return R.array.three_detail_tabs
    }

    /**
     * These getters read the intent on every access and are not cached; deviceUrl uses the key
     * cameraUrlKey, the same key that start writes.
     */
    private val deviceMdl: String
        get() = intent.getStringExtra("deviceMdl")
    private val deviceMfg: String
        get() = intent.getStringExtra("deviceMfg")
    private val deviceUrl: String
        get() = intent.getStringExtra("cameraUrlKey")

    override fun initDaggerComponent(): MeterEagleActivityComponent =
        DaggerMeterEagleActivityComponent.builder()
            .appComponent(appComponent)
            .build()

    override fun onDaggerComponentReady(daggerComponent: MeterEagleActivityComponent) {
        daggerComponent.inject(this)
    }

    companion object {
        /**
         * getBaseIntent takes id, type, name, email, password, groupId and mac, while mdl, mfg and
         * url go under this class's own keys; cls selects which activity is started.
         */
        fun start(context: Context, cls: Class<*>, id: Int, type: Int, name: String, email: String, password: String, groupId: Int, mac: String, mdl: String, mfg: String, url: String) {
            val intent = BaseDetailsActivity.getBaseIntent(context, cls, id, type, name, email, password, groupId, mac)
            intent.putExtra("deviceMdl", mdl)
            intent.putExtra("deviceMfg", mfg)
            intent.putExtra("cameraUrlKey", url)

            context.startActivity(intent)
        }
    }
}
