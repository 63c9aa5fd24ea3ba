/*
 * Returns a new SingleLiveEvent of BaseListItem on every call, so callers never share one
 * instance.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.adapter.base.BaseListItem

@Suppress("FunctionName")
object ResetControllerEventFactory : () -> SingleLiveEvent<BaseListItem> {

    override fun invoke(): SingleLiveEvent<BaseListItem> = SingleLiveEvent()
}
