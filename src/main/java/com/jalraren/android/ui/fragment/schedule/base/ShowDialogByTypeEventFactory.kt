/*
 * Creates a new SingleLiveEvent whose payload is a Triple with an Int first element and two values
 * of any type.
 */
package com.jalraren.android.ui.fragment.schedule.base

import com.jalraren.android.receiver.SingleLiveEvent

internal object ShowDialogByTypeEventFactory : () -> SingleLiveEvent<Triple<Int, *, *>> {
    override fun invoke(): SingleLiveEvent<Triple<Int, *, *>> = SingleLiveEvent()
}
