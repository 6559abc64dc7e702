// Stands in for haibin CalendarView's CalendarView: the week bar over a month grid of week rows, showing the
// month of the selected day. The layout may name the week row and week bar classes in the attributes week_view
// and week_bar_view (each made through its (Context) constructor); weeks start on Sunday. A tap on a day,
// scrollToCalendar and scrollToCurrent select the day, show its month and tell the select listener.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarView extends LinearLayout {
    /**
     * Only the select callback here, while the library's listener also has onCalendarOutOfRange.
     */
    public interface OnCalendarSelectListener {
        /** Called when a day is selected, by a tap (isClick) or by scrollToCalendar and scrollToCurrent. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final int WEEK_START = 1;

    private final WeekView[] rows = new WeekView[6];
    private OnCalendarSelectListener selectListener;
    private Calendar selected;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String weekViewClass = null;
        String weekBarClass = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("week_view".equals(attrs.getAttributeName(i))) {
                weekViewClass = attrs.getAttributeValue(i);
            } else if ("week_bar_view".equals(attrs.getAttributeName(i))) {
                weekBarClass = attrs.getAttributeValue(i);
            }
        }
        float density = context.getResources().getDisplayMetrics().density;
        WeekBar weekBar = weekBarClass == null ? new WeekBar(context) : (WeekBar) create(weekBarClass, context);
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * density)));
        weekBar.onWeekStartChange(WEEK_START);
        for (int i = 0; i < rows.length; i++) {
            rows[i] = weekViewClass == null ? new DefaultWeekView(context) : (WeekView) create(weekViewClass, context);
            addView(rows[i], new LayoutParams(LayoutParams.MATCH_PARENT, (int) (46 * density)));
        }
        java.util.Calendar now = java.util.Calendar.getInstance();
        selected = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        showMonth();
    }

    private static Object create(String className, Context context) {
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + className, e);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    Calendar getSelected() {
        return selected;
    }

    /** Goes to a day, month 1-based; an impossible date is ignored. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        if (month < 1 || month > 12 || day < 1) return;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        if (day > c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) return;
        // smoothScroll is ignored here, while the library animates the move when it is true.
        select(new Calendar(year, month, day), invokeListener, false);
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        scrollToCalendar(year, month, day, smoothScroll, true);
    }

    public void scrollToCurrent() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        scrollToCalendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH), false, true);
    }

    /** This calendar has no year picker, so there is nothing to close. */
    public void closeYearSelectLayout() {
    }

    void onDayClick(Calendar calendar) {
        select(calendar, true, true);
    }

    private void select(Calendar calendar, boolean invokeListener, boolean isClick) {
        selected = calendar;
        showMonth();
        if (invokeListener && selectListener != null) selectListener.onCalendarSelect(calendar, isClick);
    }

    /** Fills the rows with the selected day's month, Sunday first; rows the month doesn't reach are hidden. */
    private void showMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(selected.getYear(), selected.getMonth() - 1, 1);
        int offset = (c.get(java.util.Calendar.DAY_OF_WEEK) - WEEK_START + 7) % 7;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int r = 0; r < rows.length; r++) {
            Calendar[] items = new Calendar[7];
            for (int i = 0; i < 7; i++) {
                int day = r * 7 + i - offset + 1;
                if (day >= 1 && day <= days) items[i] = new Calendar(selected.getYear(), selected.getMonth(), day);
            }
            rows[r].setUp(this, items);
            rows[r].setVisibility(r * 7 - offset + 1 <= days ? VISIBLE : GONE);
        }
    }
}
