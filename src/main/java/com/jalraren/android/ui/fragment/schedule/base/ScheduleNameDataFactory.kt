/*
 * Creates a new MutableLiveData for a String, with no value set until one is posted.
 */
package com.jalraren.android.ui.fragment.schedule.base

import androidx.lifecycle.MutableLiveData

internal object ScheduleNameDataFactory : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> = MutableLiveData()
}
