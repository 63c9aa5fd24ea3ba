/*
 * Shows a pool pump device as three tabs on top of the shared details activity. The Dagger
 * component built here injects vmFactory in onDaggerComponentReady, so the lazy view model can
 * only be resolved after that call. The edit menu item opens the device editor.
 */
package com.jalraren.android.ui.activity.details_activities.pool_pump

import android.content.Context
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerPoolPumpActivityComponent
import com.jalraren.android.di.component.PoolPumpActivityComponent
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsActivity
import com.jalraren.android.ui.activity.edit.device.EditDeviceActivity
import com.jalraren.android.ui.fragment.details.pool_pump.PoolPumpDetailsFragment
import com.jalraren.android.ui.fragment.graph.pool_pump.PoolPumpGraphFragment
import com.jalraren.android.ui.fragment.overview.pool_pump.PoolPumpOverviewFragment
import javax.inject.Inject

class PoolPumpActivity : BaseDetailsActivity<PoolPumpActivityComponent, PoolPumpViewModel>() {

    @Inject
    lateinit var vmFactory: PoolPumpViewModel.Factory

    /**
     * Resolved on first access through vmFactory; reading it before injection throws because
     * vmFactory is lateinit.
     */
    override val viewModel: PoolPumpViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(PoolPumpViewModelImpl::class.java)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.device_edit -> {
                // Opens the editor with the device fields inherited from the base activity, tagged
                // with EDIT_DEVICE_REQUEST_CODE so its result can be matched to this request.
                startActivityForResult(
                    EditDeviceActivity.getIntent(
                        this,
                        deviceId,
                        deviceName,
                        groupId,
                        deviceMac,
                        deviceType
                    ),
                    EDIT_DEVICE_REQUEST_CODE
                )
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Maps tab position to a fragment: 0 is overview, 1 is details, and 2 is the graph, which also
     * needs deviceType; any other position throws IllegalStateException.
     */
    override fun getFragment(position: Int): Fragment {
        return when (position) {
            0 -> PoolPumpOverviewFragment.build(deviceId)
            1 -> PoolPumpDetailsFragment.build(deviceId)
            2 -> PoolPumpGraphFragment.build(deviceId, deviceType)
            else -> throw IllegalStateException("unsupported fragment")
        }
    }

    /**
     * Builds this screen's component on top of the shared appComponent.
     */
    override fun initDaggerComponent(): PoolPumpActivityComponent {
        return DaggerPoolPumpActivityComponent
            .builder()
            .appComponent(appComponent)
            .build()
    }

    override fun onDaggerComponentReady(daggerComponent: PoolPumpActivityComponent) {
        daggerComponent.inject(this)
    }

    override fun getTabsArrayId() = R.array.three_detail_tabs

    companion object {
        /**
         * Starts the activity given by cls with the base intent; email and password travel in the
         * intent alongside the device identifiers.
         */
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
            val intent = BaseDetailsActivity.getBaseIntent(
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
            context.startActivity(intent)
        }
    }
}
