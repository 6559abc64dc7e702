// Stands in for material-range-bar's com.appyvet.rangebar.RangeBar (not served by any registry): a
// bar over the ticks from tickStart to tickEnd with two pins the user drags, each showing its value;
// a listener hears every move of a pin.
package com.appyvet.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;

public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float pinRadius;

    private float tickStart = 0;
    private float tickEnd = 5;
    /**
     * The tick interval is fixed at 1 in this stub and has no setter, while the library's RangeBar
     * lets the interval be set. Every index and pin value here therefore steps by whole units from
     * tickStart; with ticks 0 to 5, for example, there are indexes 0 to 5.
     */
    private final float tickInterval = 1;
    private int leftIndex = 0;
    private int rightIndex = 5;
    private OnRangeBarChangeListener listener;
    /** The pin being dragged: -1 none, 0 left, 1 right. */
    private int dragged = -1;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pinRadius = dp(10);
        barPaint.setColor(Color.LTGRAY);
        barPaint.setStrokeWidth(dp(2));
        rangePaint.setColor(Color.parseColor("#FF3F51B5"));
        rangePaint.setStrokeWidth(dp(4));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTickStart(float tickStart) {
        this.tickStart = tickStart;
        ticksChanged();
    }

    public void setTickEnd(float tickEnd) {
        this.tickEnd = tickEnd;
        ticksChanged();
    }

    /** Puts the pins on the ticks nearest to the two values (the smaller one left). */
    public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
        // A value outside tickStart to tickEnd is clamped here to the nearest end tick. The
        // library's RangeBar instead rejects out-of-range pin values with an
        // IllegalArgumentException.
        int a = indexOf(leftPinValue);
        int b = indexOf(rightPinValue);
        setPins(Math.min(a, b), Math.max(a, b));
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    private int lastIndex() {
        return tickInterval > 0 && tickEnd > tickStart ? Math.round((tickEnd - tickStart) / tickInterval) : 0;
    }

    private int indexOf(float value) {
        int index = tickInterval > 0 ? Math.round((value - tickStart) / tickInterval) : 0;
        return Math.max(0, Math.min(lastIndex(), index));
    }

    private String valueAt(int index) {
        return BigDecimal.valueOf(tickStart).add(BigDecimal.valueOf(tickInterval).multiply(BigDecimal.valueOf(index)))
                .stripTrailingZeros().toPlainString();
    }

    private void ticksChanged() {
        setPins(Math.min(leftIndex, lastIndex()), Math.min(rightIndex, lastIndex()));
    }

    private void setPins(int left, int right) {
        if (left != leftIndex || right != rightIndex) {
            leftIndex = left;
            rightIndex = right;
            if (listener != null) {
                listener.onRangeChangeListener(this, leftIndex, rightIndex, valueAt(leftIndex), valueAt(rightIndex));
            }
        }
        invalidate();
    }

    private float barLeft() {
        return getPaddingLeft() + pinRadius * 2;
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - pinRadius * 2;
    }

    private float xOf(int index) {
        int last = lastIndex();
        return last == 0 ? barLeft() : barLeft() + (barRight() - barLeft()) * index / last;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(dp(64)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) * 0.65f;
        canvas.drawLine(barLeft(), y, barRight(), y, barPaint);
        float left = xOf(leftIndex);
        float right = xOf(rightIndex);
        canvas.drawLine(left, y, right, y, rangePaint);
        canvas.drawCircle(left, y, pinRadius, rangePaint);
        canvas.drawCircle(right, y, pinRadius, rangePaint);
        float textY = y - pinRadius - dp(6);
        canvas.drawText(valueAt(leftIndex), left, textY, textPaint);
        if (rightIndex != leftIndex) {
            canvas.drawText(valueAt(rightIndex), right, textY, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The pin nearer to the touch is taken; on a tie the one the finger is right of.
                float toLeft = Math.abs(event.getX() - xOf(leftIndex));
                float toRight = Math.abs(event.getX() - xOf(rightIndex));
                dragged = toRight < toLeft || (toRight == toLeft && event.getX() > xOf(rightIndex)) ? 1 : 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (dragged >= 0) {
                    int last = lastIndex();
                    float width = barRight() - barLeft();
                    int index = width > 0 ? Math.round((event.getX() - barLeft()) / width * last) : 0;
                    index = Math.max(0, Math.min(last, index));
                    if (dragged == 0) {
                        setPins(Math.min(index, rightIndex), rightIndex);
                    } else {
                        setPins(leftIndex, Math.max(index, leftIndex));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = -1;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
