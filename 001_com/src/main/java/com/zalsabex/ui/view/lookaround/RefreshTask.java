/*
 * Delayed task that stops the refresh indicator and then chooses what the list area shows: the
 * empty location state, error 2001 or the list itself. Nothing past the first step runs while the
 * adapter is null.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.log.DelayedTask;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.manager.UiPreferences;
import com.veltenex.net.NetworkUtils;

final class RefreshTask extends DelayedTask
{

    final BTLookAroundView view;

    RefreshTask(BTLookAroundView btlookaroundview)
    {
        view = btlookaroundview;
    }

    @Override
    public final void start()
    {
        view.ptrListView.onRefreshComplete();
        if(view.adapter != null)
        {
            // Invisibility takes priority only while the network is connected; offline, an
            // invisible user falls through to the row count checks.
            if(NetworkUtils.isNetworkConnected() && PrivacySettings.getInstance().isInvisible())
            {
                view.showEmptyLocationState();
            } else
            if(view.adapter.getCount() == 0)
            {
                view.showError(2001);
            } else
            {
                view.hideEmptyView();
                // While locating, a true preference is only switched off; once it is false, later
                // passes select position 1.
                if(view.isLocating)
                {
                    if(UiPreferences.getInstance()._getBoolean("show_lookaround_setting", true))
                    {
                        UiPreferences.getInstance()._setBoolean("show_lookaround_setting", false);
                    } else
                    {
                        view.listView.setSelection(1);
                    }
                }
            }
        }
    }
}
