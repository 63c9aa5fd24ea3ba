/*
 * Creates a new SingleLiveEvent that carries a pair of Booleans each time it is invoked.
 */
package com.jalraren.android.ui.fragment.schedule.base

import com.jalraren.android.receiver.SingleLiveEvent

internal object ShowMenuEventFactory : () -> SingleLiveEvent<Pair<Boolean, Boolean>> {
    override fun invoke(): SingleLiveEvent<Pair<Boolean, Boolean>> = SingleLiveEvent()
}
