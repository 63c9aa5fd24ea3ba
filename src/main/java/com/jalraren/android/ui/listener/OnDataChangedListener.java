/*
 * Generic callback passing a mode code and the changed item.
 */
package com.jalraren.android.ui.listener;

public interface OnDataChangedListener<T>{

    public void notifyDataChanged(int typeMode, T item);
}
