/*
 * Shows the do-not-disturb setting: a checkbox and, when it is on, a from time and a to time that
 * each open a picker. All edits go into the shared DndSettings object. saveSettings then sends
 * them in the background through SaveTask and SaveCallback, which stores them locally only after
 * the server accepts them. TimeClickListener records the tapped time row in selectedPickerId
 * before showing the picker, and onTimeSet reads it when the picker reports back.
 */
package com.zalsabex.ui.view.settings.nightmode;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import bolts.Task;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.NotificationSettings;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.StreamerMenu;

public class BTSettingNightModeView extends BBBaseCloseActionView implements StreamerMenu
{
    private TextView fromTimeLabel;
    private TextView toTimeLabel;
    private TextView hintLabel;
    /**
     * Stays -1 until a time row is clicked. With -1, onTimeSet matches nothing in its switch but
     * still saves.
     */
    int                         selectedPickerId                       = -1;

    private CompoundButton.OnCheckedChangeListener dndListener  = new DndCheckedListener(this);

    private View.OnClickListener timeClickListener         = new TimeClickListener(this);
                                                                                        
    DndSettings                                 settings                         = new DndSettings();

    public BTSettingNightModeView(Context context)
    {
        super(context);
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_setting_night_mode;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        setCaption(ResourceUtil.getString(R.string.label_dont_disturb));

        fromTimeLabel = (TextView) findViewById(R.id.do_not_disturb_from_lbl);
        toTimeLabel = (TextView) findViewById(R.id.do_not_disturb_to_lbl);
        hintLabel = (TextView) findViewById(R.id.do_not_disturb_hint);

        ViewUtils.setClickListenerById(this, R.id.do_not_disturb_from, timeClickListener);
        ViewUtils.setClickListenerById(this, R.id.do_not_disturb_to, timeClickListener);

        // Loaded before refreshView, which reads the enabled flag and both times.
        settings.load();
        refreshView();
    }

    final void refreshView()
    {
        ViewUtils.setCheckBoxListener(this, R.id.do_not_disturb_area, R.id.do_not_disturb_cb, settings.enabled, dndListener);

        // The time rows are hidden when the setting is off, but the hint is filled in either case.
        if (settings.enabled)
        {
            ViewUtils.setVisibilityById(this, R.id.do_not_disturb_time_area, View.VISIBLE);
            fromTimeLabel.setText(formatTime(settings.startMinutes));
            toTimeLabel.setText(formatTime(settings.endMinutes));
        }
        else
        {
            ViewUtils.setVisibilityById(this, R.id.do_not_disturb_time_area, View.GONE);
        }
        hintLabel.setText(ResourceUtil.formatString(R.string.label_do_not_disturb_hint_android,
            formatTime(settings.startMinutes), formatTime(settings.endMinutes)));
    }

    // the time value holds hour * 10 plus minutes / 10
    private static String formatTime(int minutes)
    {
        // Stored values pass through toUtcTime before formatting. Example: a converted value of
        // 225 gives rem 5, so minutes "50", and hour 22, so "22:50"; a value of 70 gives "07:00".
        int utcMinutes = NotificationSettings.toUtcTime(minutes);
        int rem = utcMinutes % 10;

        String minuteStr = Integer.toString(rem == 0 ? 0 : rem * 10);
        if (minuteStr.length() < 2)
        {
            minuteStr = "0" + minuteStr;
        }

        rem = utcMinutes / 10;

        String hourStr = Integer.toString(rem);
        if (rem < 10)
        {
            hourStr = "0" + hourStr;
        }

        return hourStr + ":" + minuteStr;
    }

    final void saveSettings()
    {
        _displayOp("", false);
        Task.callInBackground(new SaveTask(this)).continueWith(new SaveCallback(this), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void onTimeSet(String time)
    {
        // The picker string is split on ';' into three fields, and a non-zero third field adds 12
        // to the first. Example: "3;5;1" gives (3+12)*10 + 5 = 155, and "3;5;0" gives 35. The sum
        // goes through toLocalTime before it is stored.
        String[] split = time.split(";");
        int minutes;
        int hours;
        if (Integer.parseInt(split[2]) == 0)
        {
            hours = Integer.parseInt(split[0]) * 10;
            minutes = Integer.parseInt(split[1]);
            minutes += hours;
        }
        else
        {
            hours = (Integer.parseInt(split[0]) + 12) * 10;
            minutes = Integer.parseInt(split[1]);
            minutes += hours;
        }

        switch (selectedPickerId)
        {
            case R.id.do_not_disturb_from:
                settings.startMinutes = NotificationSettings.toLocalTime(minutes);
                fromTimeLabel.setText(formatTime(settings.startMinutes));
                break;

            case R.id.do_not_disturb_to:
                settings.endMinutes = NotificationSettings.toLocalTime(minutes);
                toTimeLabel.setText(formatTime(settings.endMinutes));
                break;
        }
        // Saves after every pick, even when no row matched.
        saveSettings();
    }
}
