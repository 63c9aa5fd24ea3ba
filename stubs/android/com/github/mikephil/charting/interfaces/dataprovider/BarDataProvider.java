// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
// Own plain code written from the app's calls; only the members the app (and the stand-in itself) uses.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.Transformer;

/** A chart that holds bar data, as a bar renderer sees it. */
public interface BarDataProvider {

    BarData getBarData();

    YAxis getAxis(YAxis.AxisDependency axis);

    Transformer getTransformer(YAxis.AxisDependency axis);
}
