/*
 * Binds a sky snap device to a row with a sensor spinner and a reading and units label. For a
 * device with sensors, renderView fills the spinner and marks real touches with isSpinnerTouched.
 * It selects currentSensor and shows that sensor's reading. A touched selection of a different
 * sensor updates currentSensor, passes the device id and new index to the data-changed listener,
 * and refreshes the label. With no sensors, the label is zeroed and the spinner is emptied.
 */
package com.jalraren.android.ui.items.device

import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import com.jalraren.android.R
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.domain.entity.device.sky_snap.NewSkySnap
import com.jalraren.android.ui.items.device.base.BaseDeviceListItem
import com.jalraren.android.ui.listener.OnDataChangedListener
import com.jalraren.android.ui.listener.SimpleOnItemSelectedListener
import com.jalraren.android.ui.listener.base.OnEntityClickListener
import com.jalraren.android.ui.listener.device.OnDeviceMoreClickListener
import com.jalraren.android.util.DrawableUtils
import com.jalraren.android.util.SpinnerUtils
import kotlinx.android.synthetic.main.item_new_sky_snap_list.view.*
import java.util.Locale

class SkySnapListItem(newSkySnap: NewSkySnap, deviceClickListener: OnEntityClickListener<Device>,
                      moreClickListener: OnDeviceMoreClickListener, private val dataChangedListener: OnDataChangedListener<Int>)
    : BaseDeviceListItem(newSkySnap, deviceClickListener, moreClickListener) {

    // Set only by a real touch, so the initial setSelection doesn't count as a user choice
    private var isSpinnerTouched = false

    override fun renderView(view: View, positionInAdapter: Int) {
        super.renderView(view, positionInAdapter)
        val newSkySnap = mDevice as NewSkySnap

        view.sensor_bottom_arrow.setImageDrawable(DrawableUtils.getSupportMenuArrow(mContext))
        // In the else branch the label shows 0.0 with blank units, and the spinner's adapter and
        // listener are removed.
        if (newSkySnap.sensors.isNotEmpty()) {
            isSpinnerTouched = false
            view.sensor_spinner.adapter = SpinnerUtils.getSensorAdapter(mContext, newSkySnap.sensors)
            // The lambda's view parameter is the spinner itself. performClick lets it open its
            // dropdown, and returning false keeps its normal touch handling.
            view.sensor_spinner.setOnTouchListener { view, _ ->
                isSpinnerTouched = true
                view.performClick()
                false
            }
            view.sensor_spinner.onItemSelectedListener = object : SimpleOnItemSelectedListener() {
                override fun onItemSelected(parent: AdapterView<*>, selectedView: View?, position: Int, id: Long) {
                    super.onItemSelected(parent, selectedView, position, id)
                    // Both checks keep a selection that renderView makes itself from being
                    // reported. setSelection runs with the flag false, and reselecting the current
                    // sensor changes nothing.
                    if (newSkySnap.currentSensor != position && isSpinnerTouched) {
                        newSkySnap.currentSensor = position
                        dataChangedListener.notifyDataChanged(newSkySnap.id, newSkySnap.currentSensor)
                        setTvSensor(view, newSkySnap.sensors[newSkySnap.currentSensor].data,
                                newSkySnap.sensors[newSkySnap.currentSensor].units)
                    }
                }
            }
            // This runs after the listener is attached, so the check above filters it.
            // currentSensor must be a valid index into sensors, or the lookups below throw
            // IndexOutOfBoundsException.
            view.sensor_spinner.setSelection(newSkySnap.currentSensor)
            setTvSensor(view, newSkySnap.sensors[newSkySnap.currentSensor].data,
                    newSkySnap.sensors[newSkySnap.currentSensor].units)
        } else {
            setTvSensor(view, null, null)
            view.sensor_spinner.adapter = null
            view.sensor_spinner.onItemSelectedListener = null
        }
    }

    private fun setTvSensor(view: View, data: Float?, units: String?) {
        // The reading is shown with one decimal in US format, and null counts as 0: 21.46 becomes
        // "21.5" and null becomes "0.0".
        view.tv_sensor.text = String.format(Locale.US, "%.1f", data?: 0f)
        // Null and empty units both display as an empty string.
        view.tv_units.text = if (TextUtils.isEmpty(units)) "" else units
    }

    override fun getViewId() = R.layout.item_new_sky_snap_list
}
