package com.jalraren.android.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Empty adapter, so callers override only the text callbacks they need.
 */
public class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
