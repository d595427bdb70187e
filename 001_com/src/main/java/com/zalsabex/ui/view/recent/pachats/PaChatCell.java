/*
 * Public account version of the recent chat row. Clicking it opens a public account chat by the
 * parsed buddy id. Binding paints the avatar, name, last message title, time, the current unread
 * count and the pinned or normal background.
 */
package com.zalsabex.ui.view.recent.pachats;

import android.content.Context;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.recent.cell.BTRecentChatCellHost;
import com.zalsabex.ui.view.recent.cell.BTRecentChatCellHost.BTRecentBuddyItemUIView;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.UnreadCountManager;

final class PaChatCell extends BTRecentChatCellHost {

    final PaChatCellSection owner;

    PaChatCell(PaChatCellSection owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(Context context) {
        // Integer.parseInt throws NumberFormatException when the numeric session id does not fit
        // an int.
        Integer buddyId = Integer.parseInt(m_data.getNumericSessionId());
        BTChatActivity.startPublicAccountChat(context, buddyId);
    }

    @Override
    public final void bindItemView(BTRecentBuddyItemUIView view) {
        // Views recycled for another session since they were tagged are skipped, so this row's
        // data never overwrites a newer one.
        if (view.getTag() == null || !view.getTag().equals(this.sessionKey)) {
            return;
        }

        // Set avatar
        view.setPaAvatar(this.contactInfo.getAvatar());

        // -1 is passed for every public account row, whatever its mute state.
        view.setMutedIcon(-1);
        view.setName(this.contactInfo.getDisplayName());
        view.setSignature(m_data.getTitle());
        view.setTimeLabel(this.timeLabel);
        // The unread count is read from the manager at bind time, not cached.
        view.setBadgeCount(UnreadCountManager.getInstance().getUnreadCount(
                this.sessionKey));

        // Set chat stick
        if (this.alwaysOnTop) {
            view.setBackgroundDrawable(ResourceUtil
                    .getDrawable(R.drawable.zalsabex_chat_always_on_top_background));
        } else {
            view.setBackgroundDrawable(ResourceUtil
                    .getDrawable(R.drawable.zalsabex_list_recent_cell_bg));
        }
    }

}
