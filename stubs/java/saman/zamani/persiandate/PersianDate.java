// Stands in for saman.zamani PersianDate: a Jalali date with Gregorian conversion (33-year arithmetic leap rule).
package saman.zamani.persiandate;

import java.util.Calendar;

public class PersianDate {
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    private static final String[] DAYS = {"شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه"};
    // Julian day number of 1403-01-01 (2024-03-20)
    private static final int JDN_1403 = 2460390;

    private int shYear, shMonth, shDay, grgYear, grgMonth, grgDay;
    private long time;

    public PersianDate() {
        Calendar c = Calendar.getInstance();
        initGrgDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        time = c.getTimeInMillis();
    }

    /** Months are 1-based; the time becomes that day's local midnight. */
    public PersianDate initJalaliDate(int year, int month, int day) {
        int[] g = toGregorian(year, month, day);
        return set(year, month, day, g[0], g[1], g[2]);
    }

    public PersianDate initGrgDate(int year, int month, int day) {
        int[] j = toJalali(year, month, day);
        return set(j[0], j[1], j[2], year, month, day);
    }

    private PersianDate set(int sy, int sm, int sd, int gy, int gm, int gd) {
        shYear = sy; shMonth = sm; shDay = sd; grgYear = gy; grgMonth = gm; grgDay = gd;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(gy, gm - 1, gd);
        time = c.getTimeInMillis();
        return this;
    }

    public int[] toJalali(int year, int month, int day) {
        int jdn = grgToJdn(year, month, day), y = 1403, start = JDN_1403;
        while (jdn < start) start -= yearLength(--y);
        while (jdn >= start + yearLength(y)) start += yearLength(y++);
        int doy = jdn - start;
        return doy < 186 ? new int[]{y, doy / 31 + 1, doy % 31 + 1}
                : new int[]{y, (doy - 186) / 30 + 7, (doy - 186) % 30 + 1};
    }

    public int[] toGregorian(int year, int month, int day) {
        int j = jalaliToJdn(year, month, day);
        int a = j + 32044, b = (4 * a + 3) / 146097, c = a - 146097 * b / 4;
        int d = (4 * c + 3) / 1461, e = c - 1461 * d / 4, m = (5 * e + 2) / 153;
        return new int[]{100 * b + d - 4800 + m / 10, m + 3 - 12 * (m / 10), e - (153 * m + 2) / 5 + 1};
    }

    public String dayName(int year, int month, int day) {
        return DAYS[(jalaliToJdn(year, month, day) + 2) % 7];
    }

    public String monthName(int month) {
        return MONTHS[month - 1];
    }

    public long getTime() { return time; }
    public int getShYear() { return shYear; }
    public int getShMonth() { return shMonth; }
    public int getShDay() { return shDay; }
    public int getGrgYear() { return grgYear; }
    public int getGrgMonth() { return grgMonth; }
    public int getGrgDay() { return grgDay; }

    private static int yearLength(int year) {
        return (25 * year + 11) % 33 < 8 ? 366 : 365;
    }

    private static int jalaliToJdn(int year, int month, int day) {
        int jdn = JDN_1403;
        for (int y = 1403; y < year; y++) jdn += yearLength(y);
        for (int y = year; y < 1403; y++) jdn -= yearLength(y);
        return jdn + (month <= 7 ? (month - 1) * 31 : 186 + (month - 7) * 30) + day - 1;
    }

    private static int grgToJdn(int y, int m, int d) {
        int a = (14 - m) / 12, yy = y + 4800 - a, mm = m + 12 * a - 3;
        return d + (153 * mm + 2) / 5 + 365 * yy + yy / 4 - yy / 100 + yy / 400 - 32045;
    }
}
