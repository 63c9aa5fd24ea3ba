/*
 * Returns a new, empty ArrayList of BaseSchedule each time it is invoked, so no two callers share
 * a list.
 */
package com.jalraren.android.ui.fragment.schedule.base

import com.jalraren.android.domain.entity.schedule.base.BaseSchedule

internal object ImmutableSchedulesFactory : () -> ArrayList<BaseSchedule> {
    override fun invoke(): ArrayList<BaseSchedule> = arrayListOf()
}
