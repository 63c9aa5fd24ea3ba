/*
 * Renders one pool pump row the same way as the other switchable device rows. It shows the pump's
 * power and operational state, then sets the on/off switch from the device. A change is forwarded
 * to onLoadShed with the pump's id and credentials only after a real touch. Resetting
 * isSwitchTouched and removing the checked-change listener before assigning isChecked keeps a
 * rebind of a recycled row from being read as a user action.
 */
package com.jalraren.android.ui.items.device

import android.view.View
import com.jalraren.android.R
import com.jalraren.android.domain.entity.device.PoolPump
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.ui.items.device.base.BaseDeviceListItem
import com.jalraren.android.ui.listener.base.OnEntityClickListener
import com.jalraren.android.ui.listener.device.OnDeviceMoreClickListener
import com.jalraren.android.ui.listener.device.OnLoadShedListener
import com.jalraren.android.util.DevicesUtils
import com.jalraren.android.util.StringArrayUtils
import kotlinx.android.synthetic.main.item_pool_pump_list.view.*

class PoolPumpListItem(poolPump: PoolPump, deviceClickListener: OnEntityClickListener<Device>,
                        moreClickListener: OnDeviceMoreClickListener, private val onLoadShedListener: OnLoadShedListener)
    : BaseDeviceListItem(poolPump, deviceClickListener, moreClickListener) {

    // Set only by a real touch, so programmatic setChecked calls don't trigger load shedding
    private var isSwitchTouched = false

    override fun renderView(view: View, positionInAdapter: Int) {
        super.renderView(view, positionInAdapter)
        val poolPump = mDevice as PoolPump

        view.tv_temperature.text = DevicesUtils.floatToUS(poolPump.power, 0)
        view.tv_power_unit.visibility = View.VISIBLE

        view.tv_operational_state.text = StringArrayUtils.getOperationalState(mContext, poolPump.operationalState)
        view.iv_operational_state.setImageDrawable(mEnergizedIcon)
        view.iv_operational_state.setColorFilter(StringArrayUtils.getOperationalStateColor(mContext,
                poolPump.operationalState))

        isSwitchTouched = false

        view.switch_on_off.setOnCheckedChangeListener(null)
        // Checked only when on equals 1; any other value renders as off.
        view.switch_on_off.isChecked = poolPump.on == 1
        view.switch_on_off.setOnTouchListener { _, _ ->
            isSwitchTouched = true
            // False lets the switch go on with its own touch handling, so the toggle and its
            // checked-change callback still happen.
            false
        }

        view.switch_on_off.setOnCheckedChangeListener { _, isChecked ->
            if (isSwitchTouched) {
                // Reached only after a touch since the last renderView; the flag is not cleared
                // here, so repeated toggles each send a request.
                onLoadShedListener.onLoadShed((poolPump.id), isChecked, poolPump.email, poolPump.password)
            }
        }
    }

    override fun getViewId() = R.layout.item_pool_pump_list
}
