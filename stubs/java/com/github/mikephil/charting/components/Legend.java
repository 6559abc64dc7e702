// Stands in for MPAndroidChart's Legend: the key of a chart's lines. The app's charts set its form to NONE,
// so LineChart draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /**
     * MPAndroidChart also has DEFAULT, SQUARE, CIRCLE, LINE and EMPTY.
     */
    public enum LegendForm {NONE}

    private LegendForm form;

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
