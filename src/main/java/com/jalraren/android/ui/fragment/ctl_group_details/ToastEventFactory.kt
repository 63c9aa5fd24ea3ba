/*
 * Returns a new SingleLiveEvent of Int on every call, never a shared one.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

import com.jalraren.android.receiver.SingleLiveEvent

@Suppress("FunctionName")
object ToastEventFactory : () -> SingleLiveEvent<Int> {

    override fun invoke(): SingleLiveEvent<Int> = SingleLiveEvent()
}
