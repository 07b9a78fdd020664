// Stands in for PersianMaterialDateTimePicker's PersianCalendar: a GregorianCalendar that also reads and sets the Jalali date.
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import java.util.GregorianCalendar;

import saman.zamani.persiandate.PersianDate;

public class PersianCalendar extends GregorianCalendar {

    public PersianCalendar() {
    }

    public PersianCalendar(long millis) {
        setTimeInMillis(millis);
    }

    private int[] jalali() {
        return new PersianDate().toJalali(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH));
    }

    public int getPersianYear() { return jalali()[0]; }

    /** 0-based, like Calendar.MONTH. */
    public int getPersianMonth() { return jalali()[1] - 1; }

    public int getPersianDay() { return jalali()[2]; }

    /** month is 0-based; the time of day is kept. */
    public void setPersianDate(int year, int month, int day) {
        int[] g = new PersianDate().toGregorian(year, month + 1, day);
        set(g[0], g[1] - 1, g[2]);
    }
}
