/*
 * Handles server replies to the user location query, acting only on a MobileUserLocationResponse
 * whose request id matches the view's current query key. A match hides the operation view when
 * rows exist. It then either shows the empty location state for an invisible user, or cancels the
 * timeout, syncs the gender filter and starts loading users.
 */
package com.zalsabex.ui.view.lookaround;

import Auth.Buddy.S2C.MobileUserLocationResponse;

import android.view.View;

import com.veltenex.data.RequestId;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.LookAroundManager;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.notify.Listener;

final class LocationResponseListener
    implements Listener
{

    final BTLookAroundView view;

    LocationResponseListener(BTLookAroundView btlookaroundview)
    {
        view = btlookaroundview;
    }

    @Override
    public final void fire(Object obj)
    {
        if(obj instanceof MobileUserLocationResponse)
        {
            if((new RequestId(((MobileUserLocationResponse)obj).RequestId)).equals(view.queryKey))
            {
                // The adapter may still be null here, hence the check before counting rows.
                if(view.adapter != null && view.adapter.getCount() > 0)
                {
                    view._hideOp();
                }
                if(PrivacySettings.getInstance().isInvisible())
                {
                    view.showEmptyLocationState();
                } else
                {
                    LoopScheduler.getInstance().cancel(view.locationTimeoutTask);
                    // The footer stays hidden until LoadMoreHandler receives a non-empty page.
                    view.loadMoreView.setVisibility(View.GONE);
                    obj = LookAroundManager.getInstance();
                    int i = ((LookAroundManager) (obj)).getGender();
                    // The action bar is redrawn only when the manager's gender differs from the
                    // view's current filter.
                    if(i != view.genderFilter)
                    {
                        view.genderFilter = i;
                        view.updateActionBar();
                    }
                    BTLookAroundView btlookaroundview = view;
                    int j;
                    // A pending request continues from the current row count, e.g. 20 rows loads
                    // from position 20. Otherwise loading starts at 0, which LoadMoreHandler
                    // treats as a fresh list.
                    if(view.requestPending)
                    {
                        j = view.adapter.getCount();
                    } else
                    {
                        j = 0;
                    }
                    btlookaroundview.loadMoreUsers(j);
                    view.requestPending = false;
                    return;
                }
            }
        }
    }
}
