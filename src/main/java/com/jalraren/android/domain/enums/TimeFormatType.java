/*
 * Two time format lengths, SHORT and LONG, with no data attached.
 */
package com.jalraren.android.domain.enums;

public enum TimeFormatType {
    SHORT,
    LONG
}
