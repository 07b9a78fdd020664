// Stands in for PersianMaterialDateTimePicker's DatePickerDialog: a Jalali month view (title, prev/next month, day buttons).
package com.mohamadamin.persianmaterialdatetimepicker.date;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import saman.zamani.persiandate.PersianDate;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        /** monthOfYear is 0-based. */
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private static final String[] WEEK = {"ش", "ی", "د", "س", "چ", "پ", "ج"};
    private static final int ACCENT = 0xFF009688;

    private OnDateSetListener listener;
    private int year, month, day, shownYear, shownMonth;
    private PersianCalendar minDate;
    private final Set<Integer> highlighted = new HashSet<>();
    private TextView title;
    private LinearLayout grid;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = dialog.shownYear = year;
        dialog.month = dialog.shownMonth = monthOfYear;
        dialog.day = dayOfMonth;
        dialog.setStyle(STYLE_NO_TITLE, 0);
        return dialog;
    }

    public void setMinDate(PersianCalendar calendar) {
        minDate = calendar;
    }

    public void setHighlightedDays(PersianCalendar[] days) {
        highlighted.clear();
        for (PersianCalendar c : days) highlighted.add(key(c.getPersianYear(), c.getPersianMonth(), c.getPersianDay()));
    }

    private static int key(int y, int m, int d) {
        return (y * 12 + m) * 32 + d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = getActivity();
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(12), dp(12), dp(12), dp(12));
        LinearLayout header = new LinearLayout(ctx);
        header.setGravity(Gravity.CENTER_VERTICAL);
        // right to left: the left arrow goes to the next month
        header.addView(cell(ctx, "‹", v -> moveMonth(1)), dp(48), dp(48));
        title = cell(ctx, "", null);
        title.setTextSize(18);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(cell(ctx, "›", v -> moveMonth(-1)), dp(48), dp(48));
        root.addView(header);
        grid = new LinearLayout(ctx);
        grid.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid);
        showMonth();
        return root;
    }

    private void moveMonth(int by) {
        int m = shownYear * 12 + shownMonth + by;
        shownYear = m / 12;
        shownMonth = m % 12;
        showMonth();
    }

    private void showMonth() {
        Context ctx = getActivity();
        title.setText(new PersianDate().monthName(shownMonth + 1) + " " + shownYear);
        grid.removeAllViews();
        PersianCalendar first = new PersianCalendar();
        first.setPersianDate(shownYear, shownMonth, 1);
        int offset = first.get(Calendar.DAY_OF_WEEK) % 7; // Saturday is 0
        PersianCalendar last = new PersianCalendar();
        last.setPersianDate(shownYear + (shownMonth + 1) / 12, (shownMonth + 1) % 12, 1);
        last.add(Calendar.DAY_OF_MONTH, -1);
        int end = offset + last.getPersianDay();
        int min = minDate == null ? 0 : key(minDate.getPersianYear(), minDate.getPersianMonth(), minDate.getPersianDay());
        LinearLayout row = null;
        for (int i = -7; i < end || i % 7 != 0; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(ctx);
                grid.addView(row);
            }
            TextView cell;
            if (i < 0) {
                cell = cell(ctx, WEEK[i + 7], null);
            } else if (i < offset || i >= end) {
                cell = cell(ctx, "", null);
            } else {
                final int d = i - offset + 1;
                int k = key(shownYear, shownMonth, d);
                cell = cell(ctx, String.valueOf(d), k < min ? null : v -> pick(d));
                if (k < min) cell.setTextColor(Color.LTGRAY);
                if (highlighted.contains(k)) {
                    cell.setTypeface(Typeface.DEFAULT_BOLD);
                    cell.setTextColor(ACCENT);
                }
                if (k == key(year, month, day)) {
                    GradientDrawable circle = new GradientDrawable();
                    circle.setShape(GradientDrawable.OVAL);
                    circle.setColor(ACCENT);
                    cell.setBackground(circle);
                    cell.setTextColor(Color.WHITE);
                }
            }
            // each cell goes first, so Saturday ends up on the right
            row.addView(cell, 0, new LinearLayout.LayoutParams(0, dp(40), 1));
        }
    }

    /**
     * A tap on a day reports the date and closes the dialog at once in this stub. The library's
     * dialog instead keeps the tapped day selected until its OK button is pressed.
     */
    private void pick(int d) {
        year = shownYear;
        month = shownMonth;
        day = d;
        if (listener != null) listener.onDateSet(this, year, month, day);
        dismiss();
    }

    private TextView cell(Context ctx, String text, View.OnClickListener click) {
        TextView v = new TextView(ctx);
        v.setText(text);
        v.setGravity(Gravity.CENTER);
        v.setTextSize(15);
        v.setOnClickListener(click);
        if (click == null) v.setClickable(false);
        return v;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
