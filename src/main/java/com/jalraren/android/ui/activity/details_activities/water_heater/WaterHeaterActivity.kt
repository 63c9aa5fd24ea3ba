/*
 * Shows one water heater device as four tabbed fragments and gets its view model through a Dagger
 * component built on the app component. The base class supplies the device fields (deviceId,
 * deviceType, groupId and others) that the fragments and the edit screen receive. The view model
 * is lazy and reads the injected vmFactory, so it must not be touched before
 * onDaggerComponentReady has run inject.
 */
package com.jalraren.android.ui.activity.details_activities.water_heater

import android.content.Context
import android.content.Intent
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerWaterHeaterActivityComponent
import com.jalraren.android.di.component.WaterHeaterActivityComponent
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsActivity
import com.jalraren.android.ui.activity.edit.device.EditDeviceActivity
import com.jalraren.android.ui.fragment.details.water_heater.WaterHeaterDetailsFragment
import com.jalraren.android.ui.fragment.graph.water_heater.WaterHeaterGraphFragment
import com.jalraren.android.ui.fragment.overview.water_heater.WaterHeaterOverviewFragment
import com.jalraren.android.ui.fragment.schedule.water_heater.WaterHeaterScheduleFragment

import javax.inject.Inject

class WaterHeaterActivity : BaseDetailsActivity<WaterHeaterActivityComponent, WaterHeaterViewModel>() {

    @Inject
    lateinit var vmFactory: WaterHeaterViewModel.Factory

    /**
     * Lazy, so the factory is used only on first access, after injection; the provider returns the
     * same WaterHeaterViewModelImpl instance while this activity's view model store lives.
     */
    override val viewModel by lazy {
        ViewModelProviders.of(this, vmFactory)[WaterHeaterViewModelImpl::class.java]
    }

    /**
     * getFragment handles only positions 0 to 3, so this tab array must not list more entries or
     * the extra position throws.
     */
    override fun getTabsArrayId(): Int = R.array.four_detail_tabs

    /**
     * Returns true to mark the edit item as handled; every other menu item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.device_edit -> {
            val intent: Intent = EditDeviceActivity.getIntent(
                this,
                deviceId,
                deviceName,
                groupId,
                deviceMac,
                deviceType
            )
            startActivityForResult(intent, EDIT_DEVICE_REQUEST_CODE)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Positions map in tab order: 0 overview, 1 details, 2 graph, 3 schedule; only the graph
     * fragment also needs the device type.
     */
    override fun getFragment(position: Int): Fragment = when (position) {
        0 -> WaterHeaterOverviewFragment.build(deviceId)
        1 -> WaterHeaterDetailsFragment.build(deviceId)
        2 -> WaterHeaterGraphFragment.build(deviceId, deviceType)
        3 -> WaterHeaterScheduleFragment.build(deviceId)
        else -> throw IllegalStateException("unsupported fragment")
    }

    override fun initDaggerComponent(): WaterHeaterActivityComponent = DaggerWaterHeaterActivityComponent.builder()
        .appComponent(appComponent).build()

    override fun onDaggerComponentReady(daggerComponent: WaterHeaterActivityComponent) {
        daggerComponent.inject(this)
    }

    companion object {

        /**
         * The target class comes from cls, so the caller decides which activity opens; it is
         * started without waiting for a result.
         */
        fun start(
            context: Context, cls: Class<*>, id: Int, type: Int, name: String,
            email: String, password: String, groupId: Int, mac: String
        ) {
            val intent = getBaseIntent(
                context, cls, id, type, name, email, password, groupId,
                mac
            )
            context.startActivity(intent)
        }
    }
}
