/*
 * Renders a water heater row: power and operational state from the device, plus an on/off switch
 * whose user toggles go to onLoadShed with the heater's id and credentials. The touch listener
 * sets isSwitchTouched and the checked-change listener requires it. renderView clears the flag and
 * detaches the previous checked-change listener before setting the switch from the device, so
 * binding never reports a change.
 */
package com.jalraren.android.ui.items.device

import android.view.View
import com.jalraren.android.R
import com.jalraren.android.domain.entity.device.WaterHeater
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.ui.items.device.base.BaseDeviceListItem
import com.jalraren.android.ui.listener.base.OnEntityClickListener
import com.jalraren.android.ui.listener.device.OnDeviceMoreClickListener
import com.jalraren.android.ui.listener.device.OnLoadShedListener
import com.jalraren.android.util.DevicesUtils
import com.jalraren.android.util.StringArrayUtils
import kotlinx.android.synthetic.main.item_wh_list.view.*

class WaterHeaterListItem(waterHeater: WaterHeater, deviceClickListener: OnEntityClickListener<Device>,
                          moreClickListener: OnDeviceMoreClickListener, private val onLoadShedListener: OnLoadShedListener)
    : BaseDeviceListItem(waterHeater, deviceClickListener, moreClickListener) {

    // This is true only after a real touch on the switch since the last renderView, so
    // programmatic setChecked calls don't trigger load shedding.
    private var isSwitchTouched = false

    override fun renderView(view: View, positionInAdapter: Int) {
        super.renderView(view, positionInAdapter)
        val waterHeater = mDevice as WaterHeater

        view.tv_temperature.text = DevicesUtils.floatToUS(waterHeater.power, 0)
        view.tv_power_unit.visibility = View.VISIBLE

        view.tv_operational_state.text = StringArrayUtils.getOperationalState(mContext, waterHeater.operationalState)
        view.iv_operational_state.setImageDrawable(mEnergizedIcon)
        view.iv_operational_state.setColorFilter(StringArrayUtils.getOperationalStateColor(mContext,
                waterHeater.operationalState))

        isSwitchTouched = false
        view.switch_on_off.setOnCheckedChangeListener(null)
        // Only on == 1 counts as on.
        view.switch_on_off.isChecked = waterHeater.on == 1
        view.switch_on_off.setOnTouchListener { _, _ ->
            isSwitchTouched = true
            // Not consuming the touch lets the switch toggle and fire the checked-change listener.
            false
        }
        view.switch_on_off.setOnCheckedChangeListener { _, isChecked ->
            if (isSwitchTouched) {
                // The flag stays set after this call, so further toggles before the next rebind
                // also send requests.
                onLoadShedListener.onLoadShed(waterHeater.id, isChecked, waterHeater.email, waterHeater.password)
            }
        }
    }

    override fun getViewId() = R.layout.item_wh_list
}
