/*
 * Contract for the meter-edit view model: it adds the device update call and a Factory type that
 * the activity uses to obtain the view model.
 */
package com.jalraren.android.ui.activity.edit.meter

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.activity.edit.base.BaseEditViewModel

interface EditMeterViewModel : BaseEditViewModel {

    interface Factory : ViewModelProvider.Factory

    /**
     * Редактировать устройство
     */
    fun updateDevice(
            id: Int, deviceName: String, groupId: Int, type: Int, mac: String,
            mdl: String, mfg: String, url: String
    )
}
