/*
 * Creates a new SingleLiveEvent that carries an Int each time it is invoked, so no two callers
 * share an event.
 */
package com.jalraren.android.ui.fragment.schedule.base

import com.jalraren.android.receiver.SingleLiveEvent

internal object ScrollScheduleToHourEventFactory : () -> SingleLiveEvent<Int> {
    override fun invoke(): SingleLiveEvent<Int> = SingleLiveEvent()
}
