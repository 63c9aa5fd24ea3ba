/*
 * Generic callback receiving the clicked item of type T.
 */
package com.jalraren.android.ui.listener.base;

public interface OnEntityClickListener<T> {

    void onClick(T clickItem);

}
