/*
 * List item that wraps one GroupChatInfo and builds GroupItemView rows in code, so no layout
 * resource is used. On bind it tags the row with the group id and asks for the group's info to be
 * loaded if it is not loaded yet. It then binds at once with the data it has, and the load
 * callback binds again.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import android.content.Context;
import android.view.View;

import com.veltenex.discussion.GroupChatInfo;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.ui.base.DataItem;

public final class GroupListItem extends DataItem<GroupChatInfo>
{
    
    @Override
    public final boolean isRightView(View view)
    {
        return view instanceof GroupItemView;
    }
    
    @Override
    protected final int _getViewResId()
    {
        return 0;
    }
    
    @Override
    public final View createUI(Context context)
    {
        return new GroupItemView(context);
    }
    
    @Override
    public final int getItemViewType()
    {
        return 0;
    }
    
    @Override
    public final void onBindData(View view)
    {
        GroupItemView groupItemView = (GroupItemView) view;
        // The tag is a Long, so the equals check in bindView against the boxed id matches.
        groupItemView.setTag(Long.valueOf(this.m_data.getId()));
        if (!this.m_data.isInfoLoaded())
        {
            // A load is only requested for groups the manager knows; other unloaded groups are
            // bound with what they already hold.
            if (DiscussionManager.getInstance().hasDiscussion(Long.valueOf(this.m_data.getId())))
            {
                DiscussionManager.getInstance().loadDiscussionInfo(this.m_data.getId(), new GroupItemBindRunnable(this, groupItemView));
            }
        }
        bindView(groupItemView);
    }
    
    // Only binds if the view still shows this group (views are recycled).
    final void bindView(GroupItemView itemView)
    {
        // A recycled row carries the tag of the group it shows now, so a late load callback for an
        // earlier group leaves it unchanged.
        if (itemView.getTag() != null && itemView.getTag().equals(this.m_data.getId()))
        {
            itemView.bindGroup(this.m_data);
        }
    }
}
