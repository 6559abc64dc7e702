/*
 * The animator writes shift, and each update invalidates the TextView. The next draw passes
 * through updateDrawState, which adds shift to baselineShift, so the glyph moves without relayout.
 * A weak reference keeps the span from holding the TextView alive.
 */
package com.lq.mytoolslibrary.utils;

import android.animation.ValueAnimator;
import android.text.TextPaint;
import android.text.style.SuperscriptSpan;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 让一个字符跳动的 Span：每个循环（loopDuration 毫秒）的前 animatedRange 部分里，字符升起再落下，
 * 其余时间静止；第 position 个字符晚 position * waveCharOffset 毫秒起跳，几个字符连起来成波浪。
 * 动画在第一次绘制时开始，每一帧重绘 TextView；cancel() 停止（可重复调用）。
 */
public class JumpingSpan extends SuperscriptSpan implements ValueAnimator.AnimatorUpdateListener {

    /**
     * When the view is collected, the next animation update cancels the span.
     */
    private final WeakReference<TextView> textView;
    private final int loopDuration;
    private final int delay;
    private final float animatedRange;

    private ValueAnimator animator;
    private boolean cancelled;
    private float height;
    private int shift;

    public JumpingSpan(TextView textView, int loopDuration, int position, int waveCharOffset, float animatedRange) {
        this.textView = new WeakReference<>(textView);
        this.loopDuration = loopDuration;
        this.delay = position * waveCharOffset;
        this.animatedRange = animatedRange;
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        // Measuring gets the same shift as drawing, so the two stay consistent.
        tp.baselineShift += shift;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        start(tp);
        tp.baselineShift += shift;
    }

    /**
     * 第一次用到时按字体大小定下跳动高度（半个字高）并开始动画
     */
    private void start(TextPaint tp) {
        if (animator != null || cancelled) {
            return;
        }
        // ascent is negative, so negating it and halving gives a positive jump height.
        height = -tp.ascent() / 2f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(loopDuration);
        // ValueAnimator applies the start delay only before the first loop, so the offset between
        // characters is kept across repeats.
        animator.setStartDelay(delay);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (float) animation.getAnimatedValue();
        // Example with animatedRange 0.5: at fraction 0.25 the sine is 1, so shift is −height and
        // the glyph is at its peak. From fraction 0.5 onwards shift is 0. A negative shift raises
        // the glyph.
        shift = fraction < animatedRange
                ? -Math.round(height * (float) Math.sin(Math.PI * fraction / animatedRange))
                : 0;
        TextView tv = textView.get();
        if (tv == null) {
            // 界面已经不在
            cancel();
            return;
        }
        tv.invalidate();
    }

    public void cancel() {
        // Set first, so that start() never creates a new animator afterwards.
        cancelled = true;
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        // Puts the glyph back on the baseline from the next draw.
        shift = 0;
    }
}
