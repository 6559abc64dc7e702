// Stands in for MPAndroidChart's LineChart: a plain line chart view. It keeps what it is given and draws, scaled
// to the data's range, the grid, the bottom and left axes with their labels, the limit lines and the lines, or
// its no-data text when it has no data. A touch (when enabled) shows the marker at the nearest entry. Zooming,
// dragging and animation are not drawn: animateX draws the whole chart at once.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * The description, the legend and the right axis are kept but never drawn, whereas
 * MPAndroidChart's LineChart draws a description label, a legend and a right axis by default.
 */
public class LineChart extends View {
    private LineData data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.GRAY;
    private MarkerView marker;
    private Entry highlighted;

    private boolean touchEnabled = true;
    private boolean highlightPerDragEnabled = true;
    /**
     * The drag, scale, pinch-zoom, double-tap and friction settings are only stored and no gesture
     * reads them, whereas MPAndroidChart enables dragging and scaling by default.
     */
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom = false;
    private boolean doubleTapToZoomEnabled = true;
    private boolean drawGridBackground = false;
    private float dragDecelerationFrictionCoef = 0.9f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /** The data area and the value ranges of the last drawing, to map touches back to values. */
    private float left, top, right, bottom;
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the data; null leaves the chart empty, showing the no-data text. */
    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    /** Draws the chart with its data straight away. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void setDescription(Description desc) {
        description = desc;
    }

    public Description getDescription() {
        return description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * MPAndroidChart clamps this coefficient to the range 0 to 0.999, but this stub stores any
     * value as given.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    private boolean hasData() {
        return data != null && data.hasEntries();
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private float toX(float value) {
        return left + (value - xMin) / (xMax - xMin) * (right - left);
    }

    private float toY(float value) {
        return bottom - (value - yMin) / (yMax - yMin) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            textPaint.setTypeface(null);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(dp(12));
            textPaint.setColor(noDataTextColor);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        // Ranges: x spans the entries, y the values with a tenth of their spread (or 1) added above and below.
        xMin = data.getXMin();
        xMax = data.getXMax();
        if (xMin == xMax) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        float spread = data.getYMax() - data.getYMin();
        float pad = spread == 0 ? 1f : spread / 10f;
        yMin = data.getYMin() - pad;
        yMax = data.getYMax() + pad;
        float xStep = step(xMax - xMin, xAxis.getLabelCount());
        float yStep = step(yMax - yMin, axisLeft.getLabelCount());

        // The data area leaves room for the left axis labels and the x labels below it.
        applyText(axisLeft);
        float yLabelWidth = 0;
        for (float v = firstTick(yMin, yStep); v <= yMax; v += yStep) {
            yLabelWidth = Math.max(yLabelWidth, textPaint.measureText(label(axisLeft, v, yStep)));
        }
        applyText(xAxis);
        float xLabelHeight = textPaint.getFontSpacing();
        left = getPaddingLeft() + dp(4) + (axisLeft.isEnabled() ? yLabelWidth + dp(4) : 0);
        right = getWidth() - getPaddingRight() - dp(8);
        top = getPaddingTop() + dp(8);
        // The x labels always sit below the data area and XAxis.setPosition has no effect, while
        // MPAndroidChart's XAxis defaults to the top and follows setPosition.
        bottom = getHeight() - getPaddingBottom() - dp(4) - (xAxis.isEnabled() ? xLabelHeight + dp(2) : 0);
        if (right <= left || bottom <= top) return;

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(null);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }

        // Grid and labels.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(Color.rgb(200, 200, 200));
        if (xAxis.isEnabled()) {
            paint.setPathEffect(xAxis.getGridDashPathEffect());
            applyText(xAxis);
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (float v = firstTick(xMin, xStep); v <= xMax; v += xStep) {
                float x = toX(v);
                line(canvas, x, top, x, bottom);
                String text = label(xAxis, v, xStep);
                float half = textPaint.measureText(text) / 2f;
                float tx = Math.max(half, Math.min(x, getWidth() - half));
                canvas.drawText(text, tx, bottom + dp(2) - textPaint.ascent(), textPaint);
            }
        }
        if (axisLeft.isEnabled()) {
            paint.setPathEffect(axisLeft.getGridDashPathEffect());
            applyText(axisLeft);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            for (float v = firstTick(yMin, yStep); v <= yMax; v += yStep) {
                float y = toY(v);
                line(canvas, left, y, right, y);
                canvas.drawText(label(axisLeft, v, yStep), left - dp(4),
                        y - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
            }
        }
        paint.setPathEffect(null);
        paint.setColor(Color.GRAY);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) line(canvas, left, bottom, right, bottom);
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) line(canvas, left, top, left, bottom);

        drawLimitLines(canvas, true);
        int save = canvas.save();
        canvas.clipRect(left, top, right, bottom);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            if (set.getEntryCount() == 0) continue;
            path.reset();
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (j == 0) path.moveTo(toX(e.getX()), toY(e.getY()));
                else path.lineTo(toX(e.getX()), toY(e.getY()));
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(null);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
        }
        canvas.restoreToCount(save);
        drawLimitLines(canvas, false);

        if (highlighted != null && marker != null) {
            marker.refreshContent(highlighted);
            marker.draw(canvas, toX(highlighted.getX()), toY(highlighted.getY()));
        }
    }

    /** The limit lines of the left axis (across) and the x axis (upright) that lie in the data area. */
    private void drawLimitLines(Canvas canvas, boolean behindData) {
        for (AxisBase axis : new AxisBase[]{axisLeft, xAxis}) {
            if (!axis.isEnabled() || axis.isDrawLimitLinesBehindDataEnabled() != behindData) continue;
            for (LimitLine ll : axis.getLimitLines()) {
                boolean across = axis == axisLeft;
                float pos = across ? toY(ll.getLimit()) : toX(ll.getLimit());
                if (across ? pos < top || pos > bottom : pos < left || pos > right) continue;
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(ll.getLineColor());
                paint.setStrokeWidth(dp(ll.getLineWidth()));
                paint.setPathEffect(ll.getDashPathEffect());
                if (across) line(canvas, left, pos, right, pos);
                else line(canvas, pos, top, pos, bottom);
                if (ll.getLabel() == null || ll.getLabel().isEmpty()) continue;
                applyText(ll);
                textPaint.setTextAlign(Paint.Align.RIGHT);
                boolean above = ll.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP;
                float gap = dp(ll.getLineWidth()) + dp(2);
                if (across) {
                    canvas.drawText(ll.getLabel(), right - dp(4),
                            above ? pos - gap - textPaint.descent() : pos + gap - textPaint.ascent(), textPaint);
                } else {
                    canvas.drawText(ll.getLabel(), pos - gap,
                            above ? top - textPaint.ascent() : bottom - textPaint.descent(), textPaint);
                }
            }
        }
        paint.setPathEffect(null);
    }

