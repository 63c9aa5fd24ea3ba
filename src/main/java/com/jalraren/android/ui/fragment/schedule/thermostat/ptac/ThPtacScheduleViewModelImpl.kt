/*
 * Adapts the shared schedule view model to PTAC thermostats by supplying three template schedules
 * and choosing how a schedule reaches the device. The ids of the templates decide the send path:
 * the empty schedule gets Int.MIN_VALUE and is sent whole, while the sample (-1) and current (0)
 * schedules are sent day by day. All seven constructor dependencies pass unchanged to
 * BaseScheduleViewModelImpl.
 */
package com.jalraren.android.ui.fragment.schedule.thermostat.ptac

import com.jalraren.android.R
import com.jalraren.android.SCNApplication
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.domain.entity.schedule.ThPtacSchedule
import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import com.jalraren.android.domain.interactor.api.schedule.change.ChangeDeviceScheduleUseCase
import com.jalraren.android.domain.interactor.api.schedule.delete.DeleteScheduleUseCase
import com.jalraren.android.domain.interactor.api.schedule.get.GetAllSchedulesUseCase
import com.jalraren.android.domain.interactor.api.schedule.save_as_new.SaveAsNewScheduleUseCase
import com.jalraren.android.domain.interactor.api.schedule.send_changes.SendScheduleChangesUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.fragment.schedule.base.BaseScheduleViewModelImpl

class ThPtacScheduleViewModelImpl(networkReceiver: NetworkReceiver,
                                  eventReceiver: EventReceiver,
                                  allSchedulesUseCase: GetAllSchedulesUseCase,
                                  changeDeviceScheduleUseCase: ChangeDeviceScheduleUseCase,
                                  deleteScheduleUseCase: DeleteScheduleUseCase,
                                  sendScheduleChangesUseCase: SendScheduleChangesUseCase,
                                  saveAsNewScheduleUseCase: SaveAsNewScheduleUseCase)
    : BaseScheduleViewModelImpl(networkReceiver, eventReceiver, allSchedulesUseCase, changeDeviceScheduleUseCase,
        deleteScheduleUseCase, sendScheduleChangesUseCase, saveAsNewScheduleUseCase), ThPtacScheduleViewModel {
    /**
     * Names are read from string resources on every call, so they follow the current locale; only
     * the sample is filled with the ready-made PTAC schedule data.
     */
    override fun getSampleSchedule(): BaseSchedule = ThPtacSchedule(SCNApplication.app.getString(R.string.sample_schedule),
            -1, ThPtacSchedule.samplePtacSchedule)

    /**
     * Int.MIN_VALUE here is the id that sendScheduleToDevice tests for, so a schedule built from
     * this template takes the whole-schedule path.
     */
    override fun getEmptySchedule(): BaseSchedule = ThPtacSchedule(SCNApplication.app.getString(R.string.empty_schedule_name),
            Int.MIN_VALUE)

    override fun getEmptyCurrentSchedule(): BaseSchedule = ThPtacSchedule(SCNApplication.app.getString(R.string.current_schedule), 0)

    // A schedule with the custom id is sent whole, any other one day by day
    override fun sendScheduleToDevice(schedule: BaseSchedule,
                                      deviceType: Int,
                                      dataType: Int,
                                      deviceId: Int,
                                      textError: Int,
                                      textSuccess: Int) {
        if (schedule.id == Int.MIN_VALUE) {
            sendWholeSchedule(schedule, deviceType, dataType, deviceId, textError, textSuccess)
        } else {
            // sendScheduleByDays takes deviceId before dataType, the reverse of the order passed
            // to sendWholeSchedule, and gets no error or success text.
            sendScheduleByDays(schedule, deviceType, deviceId, dataType)
        }
    }

    /**
     * Hands an already built view model to ViewModelProviderFactory and implements the Factory
     * interface, the type that the fragment's vmFactory field is declared with.
     */
    class FactoryImpl(viewModel: ThPtacScheduleViewModelImpl)
        : ViewModelProviderFactory<ThPtacScheduleViewModel>(viewModel), ThPtacScheduleViewModel.Factory
}
