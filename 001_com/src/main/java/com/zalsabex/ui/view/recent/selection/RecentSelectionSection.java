/*
 * Supplies the rows of the recent-chats selection list by walking RecentChatManager's recent list
 * in order and mapping each entry by its metatag. A "chat" entry becomes a ChatSelectionItem, a
 * "discussion" a DiscussionSelectionItem and a "club" a ClubSelectionItem. reset keeps every entry
 * that resolves. performFilter keeps only entries whose display name contains the keyword and
 * falls back to one NoResultSelectionItem. The find helpers return null for a user who isn't a
 * buddy, a discussion that doesn't exist or a club the current user isn't a member of, and such
 * entries are skipped.
 */
package com.zalsabex.ui.view.recent.selection;

import android.text.TextUtils;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.zalsabex.ui.view.contact.item.ClubContactItem;
import com.zalsabex.ui.view.contact.item.GroupContactItem;
import com.zalsabex.ui.view.recent.selection.item.ChatSelectionItem;
import com.zalsabex.ui.view.recent.selection.item.ClubSelectionItem;
import com.zalsabex.ui.view.recent.selection.item.DiscussionSelectionItem;
import com.zalsabex.ui.view.selection.item.NoResultSelectionItem;
import com.zalsabex.ui.view.selection.item.SelectionItemBase;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.discussion.GroupChatInfo;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.ui.base.BaseDataAdapter;

import java.util.Iterator;
import java.util.List;

final class RecentSelectionSection extends BaseDataAdapter<SelectionItemBase>
{
    final BBRecentMultiSelectView view;

    RecentSelectionSection(BBRecentMultiSelectView view) {
        this.view = view;
    }

    @Override
    public final void reset()
    {
        // Items are appended to m_hostList after super.reset(), in recent-list order.
        super.reset();
        List recentList = RecentChatManager.getInstance().getRecentList();
        // A null or empty recent list returns with no rows added and, unlike the end of
        // performFilter, no NoResultSelectionItem.
        if ((recentList == null) || (recentList.isEmpty()))
            return;
        Iterator iterator = recentList.iterator();
        while (iterator.hasNext())
        {
            BBRecentInfo recentInfo = (BBRecentInfo)iterator.next();
            SelectionItemBase item = null;
            // The session id string is parsed as int for chats and clubs but as long for
            // discussions, so a non-numeric id throws NumberFormatException. A metatag can equal
            // only one of the three literals, so at most one branch runs.
            if (recentInfo.getMetatag().equals("chat"))
                item = findChatItem(Integer.parseInt(recentInfo.getNumericSessionId()));
            if (recentInfo.getMetatag().equals("discussion"))
                item = findDiscussionItem(Long.parseLong(recentInfo.getNumericSessionId()));
            if (recentInfo.getMetatag().equals("club"))
                item = findClubItem(Integer.parseInt(recentInfo.getNumericSessionId()));
            // Unknown metatags and unresolved ids both leave item null, and those entries are
            // dropped.
            if (item != null)
                this.m_hostList.add(item);
        }
    }

    /**
     * Both the name and the keyword are lowercased before the contains() check, so "ann" and
     * "Ann" both match "Joanna".
     */
    @Override
    public final void performFilter(String keyword)
    {
        super.performFilter(keyword);
        List recentList = RecentChatManager.getInstance().getRecentList();
        // This early return comes before the NoResultSelectionItem fallback, so an empty recent
        // list adds no placeholder row.
        if ((recentList == null) || (recentList.isEmpty()))
            return;
        Iterator iterator = recentList.iterator();
        while (iterator.hasNext())
        {
            BBRecentInfo recentInfo = (BBRecentInfo)iterator.next();
            String displayName = null;
            // The name comes from user info for chats, from the discussion for discussions, and
            // from a new BTClubInfo built from the id for clubs.
            if (recentInfo.getMetatag().equals("chat"))
            {
                int userId = Integer.parseInt(recentInfo.getNumericSessionId());
                displayName = UserInfoManager.getInstance().getUserInfo(userId).getDisplayName();
            }
            if (recentInfo.getMetatag().equals("discussion"))
            {
                long discussionId = Long.parseLong(recentInfo.getNumericSessionId());
                displayName = DiscussionManager.getInstance().getDiscussion(discussionId).getName();
            }
            if (recentInfo.getMetatag().equals("club"))
                displayName = new BTClubInfo(Integer.valueOf(recentInfo.getNumericSessionId()).intValue()).getName();
            SelectionItemBase item = null;
            // Entries with a null or empty name never match, even for an empty keyword. For
            // example, keyword "Te" and name "Team A" give "team a".contains("te"), which is true,
            // so the row is resolved through the same find helpers that reset uses.
            if (!TextUtils.isEmpty(displayName))
            {
                boolean matches = displayName.toLowerCase().contains(keyword.toLowerCase());
                if ((recentInfo.getMetatag().equals("chat")) && (matches))
                    item = findChatItem(Integer.parseInt(recentInfo.getNumericSessionId()));
                if ((recentInfo.getMetatag().equals("discussion")) && (matches))
                    item = findDiscussionItem(Long.parseLong(recentInfo.getNumericSessionId()));
                if ((recentInfo.getMetatag().equals("club")) && (matches))
                    item = findClubItem(Integer.parseInt(recentInfo.getNumericSessionId()));
            }
            if (item != null)
                this.m_hostList.add(item);
        }
        // When nothing matched, a single NoResultSelectionItem becomes the only row.
        if (this.m_hostList.size() == 0)
            this.m_hostList.add(new NoResultSelectionItem());
    }

    private static SelectionItemBase findChatItem(int userId)
    {
        ChatSelectionItem chatItem;
        // A recent chat with a user who is no longer a buddy yields null and is left out.
        if (!BuddyManager.getInstance().isBuddy(userId))
            chatItem = null;
        else {
            BuddyItem buddyItem = new BuddyItem(BuddyManager.getInstance().getBuddy(userId));
            chatItem = new ChatSelectionItem();
            chatItem.setData(buddyItem);
        }
        return chatItem;
    }

    private static SelectionItemBase findDiscussionItem(long discussionId)
    {
        DiscussionSelectionItem discussionItem;
        // Once hasDiscussion confirms the id, the group item is built from GroupChatInfo.forId
        // using the id alone.
        if (!DiscussionManager.getInstance().hasDiscussion(Long.valueOf(discussionId)))
            discussionItem = null;
        else {
            GroupContactItem groupItem = new GroupContactItem(GroupChatInfo.forId(discussionId));
            discussionItem = new DiscussionSelectionItem();
            discussionItem.setData(groupItem);
        }
        return discussionItem;
    }

    private static SelectionItemBase findClubItem(int clubId)
    {
        ClubSelectionItem clubItem;
        // Two BTClubInfo instances are built for the same id: one for the membership check and one
        // wrapped in the contact item.
        if (!new BTClubInfo(clubId).isMemberMe())
            clubItem = null;
        else {
            ClubContactItem clubContactItem = new ClubContactItem(new BTClubInfo(clubId));
            clubItem = new ClubSelectionItem();
            clubItem.setData(clubContactItem);
        }
        return clubItem;
    }
}
