/*
 * Scroll direction options: NONE or VERTICAL, with no data attached.
 */
package com.jalraren.android.domain.enums;

public enum ScrollDirectionType {
    NONE,
    VERTICAL
}
