/*
 * Schedule data codes 1, 3 and 4, each equal to the digit in its name; 2 is not a member of the
 * set.
 */
package com.jalraren.android.domain.enums.schedule;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        ScheduleDataType.DATA_TYPE_1,
        ScheduleDataType.DATA_TYPE_3,
        ScheduleDataType.DATA_TYPE_4
})
@Retention(RetentionPolicy.SOURCE)
public @interface ScheduleDataType {
    int DATA_TYPE_1 = 1;
    int DATA_TYPE_3 = 3;
    int DATA_TYPE_4 = 4;
}
