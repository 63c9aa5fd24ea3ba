/*
 * Two button functions, PLUS and MINUS, with no data attached.
 */
package com.jalraren.android.domain.enums;

public enum ButtonFuncType {
    PLUS,
    MINUS
}
