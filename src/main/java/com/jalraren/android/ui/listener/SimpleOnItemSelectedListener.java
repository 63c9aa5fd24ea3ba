/*
 * Selection listener whose two callbacks do nothing, so a subclass overrides only the one it
 * needs.
 */
package com.jalraren.android.ui.listener;

import android.view.View;
import android.widget.AdapterView;

public class SimpleOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
