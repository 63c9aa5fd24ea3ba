/*
 * Shows the detail screen for one Mitsubishi thermostat as four tabs, each backed by a fragment
 * built for the current device id. Dagger builds a component from the app component and then
 * injects the view model factory. The view model is created lazily through that factory, so it
 * must not be read before injection. The options menu opens the device editor for a result.
 */
package com.jalraren.android.ui.activity.details_activities.thermostat.mitsubishi

import android.content.Context
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerThMitsubishiActivityComponent
import com.jalraren.android.di.component.ThMitsubishiActivityComponent
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsActivity
import com.jalraren.android.ui.activity.edit.device.EditDeviceActivity
import com.jalraren.android.ui.fragment.details.thermostat.mitsubishi.ThMitsubishiDetailsFragment
import com.jalraren.android.ui.fragment.graph.thermostat.mitsubishi.ThMitsubishiGraphFragment
import com.jalraren.android.ui.fragment.overview.thermostat.mitsubishi.ThMitsubishiOverviewFragment
import com.jalraren.android.ui.fragment.schedule.thermostat.mitsubishi.ThMitsubishiScheduleFragment

import javax.inject.Inject

class ThermostatMitsubishiActivity : BaseDetailsActivity<ThMitsubishiActivityComponent, ThermostatMitsubishiViewModel>() {

    /**
     * Set by onDaggerComponentReady, and it must be set before the lazy viewModel is first read,
     * or that read throws for an uninitialised lateinit.
     */
    @Inject lateinit var vmFactory: ThermostatMitsubishiViewModel.Factory

    companion object {
        fun start(context:  Context,
                  cls:      Class<*>,
                  id:       Int,
                  type:     Int,
                  name:     String,
                  email:    String,
                  password: String,
                  groupId:  Int,
                  mac:      String) {
            context.startActivity(getBaseIntent(context, cls,
                id, type, name, email, password, groupId, mac))
        }
    }

    /**
     * The view model is built on first access, and the provider keeps one instance for the
     * activity's lifetime. It requests the Impl class, so the injected factory has to be able to
     * produce that class.
     */
    override val viewModel: ThermostatMitsubishiViewModel by lazy {
        ViewModelProviders.of(this, vmFactory)
            .get(ThermostatMitsubishiViewModelImpl::class.java)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId) {
        R.id.device_edit -> {
            // The current device fields go to the editor. Returning true marks the menu item as
            // handled, so the base class does not handle it again.
            startActivityForResult(
                EditDeviceActivity.getIntent(
                    this, deviceId, deviceName,
                    groupId, deviceMac,
                    deviceType
                ), EDIT_DEVICE_REQUEST_CODE
            )
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * This array gives four tabs, matching positions 0 to 3 in getFragment.
     */
    override fun getTabsArrayId(): Int  = R.array.four_detail_tabs

    /**
     * Any position outside 0 to 3 throws, so the tab array and this when must keep the same count.
     * Only the graph tab also gets the device type.
     */
    override fun getFragment(position: Int): Fragment  = when (position) {
        0 -> ThMitsubishiOverviewFragment.build(deviceId)
        1 -> ThMitsubishiDetailsFragment .build(deviceId)
        2 -> ThMitsubishiGraphFragment   .build(deviceId, deviceType)
        3 -> ThMitsubishiScheduleFragment.build(deviceId)
        else -> throw IllegalStateException("unsupported fragment")
    }

    /**
     * The returned component is passed to onDaggerComponentReady, which injects this activity.
     */
    override fun initDaggerComponent(): ThMitsubishiActivityComponent = DaggerThMitsubishiActivityComponent.builder()
        .appComponent(appComponent)
        .build()

    override fun onDaggerComponentReady(daggerComponent: ThMitsubishiActivityComponent) {
        daggerComponent.inject(this)
    }
}
