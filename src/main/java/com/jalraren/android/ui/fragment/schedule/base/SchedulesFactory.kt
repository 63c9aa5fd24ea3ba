/*
 * Returns a new, empty ArrayList of BaseSchedule on each call, so callers never share one list.
 */
package com.jalraren.android.ui.fragment.schedule.base

import com.jalraren.android.domain.entity.schedule.base.BaseSchedule

internal object SchedulesFactory : () -> ArrayList<BaseSchedule> {
    override fun invoke(): ArrayList<BaseSchedule> = arrayListOf()
}
