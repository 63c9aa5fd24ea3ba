/*
 * Declares the contract that a schedule view model offers to BaseScheduleFragment. It holds
 * LiveData state for the selected day and schedule name, events for scrolling, the popup menu,
 * dialogs and toasts, and the action methods the fragment calls on user input.
 */
package com.jalraren.android.ui.fragment.schedule.base

import androidx.lifecycle.LiveData
import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.base.BaseViewModel

interface BaseScheduleViewModel : BaseViewModel {

    val scheduleDayData: LiveData<Int>
    val scheduleNameData: LiveData<String>

    val scrollScheduleToTopEvent: SingleLiveEvent<Boolean>
    val scrollScheduleToHourEvent: SingleLiveEvent<Int>
    val showMenuEvent: SingleLiveEvent<Pair<Boolean, Boolean>>
    /**
     * The first value picks the dialog kind, and the other two carry its arguments, typed per
     * kind.
     */
    val showDialogByTypeEvent: SingleLiveEvent<Triple<Int, *, *>>
    val showToastEvent: SingleLiveEvent<Int>

    fun dayClicked(index: Int)
    fun menuClicked()
    /**
     * Its result is returned as the popup's item-click result.
     */
    fun menuItemClicked(deviceType: Int, dataType: Int, deviceId: Int, menuItemId: Int): Boolean


    fun getSchedule(deviceId: Int, deviceType: Int, dataType: Int): LiveData<BaseSchedule>
    fun copySchedule(dayForCopy: Int, daysToCopy: List<Int>)
    fun clearDeviceSchedule(deviceType: Int, dataType: Int, deviceId: Int)
    fun deleteSchedule()
    fun loadSchedule(scheduleName: String)
    fun saveAsNewSchedule(id: Int, deviceType: Int, dataType: Int, scheduleName: String): Boolean
    fun sureLoadSchedule()
    fun isScheduleModified(): Boolean

}
