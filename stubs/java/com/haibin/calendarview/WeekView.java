// Stands in for haibin CalendarView's WeekView: one row of seven day cells. The row lays out the cells and
// calls the subclass's hooks to draw each day; a tap on a day goes to its CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public abstract class WeekView extends View {
    // Set up here, before a subclass's constructor body restyles them.
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    /** The seven cells, Sunday first; null for a cell outside the shown month. */
    private Calendar[] items = new Calendar[7];
    private CalendarView calendarView;

    public WeekView(Context context) {
        super(context);
        float textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mCurDayTextPaint, mSelectTextPaint, mSchemeTextPaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(textSize);
        }
        mCurMonthTextPaint.setColor(Color.rgb(0x33, 0x33, 0x33));
        mSchemeTextPaint.setColor(Color.rgb(0x33, 0x33, 0x33));
        mCurDayTextPaint.setColor(Color.RED);
        mSelectTextPaint.setColor(Color.WHITE);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(Color.rgb(0x4A, 0x90, 0xE2));
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(Color.rgb(0xFF, 0x98, 0x00));
    }

    void setUp(CalendarView calendarView, Calendar[] items) {
        this.calendarView = calendarView;
        this.items = items;
        invalidate();
    }

    /** Called once per drawing, after the cell sizes are set and before the days are drawn. */
    protected void onPreviewHook() {
    }

    /** Draws a selected day's background; returning false keeps a selected day's scheme from being drawn. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        mItemHeight = getHeight();
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
        onPreviewHook();
        for (int i = 0; i < 7; i++) {
            Calendar calendar = items[i];
            if (calendar == null) continue;
            int x = i * mItemWidth + getPaddingLeft();
            boolean isSelected = calendarView != null && calendar.equals(calendarView.getSelected());
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                boolean isDrawSelected = false;
                if (isSelected) {
                    isDrawSelected = onDrawSelected(canvas, calendar, x, true);
                }
                if (isDrawSelected || !isSelected) {
                    onDrawScheme(canvas, calendar, x);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, false);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int itemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        if (event.getActionMasked() == MotionEvent.ACTION_UP && itemWidth > 0) {
            int index = (int) ((event.getX() - getPaddingLeft()) / itemWidth);
            if (index >= 0 && index < 7 && items[index] != null && calendarView != null) {
                performClick();
                calendarView.onDayClick(items[index]);
            }
        }
        return true;
    }
}
