// Stands in for MPAndroidChart's ILineDataSet: what LineChart reads from a line's data set to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor();

    /** Line width in dp. */
    float getLineWidth();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
