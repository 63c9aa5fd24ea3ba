/*
 * Callbacks for back and next clicks and selecting this page.
 */
package com.jalraren.android.ui.listener;

public interface PageProvider {

    void backClick();

    void nextClick();

    void thisPageSelect();
}
