package com.jalraren.android.domain.enums;

/**
 * Annotation type holding a single int constant, INFO, equal to 1001.
 */
public @interface ToastType {
    int INFO = 1001;
}
