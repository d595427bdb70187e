/*
 * Controls the ListView of nearby users, wrapping a NearbyUserDataSource. Scans go through
 * refreshUsers, and updateList rebuilds the rows while keeping the scroll place. onHostInit must
 * run before updateList, because updateList reads the adapter count without a null check.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;
import android.widget.ListView;

import com.veltenex.ui.base.ViewController;

public final class RadarListSection extends ViewController<ListView>
{
    private RadarListAdapter adapter;
    NearbyUserDataSource dataSource;
    /**
     * Lists scrolled less than this many rows down are sent back to the top on update, not
     * anchored to a user.
     */
    private final int topThreshold = 5;

    public RadarListSection()
    {
        dataSource = new NearbyUserDataSource();
    }

    public final int[] refreshUsers()
    {
        return dataSource.collectNearbyUsers();
    }

    public final int getUserCount()
    {
        return dataSource.getCount();
    }

    public final void onHostInit()
    {
        adapter = new RadarListAdapter(this);
        _getAttachedView().setAdapter(adapter);
    }

    public final void reset()
    {
        dataSource.clearItems();
        // The adapter is null until onHostInit has run, so reset may be called before the list is
        // attached.
        if(adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The flag picks all seen users when true and close users only when false. Before rebuilding,
     * it records the user id and pixel offset of the first visible row so that row can be
     * restored.
     */
    public final void updateList(boolean flag)
    {
        ListView listview = _getAttachedView();
        View view = listview.getChildAt(0);
        boolean flag1;
        int i;
        int j;
        // For example, first visible position 3 is below 5, so the list jumps to row 0; at
        // position 8 it is anchored to the remembered user instead.
        if(listview.getFirstVisiblePosition() < topThreshold)
        {
            flag1 = true;
        } else
        {
            flag1 = false;
        }
        if(view != null)
        {
            i = view.getTop();
        } else
        {
            i = 0;
        }
        if(adapter.getCount() > 0)
        {
            j = ((RadarUserItem)adapter.getItem(listview.getFirstVisiblePosition())).getData().getUserId();
        } else
        {
            j = -1;
        }
        int k = dataSource.rebuildList(j, flag);
        if(adapter != null)
        {
            adapter.notifyDataSetChanged();
            if(flag1)
            {
                listview.setSelection(0);
            } else
            {
                // k is the remembered user's new index and i is the old top offset, so that row
                // stays at the same place on screen.
                listview.setSelectionFromTop(k, i);
            }
        }
    }
}
