// Stands in for MPAndroidChart's MarkerView: a layout shown over a LineChart at the entry the user touches.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

public class MarkerView extends RelativeLayout {
    private LineChart chart;

    /** Inflates the layout into this view. */
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** The chart whose bounds the marker keeps inside. */
    public void setChartView(LineChart chart) {
        this.chart = chart;
    }

    /** Called with the touched entry before the marker is drawn; subclasses fill their views, then call this. */
    public void refreshContent(Entry e) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Draws the marker centred above the point (below it when there is no room), inside the chart's bounds. */
    public void draw(Canvas canvas, float posX, float posY) {
        // MPAndroidChart puts the marker's top-left at the point unless getOffset is overridden.
        float x = posX - getWidth() / 2f;
        float y = posY - getHeight();
        if (chart != null) {
            x = Math.max(0, Math.min(x, chart.getWidth() - getWidth()));
            if (y < 0) y = posY;
            y = Math.min(y, chart.getHeight() - getHeight());
        }
        int save = canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
