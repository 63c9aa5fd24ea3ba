package com.jalraren.android.ui.listener.device_details

/**
 * Steps of a plus/minus details row, then one notification once the value settles.
 */
interface OnPlusMinusDetailsListener {
    fun increment()

    fun decrement()

    fun notifyDataChanged()
}
