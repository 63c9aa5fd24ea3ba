/*
 * Creates a new SingleLiveEvent that carries a Boolean each time it is invoked, so no two callers
 * share an event.
 */
package com.jalraren.android.ui.fragment.schedule.base

import com.jalraren.android.receiver.SingleLiveEvent

internal object ScrollScheduleToTopEventFactory : () -> SingleLiveEvent<Boolean> {
    override fun invoke(): SingleLiveEvent<Boolean> = SingleLiveEvent()
}
