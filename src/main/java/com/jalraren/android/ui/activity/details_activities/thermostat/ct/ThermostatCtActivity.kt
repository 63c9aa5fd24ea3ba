/*
 * Hosts the detail screen for a CT thermostat, whose tabs show overview, details, graph and, for
 * type 240 devices only, a schedule. The Dagger component is built from the app component, and its
 * inject call fills vmFactory. The view model is created lazily from that factory, so it is usable
 * only after injection. Each tab position maps to a fragment built for the current device, and the
 * options menu opens the edit-device screen for a result.
 */
package com.jalraren.android.ui.activity.details_activities.thermostat.ct

import android.content.Context
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerThCtActivityComponent
import com.jalraren.android.di.component.ThCtActivityComponent
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsActivity
import com.jalraren.android.ui.activity.edit.device.EditDeviceActivity
import com.jalraren.android.ui.fragment.details.thermostat.ct.ThCtDetailsFragment
import com.jalraren.android.ui.fragment.graph.thermostat.ct.ThCtGraphFragment
import com.jalraren.android.ui.fragment.overview.thermostat.ct.ThCtOverviewFragment
import com.jalraren.android.ui.fragment.schedule.thermostat.ct.ThCt32ScheduleFragment
import javax.inject.Inject

class ThermostatCtActivity :
    BaseDetailsActivity<ThCtActivityComponent, ThermostatCtViewModel>() {

    @Inject
    lateinit var vmFactory: ThermostatCtViewModel.Factory

    /**
     * The lazy block reads vmFactory on first access, so touching viewModel before
     * onDaggerComponentReady has injected it throws. ViewModelProviders keeps the instance across
     * configuration changes.
     */
    override val viewModel: ThermostatCtViewModel by lazy {
        ViewModelProviders.of(this, vmFactory)[ThermostatCtViewModelImpl::class.java]
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val menuItem = item.itemId
        // Only the edit item is handled here; returning true marks it consumed, and every other
        // item goes to the superclass.
        return if (menuItem == R.id.device_edit) {
            startActivityForResult(
                EditDeviceActivity.getIntent(
                    this,
                    deviceId,
                    deviceName,
                    groupId,
                    deviceMac,
                    deviceType
                ), EDIT_DEVICE_REQUEST_CODE
            )
            true
        } else super.onOptionsItemSelected(item)
    }

    // Type 240 devices show an additional schedule tab
    override fun getTabsArrayId(): Int =
        if (deviceType == 240)
            R.array.four_detail_tabs
        else
            R.array.three_detail_tabs

    override fun getFragment(position: Int): Fragment {
        // Position 0 is overview, 1 details, 2 graph and 3 schedule; any other position throws.
        return when (position) {
            0 -> {
                ThCtOverviewFragment.build(deviceId)
            }
            1 -> {
                ThCtDetailsFragment.build(deviceId)
            }
            2 -> {
                // The graph fragment also gets deviceType.
                ThCtGraphFragment.build(deviceId, deviceType)
            }
            3 -> {
                ThCt32ScheduleFragment.build(deviceId, 1)
            }
            else -> throw IllegalStateException("unsupported fragment")
        }
    }

    /**
     * Builds the component on top of appComponent; onDaggerComponentReady then receives it for
     * injection.
     */
    override fun initDaggerComponent(): ThCtActivityComponent =
        DaggerThCtActivityComponent.builder()
            .appComponent(appComponent)
            .build()

    override fun onDaggerComponentReady(daggerComponent: ThCtActivityComponent) {
        // Fills vmFactory, which the lazy viewModel needs.
        daggerComponent.inject(this)
    }

    companion object {
        fun start(
            context: Context,
            cls: Class<*>,
            id: Int,
            type: Int,
            name: String,
            email: String,
            password: String,
            groupId: Int,
            mac: String
        ) {
            // Passes every argument unchanged to getBaseIntent and starts the activity from the
            // given context.
            context.startActivity(
                    getBaseIntent(
                        context,
                        cls,
                        id,
                        type,
                        name,
                        email,
                        password,
                        groupId,
                        mac
                    )
            )
        }
    }
}
