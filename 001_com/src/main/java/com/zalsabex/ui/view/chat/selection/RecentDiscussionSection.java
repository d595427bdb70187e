/*
 * Rebuilds the selectable list from recent chats, keeping only discussions. reset clears
 * m_hostList, then adds a cell for each entry whose metatag equals discussion. Each cell comes
 * from its parsed numeric session id, and null cells are skipped. A null or empty recent list
 * leaves the section empty.
 */
package com.zalsabex.ui.view.chat.selection;

import com.zalsabex.ui.view.chat.selection.cell.DiscussionCell;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.manager.RecentChatManager;

import java.util.List;

public final class RecentDiscussionSection extends SelectionSectionBase
{
    public RecentDiscussionSection()
    {
    }

    @Override
    public final void reset()
    {
        m_hostList.clear();
        List<BBRecentInfo> recentList = RecentChatManager.getInstance().getRecentList();
        if(recentList != null && !recentList.isEmpty())
        {
            for(BBRecentInfo recentInfo : recentList)
            {
                DiscussionCell discussionCell = null;
                if(recentInfo.getMetatag().equals("discussion"))
                    discussionCell = createDiscussionCell(Long.parseLong(recentInfo.getNumericSessionId()));
                if(discussionCell != null)
                    m_hostList.add(discussionCell);
            }
        }

    }
}
