/*
 * Draws an on/off switch and sends every tap through performClick. With a listener set, a tap only
 * asks for the change, and the owner confirms it by calling setOpened, which redraws. The default
 * size is 48 by 28 dp.
 */
package com.lorrovex.bluetooth_recorder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorrovex.bluetooth_recorder.R;

/**
 * On/off switch drawn as a rounded track with a round knob. A tap asks the listener to turn it on
 * or off and leaves the state as it is: the owner flips it with setOpened once the change has
 * really happened. Without a listener a tap flips it at once.
 */
public class SwitchView extends View {

    /**
     * Each tap calls exactly one of these, chosen by the current state: toggleToOff when on,
     * toggleToOn when off.
     */
    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Sets the state and redraws without calling the listener, so an owner can call it from its
     * own callbacks without looping.
     */
    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled switch returns false, so the touch is not consumed here.
        if (!isEnabled()) {
            return false;
        }
        // Acts on ACTION_UP alone; returning true for the other events keeps the rest of the
        // gesture coming to this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (listener == null) {
            setOpened(!opened);
        } else if (opened) {
            listener.toggleToOff(this);
        } else {
            listener.toggleToOn(this);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize uses the 48 by 28 dp default unless the parent asks for an exact size or
        // allows less.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The radius is half the height, so both ends of the track are half circles whatever the
        // width.
        float r = h / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(opened ? getResources().getColor(R.color.theme_green) : Color.parseColor("#E5E5E5"));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob is inset by a fourteenth of the height, 2dp at the default 28dp; its centre
        // sits r from the left when off and r from the right when on.
        float inset = h / 14;
        canvas.drawCircle(opened ? w - r : r, r, r - inset, paint);
    }
}
