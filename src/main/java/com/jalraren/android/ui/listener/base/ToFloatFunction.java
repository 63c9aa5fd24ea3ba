/*
 * Function mapping a value of type T to a primitive float.
 */
package com.jalraren.android.ui.listener.base;

public interface ToFloatFunction<T> {
    float applyAsFloat(T value);
}
