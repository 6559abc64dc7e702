package com.lorrovex.bluetooth_recorder.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round check box of the selectable rows: an empty grey ring when unchecked, a filled circle with
 * a white tick when checked. The row click toggles the selection, so the box itself takes no
 * touches; AppBarAdapter.setSmoothCheck sets its state.
 */
public class SmoothCheckBox extends View {

    private static final int COLOR_CHECKED = Color.parseColor("#2C7BF6");
    private static final int COLOR_UNCHECKED = Color.parseColor("#CCCCCC");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    /** 0..1, how far the checked look is drawn; moves to 1 or 0 on setChecked. */
    private float fraction;
    private ValueAnimator animator;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(false);
    }

    /**
     * Sets the state; with animate the change fades in over a short time, otherwise it shows at
     * once.
     */
    public void setChecked(boolean checked, boolean animate) {
        // A running animation is stopped, and the new one starts from the current fraction, so a
        // quick second toggle turns back smoothly.
        if (animator != null) {
            animator.cancel();
        }
        float target = checked ? 1f : 0f;
        // A detached view, such as a row being bound, takes the target value at once.
        if (animate && isAttachedToWindow()) {
            animator = ValueAnimator.ofFloat(fraction, target);
            animator.setDuration(200);
            animator.addUpdateListener(a -> {
                fraction = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            fraction = target;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        // The radius fits the shorter side; the stroke is an eighth of it but at least 2 px, so r
        // 40 gives 5.
        float r = Math.min(w, h) / 2f;
        float cx = w / 2f, cy = h / 2f;
        float stroke = Math.max(2f, r / 8f);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(COLOR_UNCHECKED);
        // Shrunk by half the stroke so the ring stays inside the bounds.
        canvas.drawCircle(cx, cy, r - stroke / 2f, paint);

        if (fraction > 0f) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(COLOR_CHECKED);
            // The fill grows from the centre as fraction goes from 0 to 1.
            canvas.drawCircle(cx, cy, r * fraction, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            // The tick fades with fraction: 0.5 gives alpha 127; it keeps the ring's stroke width.
            paint.setAlpha((int) (255 * fraction));
            tick.reset();
            // Tick points are fractions of r around the centre, so the tick scales with the box.
            tick.moveTo(cx - r * 0.45f, cy);
            tick.lineTo(cx - r * 0.1f, cy + r * 0.35f);
            tick.lineTo(cx + r * 0.45f, cy - r * 0.3f);
            canvas.drawPath(tick, paint);
            // Restored because the same Paint draws the ring next time.
            paint.setAlpha(255);
        }
    }
}
