/*
 * A view model that passes its receivers and five use cases unchanged to
 * BaseScheduleViewModelImpl. It only supplies ThCt32Schedule objects for the three placeholder
 * schedules the base asks for. Each placeholder takes its name from string resources through
 * SCNApplication.app, so the application must be set up before any of them is built. FactoryImpl
 * wraps an instance that has already been constructed, rather than creating one itself.
 */
package com.jalraren.android.ui.fragment.schedule.thermostat.ct

import com.jalraren.android.R
import com.jalraren.android.SCNApplication
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.domain.entity.schedule.ThCt32Schedule
import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import com.jalraren.android.domain.interactor.api.schedule.change.ChangeDeviceScheduleUseCase
import com.jalraren.android.domain.interactor.api.schedule.delete.DeleteScheduleUseCase
import com.jalraren.android.domain.interactor.api.schedule.get.GetAllSchedulesUseCase
import com.jalraren.android.domain.interactor.api.schedule.save_as_new.SaveAsNewScheduleUseCase
import com.jalraren.android.domain.interactor.api.schedule.send_changes.SendScheduleChangesUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.fragment.schedule.base.BaseScheduleViewModelImpl

class ThCt32ScheduleViewModelImpl(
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
), ThCt32ScheduleViewModel {

    /**
     * The sample uses id -1 and takes its content from the shared sampleCt32Schedule.
     */
    override fun getSampleSchedule(): BaseSchedule =
        ThCt32Schedule(
            SCNApplication.app.getString(R.string.sample_schedule),
            -1,
            ThCt32Schedule.sampleCt32Schedule
        )

    /**
     * Id Integer.MIN_VALUE, with no content argument. The Mitsubishi view model reads this id as
     * meaning a schedule that has not been saved yet, and this class leaves sending to the base.
     */
    override fun getEmptySchedule(): BaseSchedule =
        ThCt32Schedule(
            SCNApplication.app.getString(R.string.empty_schedule_name),
            Integer.MIN_VALUE
        )

    /**
     * The current-schedule placeholder uses id 0 and no content argument.
     */
    override fun getEmptyCurrentSchedule(): BaseSchedule =
        ThCt32Schedule(
            SCNApplication.app.getString(R.string.current_schedule),
            0
        )

    /**
     * Hands back the given instance, which the fragment then requests by its Impl class.
     */
    class FactoryImpl(viewModel: ThCt32ScheduleViewModelImpl) :
        ViewModelProviderFactory<ThCt32ScheduleViewModel>(viewModel),
        ThCt32ScheduleViewModel.Factory
}
