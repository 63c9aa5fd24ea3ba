/*
 * Runs the view model's apply action on click only while the network receiver reports
 * availability, then toasts applied; offline it only toasts the connect-to-internet message.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

import android.view.View
import com.jalraren.android.R

internal class ApplyClickListener(
        private val factory: ApplyClickListenerFactory
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (factory.impl.networkReceiver.isAvailable()) {
            factory.impl.onApplyClick()
            factory.impl.toastEvent.value = R.string.applied
        } else {
            factory.impl.toastEvent.value = R.string.connect_to_internet
        }
    }
}
