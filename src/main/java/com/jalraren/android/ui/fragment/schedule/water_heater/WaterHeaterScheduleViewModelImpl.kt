/*
 * Adapts the shared schedule view model to water heaters by giving three template schedules and a
 * send rule based on their ids. A template from getEmptySchedule has id Int.MIN_VALUE and is
 * pushed whole. The sample (-1) and the current schedule (0) go through the day-by-day path. The
 * constructor only forwards its seven dependencies to BaseScheduleViewModelImpl.
 */
package com.jalraren.android.ui.fragment.schedule.water_heater

import com.jalraren.android.R
import com.jalraren.android.SCNApplication
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.domain.entity.schedule.WaterHeaterSchedule
import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import com.jalraren.android.domain.interactor.api.schedule.change.ChangeDeviceScheduleUseCase
import com.jalraren.android.domain.interactor.api.schedule.delete.DeleteScheduleUseCase
import com.jalraren.android.domain.interactor.api.schedule.get.GetAllSchedulesUseCase
import com.jalraren.android.domain.interactor.api.schedule.save_as_new.SaveAsNewScheduleUseCase
import com.jalraren.android.domain.interactor.api.schedule.send_changes.SendScheduleChangesUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.fragment.schedule.base.BaseScheduleViewModelImpl

class WaterHeaterScheduleViewModelImpl(networkReceiver: NetworkReceiver,
                                       eventReceiver: EventReceiver,
                                       allSchedulesUseCase: GetAllSchedulesUseCase,
                                       changeDeviceScheduleUseCase: ChangeDeviceScheduleUseCase,
                                       deleteScheduleUseCase: DeleteScheduleUseCase,
                                       sendScheduleChangesUseCase: SendScheduleChangesUseCase,
                                       saveAsNewScheduleUseCase: SaveAsNewScheduleUseCase)
    : BaseScheduleViewModelImpl(networkReceiver, eventReceiver, allSchedulesUseCase, changeDeviceScheduleUseCase,
        deleteScheduleUseCase, sendScheduleChangesUseCase, saveAsNewScheduleUseCase), WaterHeaterScheduleViewModel {
    /**
     * The name is looked up through the application context each time it is built, and the sample
     * carries the predefined water heater data.
     */
    override fun getSampleSchedule(): BaseSchedule = WaterHeaterSchedule(SCNApplication.app.getString(R.string.sample_schedule),
            -1, WaterHeaterSchedule.sampleWaterHeaterSchedule)

    /**
     * Gets the one id that sendScheduleToDevice treats specially, so this template is always sent
     * as a whole schedule.
     */
    override fun getEmptySchedule(): BaseSchedule = WaterHeaterSchedule(SCNApplication.app.getString(R.string.empty_schedule_name),
            Int.MIN_VALUE)

    /**
     * Id 0 is not Int.MIN_VALUE, so a schedule built from this template is sent day by day.
     */
    override fun getEmptyCurrentSchedule(): BaseSchedule = WaterHeaterSchedule(SCNApplication.app.getString(R.string.current_schedule), 0)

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
            // The arguments go in the order deviceId, dataType here, unlike the sendWholeSchedule
            // call, and no message texts are passed.
            sendScheduleByDays(schedule, deviceType, deviceId, dataType)
        }
    }

    /**
     * Wraps the constructed view model for ViewModelProviders and implements the Factory interface
     * the fragment declares for vmFactory.
     */
    class FactoryImpl(viewModel: WaterHeaterScheduleViewModelImpl)
        : ViewModelProviderFactory<WaterHeaterScheduleViewModel>(viewModel), WaterHeaterScheduleViewModel.Factory
}
