// Stands in for MPAndroidChart's YAxis: a vertical axis of a LineChart; the left one is drawn, the right one is kept.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
