/*
 * Time picker built on the inputContainer layout. initView fills three wheels: hours 00 to 23,
 * minutes in ten-minute steps, and a hidden one-entry unit wheel. The hour and minute wheels are
 * preset from a time given in seconds, or from the current time when none is given. getValue joins
 * the three adapters' current indexes into the result string.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;

import com.veltenex.ui.control.Id;
import com.veltenex.ui.control.StringRes;
import com.veltenex.ui.control.wheel.BBTimerWheelView;
import com.veltenex.log.ResourceUtil;

import java.util.Calendar;

public final class HourMinutePicker extends inputContainer {
    private WheelTextAdapter unitAdapter;
    private WheelTextAdapter hourAdapter;
    private WheelTextAdapter minuteAdapter;

    public HourMinutePicker(Context context, int configuration) {
        super(context, configuration);
    }

    @Override
    protected final String getValue()
    {
        // Indexes, not labels, are joined: 14:30 with the unit wheel on 0 gives "14;3;0", where
        // the minute part is a step index from 0 to 5.
        return this.hourAdapter.currentIndex + ";" + this.minuteAdapter.currentIndex + ";" + this.unitAdapter.currentIndex;
    }

    @Override
    protected final void initView(Context context, int data) {
        Calendar calendar = Calendar.getInstance();
        // Zero means no preset, so the current time is kept. Other values are seconds, widened to
        // long before multiplying by 1000 so the millisecond value does not overflow int.
        if (data != 0) {
            calendar.setTimeInMillis(data * 1000L);
        }
        int cHour = calendar.get(Calendar.HOUR_OF_DAY);
        int cMinute = calendar.get(Calendar.MINUTE);

        String[] hours = new String[24];
        for (int i = 0; i < 24; ++i) {
            hours[i] = (i < 10 ? "0" : "") + i;
        }

        BBTimerWheelView hourWheelView = (BBTimerWheelView)rootView.findViewById(Id.pick_date);
        hourAdapter = new WheelTextAdapter(context, hours);
        hourWheelView.setViewAdapter(this.hourAdapter);
        hourWheelView.setCurrentItem(cHour);
        hourWheelView.setCyclic(true);

        String[] minutes = new String[6];
        // This yields six labels, 00, 10 up to 50. The start minute is rounded down to its step,
        // so 37 selects index 3, shown as "30".
        for (int i = 0; i < 60; i += 10) {
            minutes[(i / 10)] = ((i < 10 ? "0" : "") + i);
        }

        BBTimerWheelView minuteWheelView = (BBTimerWheelView)rootView.findViewById(Id.pick_month);
        minuteAdapter = new WheelTextAdapter(context, minutes);
        minuteWheelView.setViewAdapter(this.minuteAdapter);
        minuteWheelView.setCurrentItem(cMinute / 10);
        minuteWheelView.setCyclic(true);

        String[] units = new String[1];
        units[0] = ResourceUtil.getString(StringRes.label_hour_unit_plural_short);
        unitAdapter = new WheelTextAdapter(context, units);

        BBTimerWheelView unitWheelView = (BBTimerWheelView)rootView.findViewById(Id.pick_year);
        // The unit wheel is hidden but still gets an adapter, so its index 0 still appears in
        // getValue.
        unitWheelView.setVisibility(View.GONE);
        unitWheelView.setViewAdapter(this.unitAdapter);
        unitWheelView.setCurrentItem(0);
        unitWheelView.setCyclic(false);
    }
}
