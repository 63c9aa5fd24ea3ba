// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
// Own plain code written from the app's calls; only the members the app (and the stand-in itself) uses.
package com.github.mikephil.charting.components;

/** The chart's description text (empty in this stand-in, so nothing is drawn for it). */
public class Description extends ComponentBase {

    private String mText = "";

    public String getText() {
        return mText;
    }
}
