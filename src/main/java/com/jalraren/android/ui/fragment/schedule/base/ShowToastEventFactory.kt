/*
 * Creates a new SingleLiveEvent that carries an Int on every invocation.
 */
package com.jalraren.android.ui.fragment.schedule.base

import com.jalraren.android.receiver.SingleLiveEvent

internal object ShowToastEventFactory : () -> SingleLiveEvent<Int> {
    override fun invoke(): SingleLiveEvent<Int> = SingleLiveEvent()
}
