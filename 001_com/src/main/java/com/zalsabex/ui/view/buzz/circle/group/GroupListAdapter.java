/*
 * Adapter whose rows come from the host's section and whose context is the host view's activity,
 * so it always shows what the GroupListSection currently holds.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import android.content.Context;

import com.veltenex.ui.base.AbstractSectionAdapter;
import com.veltenex.ui.base.ItemSection;

final class GroupListAdapter extends AbstractSectionAdapter<GroupListItem>
{
    final GroupListHost host;
    
    private GroupListAdapter(GroupListHost host)
    {
        this.host = host;
    }
    
    GroupListAdapter(GroupListHost host, byte unused)
    {
        this(host);
    }
    
    @Override
    protected final ItemSection<GroupListItem> _getSection()
    {
        return this.host.m_section;
    }
    
    @Override
    protected final Context _getContext()
    {
        return this.host._getHostView().getActivity();
    }
    
    @Override
    public final int getViewTypeCount()
    {
        // Tells the list to keep five kinds of recycled views; GroupListItem reports type 0.
        return 5;
    }
}
