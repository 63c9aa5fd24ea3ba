/*
 * Saves a schedule under scheduleName through the save-as-new use case, then reloads the schedules
 * for the same id, device type and data type and selects the one with that name. The sample
 * schedule goes ahead of the reloaded ones, and isLoading stays true until the finally block
 * clears it.
 */
package com.jalraren.android.ui.fragment.schedule.base

import com.jalraren.android.R
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.schedule.base.BaseSchedule

internal suspend fun BaseScheduleViewModelImpl.sendScheduleAsNew(schedule: BaseSchedule, id: Int, deviceType: Int, dataType: Int, scheduleName: String) {
    isLoading.value = true

    try {
        saveAsNewScheduleUseCase.saveAsNewSchedule(id, deviceType, dataType, scheduleName, schedule).await()
        val holderList = arrayListOf<BaseSchedule>()
        // the sample schedule always comes first
        holderList.add(0, getSampleSchedule())
        val scheduleList = allSchedulesUseCase.getSchedulesForType(id, deviceType, dataType).await()

        scheduleList.forEach {item ->
            holderList.add(item)
        }

        // With no matching name, the lists and selection keep their old contents, yet the success
        // dialog still follows.
        val curSchedule = findScheduleByName(scheduleName, holderList)
        if (curSchedule != null) {
            immutableSchedules.clear()
            immutableSchedules.addAll(getImmutableSchedules(holderList))
            schedules.clear()
            schedules.addAll(holderList)
            selectedScheduleId = curSchedule.id
            scheduleNameData.value = curSchedule.name
            scheduleData.value = curSchedule
        }

        showDialogByTypeEvent.value = Triple(8, R.string.success, R.string.success_send_schedule_as_new)
    } catch (e: SCNException) {
        errorMessage.value = e.message
        showDialogByTypeEvent.value = Triple(7, R.string.error_send_schedule_as_new, null)
    } finally {
        isLoading.value = false
    }
}
