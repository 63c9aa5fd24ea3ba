/*
 * On click, clears the stored controller settings first, then posts the view model's current
 * controller item to the reset event.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

import android.view.View

internal class ClearClickListener(
        private val factory: ClearClickListenerFactory
) : View.OnClickListener {

    override fun onClick(v: View) {
        factory.impl.preference.clearController()
        factory.impl.resetControllerEvent.value = factory.impl.controllerItem
    }
}
