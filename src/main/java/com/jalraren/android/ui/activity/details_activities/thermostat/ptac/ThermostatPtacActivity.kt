/*
 * Shows a PTAC thermostat's details screen with four tabs. The companion starts it through the
 * shared base intent, and Dagger injects the view-model factory. Each tab position maps to an
 * overview, details, graph or schedule fragment for the current device. The edit menu item opens
 * the device editor for a result.
 */
package com.jalraren.android.ui.activity.details_activities.thermostat.ptac

import android.content.Context
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerThPtacActivityComponent
import com.jalraren.android.di.component.ThPtacActivityComponent
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsActivity
import com.jalraren.android.ui.activity.edit.device.EditDeviceActivity
import com.jalraren.android.ui.fragment.details.thermostat.ptac.ThPtacDetailsFragment
import com.jalraren.android.ui.fragment.graph.thermostat.ptac.ThPtacGraphFragment
import com.jalraren.android.ui.fragment.overview.thermostat.ptac.ThPtacOverviewFragment
import com.jalraren.android.ui.fragment.schedule.thermostat.ptac.ThPtacScheduleFragment

import javax.inject.Inject

class ThermostatPtacActivity : BaseDetailsActivity<ThPtacActivityComponent, ThermostatPtacViewModel>() {

    companion object {
        /**
         * Puts every device and account field into the shared base intent, so the caller picks
         * which activity class is launched.
         */
        fun start(
            context: Context, cls: Class<*>, id: Int, type: Int, name: String,
            email: String, password: String, groupId: Int, mac: String
        ) {
            context.startActivity(
                BaseDetailsActivity.getBaseIntent(
                    context, cls, id, type, name,
                    email, password, groupId, mac
                )
            )
        }
    }

    /**
     * This must be injected before viewModel is first read, because the lazy getter uses it and
     * lateinit throws while it is unset.
     */
    @Inject
    lateinit var vmFactory: ThermostatPtacViewModel.Factory

    override fun initDaggerComponent(): ThPtacActivityComponent {
        return DaggerThPtacActivityComponent.builder().appComponent(appComponent).build()
    }

    /**
     * Fills vmFactory from the component that initDaggerComponent built.
     */
    override fun onDaggerComponentReady(daggerComponent: ThPtacActivityComponent) {
        daggerComponent.inject(this)
    }

    /**
     * The tab count should match positions 0 to 3 in getFragment, which throws for any other
     * position.
     */
    override fun getTabsArrayId(): Int = R.array.four_detail_tabs

    override val viewModel: ThermostatPtacViewModel by lazy {
        // The instance is requested by its implementation class and exposed through the interface;
        // the provider keeps one per activity across configuration changes.
        ViewModelProviders.of(this, vmFactory).get(ThermostatPtacViewModelImpl::class.java)
    }

    override fun getFragment(position: Int): Fragment {
        when (position) {
            0 -> return ThPtacOverviewFragment.build(deviceId)
            1 -> return ThPtacDetailsFragment.build(deviceId)
            2 -> return ThPtacGraphFragment.build(deviceId, deviceType)
            3 -> return ThPtacScheduleFragment.build(deviceId, deviceType, 3)
            else -> throw IllegalStateException("unsupported fragment")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.device_edit -> {
                startActivityForResult(
                    EditDeviceActivity.getIntent(this, deviceId, deviceName, groupId, deviceMac, deviceType),
                    EDIT_DEVICE_REQUEST_CODE
                )
                // Returning true marks the item as handled, and every other item falls through to
                // the base class.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
