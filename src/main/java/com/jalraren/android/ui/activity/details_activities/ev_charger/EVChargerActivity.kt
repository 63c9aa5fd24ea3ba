/*
 * Shows the details screen for one EV charger as three tabs on top of BaseDetailsActivity. It
 * builds a Dagger component from appComponent and injects itself with it. The view model comes
 * lazily from the injected vmFactory, which is set only by onDaggerComponentReady, so reading
 * viewModel before that injection would throw on the uninitialized lateinit field. Each tab
 * position gets its own fragment keyed by deviceId.
 */
package com.jalraren.android.ui.activity.details_activities.ev_charger

import android.content.Context
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerEVChargerActivityComponent
import com.jalraren.android.di.component.EVChargerActivityComponent
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsActivity
import com.jalraren.android.ui.activity.edit.device.EditDeviceActivity
import com.jalraren.android.ui.fragment.details.ev_charger.EVChargerDetailsFragment
import com.jalraren.android.ui.fragment.graph.ev_charger.EVChargerGraphFragment
import com.jalraren.android.ui.fragment.overview.ev_charger.EVChargerOverviewFragment

import javax.inject.Inject

class EVChargerActivity : BaseDetailsActivity<EVChargerActivityComponent, EVChargerViewModel>() {

    companion object {

        /**
         * Builds the intent with getBaseIntent from every given extra and starts it, so cls
         * decides which activity actually opens.
         */
        fun start(
            context: Context, cls: Class<*>,
            id: Int, type: Int,
            name: String, email: String,
            password: String, groupId: Int, mac: String
        ) {
            val starter = getBaseIntent(context, cls, id, type, name, email, password, groupId, mac)
            context.startActivity(starter)
        }

    }

    @Inject
    lateinit var vmFactory: EVChargerViewModel.Factory

    /**
     * On first access this asks ViewModelProviders for an EVChargerViewModelImpl through
     * vmFactory; later accesses reuse that same instance.
     */
    override val viewModel: EVChargerViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(EVChargerViewModelImpl::class.java)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            // Opens the edit screen with the device's current id, name, group, MAC and type, and
            // returns true to mark the item handled; any other item goes to the base class.
            R.id.device_edit -> {
                // The result comes back tagged with EDIT_DEVICE_REQUEST_CODE.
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
            }
            else -> super.onOptionsItemSelected(item)

        }
    }

    /**
     * Position 0 is the overview, 1 is the details and 2 is the graph, which also needs
     * deviceType; any other position throws, so the tab count must stay at three.
     */
    override fun getFragment(position: Int): Fragment {
        val fragment: Fragment
        when (position) {
            0 -> {
                fragment = EVChargerOverviewFragment.build(deviceId)
            }
            1 -> {
                fragment = EVChargerDetailsFragment.build(deviceId)
            }
            2 -> {
                fragment = EVChargerGraphFragment.build(deviceId, deviceType)

            }
            else ->
                throw IllegalStateException("unsupported fragment")
        }

        return fragment
    }

    override fun initDaggerComponent(): EVChargerActivityComponent {
        return DaggerEVChargerActivityComponent.builder()
                .appComponent(appComponent)
                .build()
    }

    override fun onDaggerComponentReady(daggerComponent: EVChargerActivityComponent) {
        daggerComponent.inject(this)
    }

    /**
     * This array has to keep exactly three entries to match the positions that getFragment
     * handles.
     */
    override fun getTabsArrayId(): Int = R.array.three_detail_tabs

}
