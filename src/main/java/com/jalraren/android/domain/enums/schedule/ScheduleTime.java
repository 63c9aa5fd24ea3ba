/*
 * Fixed times of day, expressed in minutes, offered as lint-checked schedule values.
 */
package com.jalraren.android.domain.enums.schedule;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Values are minutes since midnight
@IntDef({
        ScheduleTime.FIRST_MINUTE_OF_DAY,
        ScheduleTime.SECOND_MINUTE_OF_DAY,
        ScheduleTime.THIRD_MINUTE_OF_DAY,
        ScheduleTime.FOURTH_MINUTE_OF_DAY,
        ScheduleTime.FIFTH_MINUTE_OF_DAY,
        ScheduleTime.LAST_MINUTE_OF_DAY
})
@Retention(RetentionPolicy.SOURCE)
public @interface ScheduleTime {
    int FIRST_MINUTE_OF_DAY = 0;
    // 6 * 60 is 360, which is 06:00; the next three work out to 630 (10:30), 900 (15:00) and 1170
    // (19:30).
    int SECOND_MINUTE_OF_DAY = 6 * 60;
    int THIRD_MINUTE_OF_DAY = 10 * 60 + 30;
    int FOURTH_MINUTE_OF_DAY = 15 * 60;
    int FIFTH_MINUTE_OF_DAY = 19 * 60 + 30;
    // 1440 is the length of the whole day, one past the final real minute 1439, so it marks the
    // day's end rather than 23:59.
    int LAST_MINUTE_OF_DAY = 24 * 60;
}
