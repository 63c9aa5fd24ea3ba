/*
 * Codes for the time span a graph covers, numbered 0 through 7 with no gaps in the order listed,
 * from today back through the last twelve months and then a custom range. SOURCE retention limits
 * the check to lint.
 */
package com.jalraren.android.domain.enums.graph;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        GraphPeriodType.TODAY,
        GraphPeriodType.YESTERDAY,
        GraphPeriodType.THIS_WEEK,
        GraphPeriodType.LAST_MONTH,
        GraphPeriodType.LAST_3_MONTHS,
        GraphPeriodType.LAST_6_MONTHS,
        GraphPeriodType.LAST_12_MONTHS,
        GraphPeriodType.CUSTOM_RANGE
})
@Retention(RetentionPolicy.SOURCE)
public @interface GraphPeriodType {

    int TODAY = 0;
    int YESTERDAY = 1;
    int THIS_WEEK = 2;
    int LAST_MONTH = 3;
    int LAST_3_MONTHS = 4;
    int LAST_6_MONTHS = 5;
    int LAST_12_MONTHS = 6;
    // The last and highest value, so the number of periods is CUSTOM_RANGE + 1, which is 8.
    int CUSTOM_RANGE = 7;
}
