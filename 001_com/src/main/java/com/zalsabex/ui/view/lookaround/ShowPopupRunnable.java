/*
 * Stores the current time in Unix seconds as the popup's last-shown time, then shows the action
 * bar helper's popup for the view.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.log.TimeUtils;
import com.veltenex.manager.LookAroundManager;

final class ShowPopupRunnable
    implements Runnable
{

    final BTLookAroundView view;

    ShowPopupRunnable(BTLookAroundView btlookaroundview)
    {
        view = btlookaroundview;
    }

    @Override
    public final void run()
    {
        LookAroundManager.getInstance()._setInt("location_popup_last_shown_time", TimeUtils.currentUnixSeconds());
        view.actionBarHelper.show(view);
    }
}
