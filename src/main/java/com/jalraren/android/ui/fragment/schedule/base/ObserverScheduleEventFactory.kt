/*
 * Builds LiveData observers that take each emitted pair of schedule events and pass its first and
 * second elements, in that order, to the view model's editEvent. Each invocation creates a
 * separate observer instance.
 */
package com.jalraren.android.ui.fragment.schedule.base

import androidx.lifecycle.Observer

import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent

internal class ObserverScheduleEventFactory(private val viewModel: BaseScheduleViewModelImpl) : () -> Observer<Pair<BaseScheduleEvent, BaseScheduleEvent>> {
    override fun invoke(): Observer<Pair<BaseScheduleEvent, BaseScheduleEvent>> = Observer {
        viewModel.editEvent(it.first, it.second)
    }
}
