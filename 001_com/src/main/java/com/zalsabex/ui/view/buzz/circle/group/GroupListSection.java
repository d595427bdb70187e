/*
 * Data source for the group picker. reset first lists the groups from recent chats that still
 * exist in DiscussionManager, in recent-chat order. It then appends the saved groups that the
 * first pass did not add. Example: recent ids 5 and 7 with saved groups 7 and 9 give rows 5, 7 and
 * 9.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import com.veltenex.bean.BBRecentInfo;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.ui.base.BaseDataAdapter;

import java.util.HashMap;

final class GroupListSection extends BaseDataAdapter
{
    
    private GroupListSection(BTBuzzGroupListView view)
    {
        this.listView = view;
    }
    
    GroupListSection(BTBuzzGroupListView view, byte unused)
    {
        this(view);
    }
    
    final BTBuzzGroupListView listView;
    
    @Override
    public final void reset()
    {
        super.reset();
        // ids already added, so a group is listed only once
        HashMap<Long, Object> groupSet = new HashMap<Long, Object>();
        for (BBRecentInfo recentInfo : RecentChatManager.getInstance().getDiscussionList())
        {
            // The recent session id must parse as a long; otherwise parseLong throws
            // NumberFormatException and the reset stops.
            long groupId = Long.parseLong(recentInfo.getNumericSessionId());
            if (DiscussionManager.getInstance().hasDiscussion(Long.valueOf(groupId)))
            {
                GroupListItem discussionItem = new GroupListItem();
                discussionItem.setData(DiscussionManager.getInstance().getDiscussion(groupId));
                this.m_hostList.add(discussionItem);
                groupSet.put(groupId, null);
            }
        }
        for (Long groupId : DiscussionManager.getInstance().getDiscussionIds())
        {
            // This pass adds only saved groups, so an unsaved group appears only if it is among
            // the recent chats.
            if (DiscussionManager.getInstance().getDiscussion(groupId.longValue()).isSaved()
                    && !groupSet.containsKey(groupId))
            {
                GroupListItem discussionItem = new GroupListItem();
                discussionItem.setData(DiscussionManager.getInstance().getDiscussion(groupId.longValue()));
                this.m_hostList.add(discussionItem);
                groupSet.put(groupId, null);
            }
        }
    }
}