    private void line(Canvas canvas, float x0, float y0, float x1, float y1) {
        path.reset();
        path.moveTo(x0, y0);
        path.lineTo(x1, y1);
        canvas.drawPath(path, paint);
    }

    private void applyText(com.github.mikephil.charting.components.ComponentBase c) {
        textPaint.setTextSize(dp(c.getTextSize()));
        textPaint.setColor(c.getTextColor());
        textPaint.setTypeface(c.getTypeface());
    }

    /** The axis's formatter's text for a value, or the value with as many decimals as the step needs. */
    private static String label(AxisBase axis, float value, float step) {
        if (axis.getValueFormatter() != null) {
            String s = axis.getValueFormatter().getFormattedValue(value);
            return s == null ? "" : s;
        }
        int decimals = 0;
        while (decimals < 6 && Math.abs(step * Math.pow(10, decimals) - Math.rint(step * Math.pow(10, decimals))) > 1e-3) {
            decimals++;
        }
        return String.format(java.util.Locale.ROOT, "%." + decimals + "f", value);
    }

    /** A plain step (1, 2, 2.5 or 5 times a power of ten) giving about count labels over the range. */
    private static float step(float range, int count) {
        double raw = range / Math.max(1, count);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        for (double n : new double[]{1, 2, 2.5, 5}) {
            if (n * magnitude >= raw) return (float) (n * magnitude);
        }
        return (float) (10 * magnitude);
    }

    private static float firstTick(float min, float step) {
        return (float) (Math.ceil(min / step) * step);
    }

    /** With touch enabled, a touch or drag highlights the entry nearest in x and shows the marker there. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasData() || right <= left) return false;
        int action = event.getActionMasked();
        // A first touch also needs highlightPerDragEnabled here, so turning drag highlighting off
        // turns tap highlighting off too, unlike MPAndroidChart, which has a separate per-tap
        // switch.
        if (highlightPerDragEnabled && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
            float value = xMin + (event.getX() - left) / (right - left) * (xMax - xMin);
            Entry nearest = null;
            for (int i = 0; i < data.getDataSetCount(); i++) {
                ILineDataSet set = data.getDataSetByIndex(i);
                for (int j = 0; j < set.getEntryCount(); j++) {
                    Entry e = set.getEntryForIndex(j);
                    if (nearest == null || Math.abs(e.getX() - value) < Math.abs(nearest.getX() - value)) nearest = e;
                }
            }
            highlighted = nearest;
            invalidate();
        }
        return true;
    }
}
