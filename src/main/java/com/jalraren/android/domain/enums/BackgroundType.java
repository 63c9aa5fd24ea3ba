/*
 * Two background styles, SEMITRANSPARENT and NOT_TRANSPARENT, with no data attached.
 */
package com.jalraren.android.domain.enums;

public enum BackgroundType {
    SEMITRANSPARENT,
    NOT_TRANSPARENT
}
