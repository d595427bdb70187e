package com.veltenex.ui.control;

import android.content.Context;

import com.veltenex.ui.control.wheel.BBTimerWheelView;

import java.util.Calendar;

/**
 * Birthday picker on the shared wheel dialog: pick_date holds the day, pick_month the month and
 * pick_year the year (from 1900 to this year). The value is the date as yyyyMMdd, the form
 * BBMyInfo keeps the birthday in; a day past the month's end is cut to its last day.
 */
public final class BirthdayPicker extends inputContainer {
    private static final int FIRST_YEAR = 1900;

    private WheelTextAdapter dayAdapter;
    private WheelTextAdapter monthAdapter;
    private WheelTextAdapter yearAdapter;

    /**
     * birthday is yyyyMMdd; 0 (not set) starts from today.
     */
    public BirthdayPicker(Context context, int birthday) {
        super(context, birthday);
    }

    @Override
    protected final String getValue() {
        int year = FIRST_YEAR + yearAdapter.currentIndex;
        int month = monthAdapter.currentIndex + 1;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int day = Math.min(dayAdapter.currentIndex + 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return String.valueOf(year * 10000 + month * 100 + day);
    }

    @Override
    protected final void initView(Context context, int data) {
        Calendar today = Calendar.getInstance();
        int thisYear = today.get(Calendar.YEAR);
        int year = thisYear;
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        if (data != 0) {
            year = Math.max(FIRST_YEAR, Math.min(thisYear, data / 10000));
            month = Math.max(1, Math.min(12, data / 100 % 100));
            day = Math.max(1, Math.min(31, data % 100));
        }

        String[] days = new String[31];
        for (int i = 0; i < days.length; i++) {
            days[i] = String.valueOf(i + 1);
        }
        String[] months = new String[12];
        for (int i = 0; i < months.length; i++) {
            months[i] = String.valueOf(i + 1);
        }
        String[] years = new String[thisYear - FIRST_YEAR + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(FIRST_YEAR + i);
        }

        BBTimerWheelView dayWheel = (BBTimerWheelView) rootView.findViewById(Id.pick_date);
        dayAdapter = new WheelTextAdapter(context, days);
        dayWheel.setViewAdapter(dayAdapter);
        dayWheel.setCyclic(true);
        dayWheel.setCurrentItem(day - 1);

        BBTimerWheelView monthWheel = (BBTimerWheelView) rootView.findViewById(Id.pick_month);
        monthAdapter = new WheelTextAdapter(context, months);
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCyclic(true);
        monthWheel.setCurrentItem(month - 1);

        BBTimerWheelView yearWheel = (BBTimerWheelView) rootView.findViewById(Id.pick_year);
        yearAdapter = new WheelTextAdapter(context, years);
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCyclic(false);
        yearWheel.setCurrentItem(year - FIRST_YEAR);
    }
}
