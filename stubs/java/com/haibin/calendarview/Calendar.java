// Stands in for haibin CalendarView's Calendar (com.haibin.calendarview): one day of the calendar, its month
// 1-based, with the schemes (coloured marks) that a week view may draw on it.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

public class Calendar {
    private final int year;
    private final int month;
    private final int day;
    private final boolean currentDay;
    private final List<Scheme> schemes = new ArrayList<>();

    /**
     * Package-private with final fields here, while the library's Calendar is built with a public
     * no-argument constructor and setters.
     */
    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        java.util.Calendar now = java.util.Calendar.getInstance();
        currentDay = year == now.get(java.util.Calendar.YEAR) && month == now.get(java.util.Calendar.MONTH) + 1
                && day == now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    boolean hasScheme() {
        return !schemes.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) return false;
        Calendar c = (Calendar) o;
        return year == c.year && month == c.month && day == c.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    /** A coloured mark on a day. */
    public static class Scheme {
        private final int shcemeColor;

        public Scheme(int shcemeColor) {
            this.shcemeColor = shcemeColor;
        }

        public int getShcemeColor() {
            return shcemeColor;
        }
    }
}
