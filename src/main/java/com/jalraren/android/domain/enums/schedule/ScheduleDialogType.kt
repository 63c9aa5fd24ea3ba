/*
 * Int constants 1 to 8 naming the kinds of schedule dialog, so one Int can choose which dialog to
 * build.
 */
package com.jalraren.android.domain.enums.schedule

import androidx.annotation.IntDef

/**
 * A new constant must also be added to this value list, or lint rejects it where the annotation is
 * used. Runtime retention keeps the annotation readable through reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
@IntDef(
    value = [ScheduleDialogType.COPY_TO_OTHER_DAYS,
        ScheduleDialogType.LOAD_SCHEDULE,
        ScheduleDialogType.SURE_LOAD_SCHEDULE,
        ScheduleDialogType.CLEAR_DEVICE_SCHEDULE,
        ScheduleDialogType.SAVE_AS_NEW,
        ScheduleDialogType.DELETE_SCHEDULE,
        ScheduleDialogType.MESSAGE_EVENT,
        ScheduleDialogType.MESSAGE_WITH_TITLE])
annotation class ScheduleDialogType {
    companion object {
        const val COPY_TO_OTHER_DAYS = 1
        const val LOAD_SCHEDULE = 2
        const val SURE_LOAD_SCHEDULE = 3
        const val CLEAR_DEVICE_SCHEDULE = 4
        const val SAVE_AS_NEW = 5
        const val DELETE_SCHEDULE = 6
        const val MESSAGE_EVENT = 7
        const val MESSAGE_WITH_TITLE = 8
    }
}
