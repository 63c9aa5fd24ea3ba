/*
 * A view model that passes its dependencies unchanged to BaseScheduleViewModelImpl and supplies
 * ThMitsubishiSchedule placeholders. It also changes how a schedule reaches the device. Sending
 * branches on the schedule id, so the ids chosen for the placeholders decide which sending path
 * they take.
 */
package com.jalraren.android.ui.fragment.schedule.thermostat.mitsubishi

import com.jalraren.android.R
import com.jalraren.android.SCNApplication
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.domain.entity.schedule.ThMitsubishiSchedule
import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import com.jalraren.android.domain.interactor.api.schedule.change.ChangeDeviceScheduleUseCase
import com.jalraren.android.domain.interactor.api.schedule.delete.DeleteScheduleUseCase
import com.jalraren.android.domain.interactor.api.schedule.get.GetAllSchedulesUseCase
import com.jalraren.android.domain.interactor.api.schedule.save_as_new.SaveAsNewScheduleUseCase
import com.jalraren.android.domain.interactor.api.schedule.send_changes.SendScheduleChangesUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.fragment.schedule.base.BaseScheduleViewModelImpl

class ThMitsubishiScheduleViewModelImpl(
    networkReceiver: NetworkReceiver,
    eventReceiver: EventReceiver,
    allSchedulesUseCase: GetAllSchedulesUseCase,
    changeDeviceScheduleUseCase: ChangeDeviceScheduleUseCase,
    deleteScheduleUseCase: DeleteScheduleUseCase,
    sendScheduleChangesUseCase: SendScheduleChangesUseCase,
    saveAsNewScheduleUseCase: SaveAsNewScheduleUseCase
) : BaseScheduleViewModelImpl(
    networkReceiver, eventReceiver, allSchedulesUseCase, changeDeviceScheduleUseCase,
    deleteScheduleUseCase, sendScheduleChangesUseCase, saveAsNewScheduleUseCase
), ThMitsubishiScheduleViewModel {

    /**
     * The sample uses id -1 and the shared sampleThMitsubishiSchedule content. With that id it is
     * sent day by day.
     */
    override fun getSampleSchedule(): BaseSchedule =
        ThMitsubishiSchedule(
            SCNApplication.app.getString(R.string.sample_schedule),
            -1,
            ThMitsubishiSchedule.sampleThMitsubishiSchedule
        )

    /**
     * Integer.MIN_VALUE is the same value that sendScheduleToDevice tests. A schedule built from
     * this template is therefore sent whole.
     */
    override fun getEmptySchedule(): BaseSchedule =
        ThMitsubishiSchedule(
            SCNApplication.app.getString(R.string.empty_schedule_name),
            Integer.MIN_VALUE
        )

    /**
     * With id 0, the current schedule is sent day by day.
     */
    override fun getEmptyCurrentSchedule(): BaseSchedule =
        ThMitsubishiSchedule(
            SCNApplication.app.getString(R.string.current_schedule),
            0
        )

    // A new (unsaved) schedule is sent whole; an existing one is sent day by day
    override fun sendScheduleToDevice(
        schedule: BaseSchedule,
        deviceType: Int,
        dataType: Int,
        deviceId: Int,
        textError: Int,
        textSuccess: Int
    ) {
        // For example, the empty template with id Int.MIN_VALUE takes the whole-schedule branch,
        // while the sample (id -1), the current schedule (id 0) or any stored id goes to the
        // per-day branch.
        if (schedule.id == Int.MIN_VALUE) {
            this.sendWholeSchedule(
                schedule,
                deviceType,
                dataType,
                deviceId,
                textError,
                textSuccess
            )
        } else {
            // textError and textSuccess are not passed on this path.
            this.sendScheduleByDays(schedule, deviceType, deviceId, dataType)
        }
    }

    /**
     * Hands back the given instance, which the fragment requests by its Impl class.
     */
    class FactoryImpl(viewModel: ThMitsubishiScheduleViewModelImpl) :
        ViewModelProviderFactory<ThMitsubishiScheduleViewModel>(viewModel),
        ThMitsubishiScheduleViewModel.Factory
}
