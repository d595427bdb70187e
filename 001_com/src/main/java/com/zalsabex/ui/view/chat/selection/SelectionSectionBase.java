package com.zalsabex.ui.view.chat.selection;

import com.zalsabex.ui.view.chat.selection.cell.DiscussionCell;
import com.zalsabex.ui.view.chat.selection.cell.SelectionCell;
import com.veltenex.discussion.GroupChatInfo;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.ui.base.BaseDataAdapter;

/**
 * Rows of the chat-selection list; subclasses fill them in reset().
 */
public abstract class SelectionSectionBase extends BaseDataAdapter<SelectionCell> {

    /**
     * Returns null unless DiscussionManager holds the discussion.
     */
    protected final DiscussionCell createDiscussionCell(long discussionId) {
        if (!DiscussionManager.getInstance().hasDiscussion(Long.valueOf(discussionId))) {
            return null;
        }
        return new DiscussionCell(GroupChatInfo.forId(discussionId));
    }
}
