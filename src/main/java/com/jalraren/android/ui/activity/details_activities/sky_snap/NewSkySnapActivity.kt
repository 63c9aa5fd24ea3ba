/*
 * Shows the three-tab detail screen for one sky snap device. A Dagger component is built from the
 * app component and injects the factory, and the view model is created from that factory on first
 * access. Tab titles come from a string array, and each tab position maps to a fragment built for
 * the current device id. The options menu opens the device editor for a result and passes every
 * other item to the base class.
 */
package com.jalraren.android.ui.activity.details_activities.sky_snap

import android.content.Context
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerNewSkySnapActivityComponent
import com.jalraren.android.di.component.NewSkySnapActivityComponent
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsActivity
import com.jalraren.android.ui.activity.edit.device.EditDeviceActivity
import com.jalraren.android.ui.fragment.details.sky_snap.NewSnapDetailsFragment
import com.jalraren.android.ui.fragment.graph.sky_snap.NewSnapGraphFragment
import com.jalraren.android.ui.fragment.overview.sky_snap.NewSnapOverviewFragment
import javax.inject.Inject

class NewSkySnapActivity : BaseDetailsActivity<NewSkySnapActivityComponent, NewSkySnapViewModel>() {

    @Inject
    lateinit var vmFactory: NewSkySnapViewModel.Factory

    /**
     * The lazy delegate delays creation until first access, so it must come after
     * onDaggerComponentReady has injected vmFactory, or reading the lateinit field throws.
     */
    override val viewModel: NewSkySnapViewModel by lazy { ViewModelProviders.of(this, vmFactory).get(NewSkySnapViewModelImpl::class.java) }

    companion object {
        /**
         * Every device field goes into the base intent, and cls decides which activity class is
         * launched.
         */
        fun start(context: Context, cls: Class<*>, id: Int, type: Int, name: String, email: String, password: String, groupId: Int, mac: String) =
            context.startActivity(getBaseIntent(context, cls, id, type, name, email, password, groupId, mac))
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        // startActivityForResult returns Unit, so the let block turns it into true to mark the
        // menu item as handled.
        R.id.device_edit ->
            startActivityForResult(EditDeviceActivity.getIntent(this, deviceId, deviceName, groupId, deviceMac, deviceType), EDIT_DEVICE_REQUEST_CODE).let {
                true
            }

        else ->
            super.onOptionsItemSelected(item)
    }

    /**
     * Positions 0 to 2 must line up with the three entries of three_detail_tabs; any other
     * position throws.
     */
    override fun getFragment(position: Int): Fragment = when (position) {
        0 -> NewSnapOverviewFragment.build(deviceId)
        1 -> NewSnapDetailsFragment.build(deviceId)
        2 -> NewSnapGraphFragment.build(deviceId)
        else -> throw IllegalStateException("unsupported fragment")
    }

    /**
     * The component depends on appComponent, so appComponent has to be available before this runs.
     */
    override fun initDaggerComponent(): NewSkySnapActivityComponent = DaggerNewSkySnapActivityComponent
        .builder()
        .appComponent(appComponent)
        .build()

    override fun onDaggerComponentReady(daggerComponent: NewSkySnapActivityComponent) =
        daggerComponent.inject(this)

    override fun getTabsArrayId(): Int = R.array.three_detail_tabs

}
