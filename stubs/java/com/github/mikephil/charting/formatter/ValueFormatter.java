// Stands in for MPAndroidChart's ValueFormatter: turns an axis value into the label text drawn for it.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
