/*
 * Week header for the calendar: it inflates R.layout.my_week_bar, fills it with theme_color, and
 * relabels its child TextViews from english_week_string_array whenever the calendar's first
 * weekday changes.
 */
package com.lorrovex.bluetooth_recorder.view.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.WeekBar;
import com.lorrovex.bluetooth_recorder.R;

public class MyWeekBar extends WeekBar {

    public MyWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.my_week_bar, this, true);
        setBackgroundColor(context.getResources().getColor(R.color.theme_color));
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setText(getWeekString(i, weekStart));
        }
    }

    /**
     * With weekStart 1, each column maps straight to its array entry. With 2, each column shifts
     * forward by one and column 6 wraps to entry 0. With any other value, each column shifts back
     * by one and column 0 shows entry 6. This relies on seven entries and at most seven children.
     */
    private String getWeekString(int index, int weekStart) {
        String[] englishWeekString = getContext().getResources().getStringArray(R.array.english_week_string_array);
        if (weekStart == 1) {
            return englishWeekString[index];
        } else if (weekStart == 2) {
            return englishWeekString[index == 6 ? 0 : index + 1];
        } else {
            return englishWeekString[index == 0 ? 6 : index - 1];
        }
    }
}
