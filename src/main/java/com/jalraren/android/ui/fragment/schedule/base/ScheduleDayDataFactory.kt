/*
 * Creates a new MutableLiveData for an Int, with no value set until one is posted.
 */
package com.jalraren.android.ui.fragment.schedule.base

import androidx.lifecycle.MutableLiveData

internal object ScheduleDayDataFactory : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> = MutableLiveData()
}
