/*
 * Runs after a page of look-around cells has loaded. It clears the pending flag and the refresh
 * indicator, then fills the adapter and shows either the empty state or the list. Position 0 means
 * a fresh load: old widgets are cleared first and the list scrolls back to the top afterwards,
 * while any other position appends.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;

import com.zalsabex.ui.view.buddy.add.lookaround.cell.BTLookAroundCellHost;
import com.veltenex.log.Logger;
import com.veltenex.manager.UiPreferences;

import java.util.List;

final class LoadMoreHandler
    implements bolts.Continuation<List<BTLookAroundCellHost>, Object>
{

    final BTLookAroundView view;
    final int position;

    LoadMoreHandler(BTLookAroundView btlookaroundview, int i)
    {
        view = btlookaroundview;
        position = i;
    }

    @Override
    public final Object then(bolts.Task<List<BTLookAroundCellHost>> task)
    {
        if(task.isFaulted())
        {
            Logger.logException(task.getError());
        }
        // These resets run even for a faulted task, so a failed load does not leave the refresh
        // indicator running.
        view.requestPending = false;
        view.ptrListView.onRefreshComplete();
        if(position == 0)
        {
            // Clearing happens before the result is checked, so a failed first-page load leaves
            // the list empty and ends in error 2001.
            view.adapter.clearWidgets();
        }
        List<BTLookAroundCellHost> list = task.getResult();
        if(task.isCompleted() && list != null)
        {
            // An empty page leaves the footer as it was, and LocationResponseListener hides it
            // before loading starts.
            if(list.size() > 0)
            {
                view.loadMoreView.setVisibility(View.VISIBLE);
            }
            // Live show data is refreshed only when appendWidgets returns true.
            if(view.adapter.appendWidgets(list))
            {
                view.refreshLiveShowData();
            }
            Logger.debug("lka-load more data af %d", new Object[] {
                Integer.valueOf(view.adapter.getCount())
            });
        }
        if(view.adapter.getCount() == 0)
        {
            view.showError(2001);
        } else
        {
            view.hideEmptyView();
            // The preference drops to false after the first non-empty load and is not set again.
            if(UiPreferences.getInstance()._getBoolean("show_lookaround_setting", true))
            {
                UiPreferences.getInstance()._setBoolean("show_lookaround_setting", false);
            }
        }
        if(position == 0)
        {
            view.listView.setSelectionAfterHeaderView();
        }
        return null;
    }
}
