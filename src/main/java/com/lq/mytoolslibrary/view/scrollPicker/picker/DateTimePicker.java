package com.lq.mytoolslibrary.view.scrollPicker.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lq.mytoolslibrary.view.scrollPicker.common.WheelPicker;
import com.lq.mytoolslibrary.view.scrollPicker.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Five wheels: year, month, day, hour (24-hour) and minute, within the date range and, on every
 * day, the time range. Submit gives the year as four digits and the rest zero-padded to two.
 */
public class DateTimePicker extends WheelPicker {

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    private int startYear = 2010, startMonth = 1, startDay = 1;
    private int endYear = 2030, endMonth = 12, endDay = 31;
    private int startHour = 0, startMinute = 0;
    private int endHour = 23, endMinute = 59;
    private int selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute;
    /** true: the months follow the year, the days the month, the minutes the hour, as the ranges allow. */
    private boolean canLinkage = true;
    private String yearLabel = "", monthLabel = "", dayLabel = "", hourLabel = "", minuteLabel = "";
    private OnYearMonthDayTimePickListener onDateTimePickListener;

    private List<Integer> years, months, days, hours, minutes;
    private NumberPicker yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel;

    /**
     * @param mode 3, date and 24-hour time, the one mode built here
     */
    public DateTimePicker(Activity activity, int mode) {
        super(activity);
        Calendar now = Calendar.getInstance();
        setSelectedItem(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    public void setDateRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setDateRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setTimeRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setTimeRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setCanLinkage(boolean canLinkage) {
        this.canLinkage = canLinkage;
    }

    /** Units shown after the values of each wheel, e.g. 年 月 日 时 分. */
    public void setLabel(String yearLabel, String monthLabel, String dayLabel, String hourLabel, String minuteLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
        this.hourLabel = hourLabel;
        this.minuteLabel = minuteLabel;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener onDateTimePickListener) {
        this.onDateTimePickListener = onDateTimePickListener;
    }

    @Override
    protected View makeCenterView() {
        years = range(startYear, endYear);
        selectedYear = clamp(selectedYear, years);
        hours = range(startHour, endHour);
        selectedHour = clamp(selectedHour, hours);
        computeMonths();
        computeDays();
        computeMinutes();

        LinearLayout row = makeWheelRow();
        yearWheel = addWheel(row, labels(years, yearLabel, false), years.indexOf(selectedYear), 1);
        monthWheel = addWheel(row, labels(months, monthLabel, true), months.indexOf(selectedMonth), 1);
        dayWheel = addWheel(row, labels(days, dayLabel, true), days.indexOf(selectedDay), 1);
        hourWheel = addWheel(row, labels(hours, hourLabel, true), hours.indexOf(selectedHour), 1);
        minuteWheel = addWheel(row, labels(minutes, minuteLabel, true), minutes.indexOf(selectedMinute), 1);

        yearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedYear = years.get(newVal);
            computeMonths();
            setWheelItems(monthWheel, labels(months, monthLabel, true), months.indexOf(selectedMonth));
            computeDays();
            setWheelItems(dayWheel, labels(days, dayLabel, true), days.indexOf(selectedDay));
        });
        monthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedMonth = months.get(newVal);
            computeDays();
            setWheelItems(dayWheel, labels(days, dayLabel, true), days.indexOf(selectedDay));
        });
        dayWheel.setOnValueChangedListener((picker, oldVal, newVal) -> selectedDay = days.get(newVal));
        hourWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedHour = hours.get(newVal);
            computeMinutes();
            setWheelItems(minuteWheel, labels(minutes, minuteLabel, true), minutes.indexOf(selectedMinute));
        });
        minuteWheel.setOnValueChangedListener((picker, oldVal, newVal) -> selectedMinute = minutes.get(newVal));
        return row;
    }

    private void computeMonths() {
        if (canLinkage) {
            months = range(selectedYear == startYear ? startMonth : 1, selectedYear == endYear ? endMonth : 12);
        } else {
            months = range(1, 12);
        }
        selectedMonth = clamp(selectedMonth, months);
    }

    private void computeDays() {
        if (canLinkage) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(selectedYear, selectedMonth - 1, 1);
            int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            boolean first = selectedYear == startYear && selectedMonth == startMonth;
            boolean end = selectedYear == endYear && selectedMonth == endMonth;
            days = range(first ? startDay : 1, end ? Math.min(endDay, last) : last);
        } else {
            days = range(1, 31);
        }
        selectedDay = clamp(selectedDay, days);
    }

    private void computeMinutes() {
        if (canLinkage) {
            minutes = range(selectedHour == startHour ? startMinute : 0, selectedHour == endHour ? endMinute : 59);
        } else {
            minutes = range(0, 59);
        }
        selectedMinute = clamp(selectedMinute, minutes);
    }

    @Override
    protected void onSubmit() {
        selectedYear = years.get(yearWheel.getValue());
        selectedMonth = months.get(monthWheel.getValue());
        selectedDay = days.get(dayWheel.getValue());
        selectedHour = hours.get(hourWheel.getValue());
        selectedMinute = minutes.get(minuteWheel.getValue());
        if (onDateTimePickListener != null) {
            onDateTimePickListener.onDateTimePicked(String.valueOf(selectedYear), DateUtils.fillZero(selectedMonth),
                    DateUtils.fillZero(selectedDay), DateUtils.fillZero(selectedHour), DateUtils.fillZero(selectedMinute));
        }
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    private static int clamp(int value, List<Integer> list) {
        return Math.max(list.get(0), Math.min(value, list.get(list.size() - 1)));
    }

    private static List<String> labels(List<Integer> values, String label, boolean fillZero) {
        List<String> list = new ArrayList<>();
        for (int value : values) {
            list.add((fillZero ? DateUtils.fillZero(value) : String.valueOf(value)) + label);
        }
        return list;
    }
}
