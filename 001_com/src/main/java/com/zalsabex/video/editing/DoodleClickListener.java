/*
 * Opens the doodle picker over the doodle canvas, passing the activity in three roles plus a
 * DoodleDismissListener, then calls access$10200 with false. That listener makes the matching call
 * with true when the popup closes.
 */
package com.zalsabex.video.editing;

import android.view.View;

import com.zalsabex.video.doodle.DoodlePickerHelper;

final class DoodleClickListener implements View.OnClickListener
{
    final BTVideoEditActivity activity;

    DoodleClickListener(BTVideoEditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        DoodlePickerHelper.show(
                activity,
                activity,
                activity.doodleCanvas,
                activity,
                new DoodleDismissListener(this));
        BTVideoEditActivity.access$10200(activity, false);
    }
}
