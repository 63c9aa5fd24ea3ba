/*
 * Builds observers that copy each emitted Boolean into the view model's isSendingSchedule, so the
 * flag follows the latest value observed.
 */
package com.jalraren.android.ui.fragment.schedule.base

import androidx.lifecycle.Observer

internal class ObserverSendingScheduleEventFactory(private val viewModel: BaseScheduleViewModelImpl) : () -> Observer<Boolean> {
    override fun invoke(): Observer<Boolean> = Observer {
        viewModel.isSendingSchedule = it
    }

}
