/*
 * Draws each day cell of the calendar's week row: a filled circle behind the selected day, a white
 * ring with three coloured dots for days that carry schemes, and the day number in a paint chosen
 * from the selected, scheme and today states. onPreviewHook recomputes the shared circle radius
 * from the cell size before drawing, and every draw method centres on x plus half the cell width.
 */
package com.lorrovex.bluetooth_recorder.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

import java.util.List;

public class MyWeekView extends WeekView {
    private Paint mPointPaint = new Paint();
    private int mRadius;
    private int mPointRadius;

    public MyWeekView(Context context) {
        super(context);
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);

        mSchemePaint.setStyle(Paint.Style.STROKE);
        mSchemePaint.setStrokeWidth(dipToPx(context, 1.2f));
        mSchemePaint.setColor(Color.WHITE);

        mPointRadius = dipToPx(context, 3.6f);
        mPointPaint.setColor(Color.RED);
    }

    @Override
    protected void onPreviewHook() {
        // The integer division happens first: a cell of 100 by 80 px gives 80 / 5 = 16, and 16 * 2
        // = 32 px.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;

        canvas.drawCircle(cx, cy, mRadius, mSchemePaint);

        List<Calendar.Scheme> scheme = calendar.getSchemes();
        // Schemes 0, 1 and 2 are read, so a day with fewer than three schemes makes get throw
        // IndexOutOfBoundsException.
        mPointPaint.setColor(scheme.get(0).getShcemeColor());

        // Angles are in degrees on screen axes, where y grows downward. So -10 puts the first dot
        // just above the ring's right end, -140 puts one at the upper left, and 100 puts one just
        // left of the bottom. For example, with cx 50, cy 40 and radius 32 the first dot lands at
        // (81.5, 34.4), which truncates to (81, 34).
        int startAngle = -10;
        double radian = startAngle * Math.PI / 180;
        double x0 = cx + mRadius * Math.cos(radian);
        double y0 = cy + mRadius * Math.sin(radian);

        canvas.drawCircle((int) x0, (int) y0, mPointRadius, mPointPaint);

        int startAngle2 = -140;
        double radian2 = startAngle2 * Math.PI / 180;
        double x02 = cx + mRadius * Math.cos(radian2);
        double y02 = cy + mRadius * Math.sin(radian2);

        mPointPaint.setColor(scheme.get(1).getShcemeColor());

        canvas.drawCircle((int) x02, (int) y02, mPointRadius, mPointPaint);

        int startAngle3 = 100;
        double radian3 = startAngle3 * Math.PI / 180;
        double x03 = cx + mRadius * Math.cos(radian3);
        double y03 = cy + mRadius * Math.sin(radian3);

        mPointPaint.setColor(scheme.get(2).getShcemeColor());

        canvas.drawCircle((int) x03, (int) y03, mPointRadius, mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // Selection takes priority over a scheme, and for days that are not selected, today's
        // paint replaces both the scheme paint and the month paint.
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mSchemeTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 1.2 dp at density 2 gives 2.4 +
     * 0.5 = 2.9, which casts to 2.
     */
    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
