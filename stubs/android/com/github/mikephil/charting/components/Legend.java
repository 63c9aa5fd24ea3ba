// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
// Own plain code written from the app's calls; only the members the app (and the stand-in itself) uses.
package com.github.mikephil.charting.components;

/** Legend of a chart; the app only uses the form constants of its series. */
public class Legend extends ComponentBase {

    public enum LegendForm {
        /** The series gets no legend entry. */
        NONE,
        DEFAULT
    }
}
