/*
 * Opens an hour-minute picker for either time row, seeded with the current time, with the night
 * mode view as its callback.
 */
package com.zalsabex.ui.view.settings.nightmode;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.ui.control.HourMinutePicker;

final class TimeClickListener implements View.OnClickListener
{
    final BTSettingNightModeView view;

    TimeClickListener(BTSettingNightModeView v)
    {
        view = v;
    }

    @Override
    public final void onClick(View clickedView)
    {
        HourMinutePicker picker = new HourMinutePicker(view.getContext(), TimeUtils.currentUnixSeconds());
        picker.setTitle(ResourceUtil.getString(R.string.label_dont_disturb));

        // Stored before show so onTimeSet knows whether to update the start or the end time, since
        // both rows share this listener.
        view.selectedPickerId = clickedView.getId();
        picker.setCallback(view);
        picker.show();
    }
}
