/*
 * Handles a newly arrived chat on the main thread. It removes the owner's reminder cell for every
 * event. For a chat with the owner's buddy, it builds a cell from the chat's metatag. It then
 * either posts an in-app notice or scrolls to the bottom, and reloads the cells. A received text
 * of type 0 also has its sub-metatag posted to the read notifier.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.text.TextUtils;
import android.util.Pair;

import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyHost;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.Logger;
import com.veltenex.manager.ActiveIdHolder;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

class ChatArrivalHandler extends MainThreadListener {

    final BuddyChatViewHost owner;

    /* package */ChatArrivalHandler(BuddyChatViewHost buddyChatViewHost) {
        super();
        owner = buddyChatViewHost;
    }

    @Override
    public void onEvent(BusEvent event) {
        // Nothing happens for a null event or before the owner's listView exists.
        if (event == null || owner.listView == null) {
            return;
        }

        Logger.d("onChatArrival in chat=============");

        // This runs before the buddy check, so the reminder goes away even for chats of other
        // buddies.
        owner.removeReminderCell();

        final BBBuddyChat buddyChat = (BBBuddyChat) event.data;
        if (owner.buddyId == buddyChat.getUserId()) {
            String metatag = buddyChat.getMetatag();
            BBChatBuddyHost cell = BuddyChatCellFactory.getInstance().createCell(metatag, buddyChat);

            // Scrolled up means the last visible row sits more than one row above the final
            // adapter row: with 20 rows, position 17 gives 17 < 18, true.
            boolean skippedScroll = owner.listView.getLastVisiblePosition() < (owner.listView.getAdapter().getCount() - 2);
            // When scrolled up, the sender's name and the cell text are posted as a notice instead
            // of scrolling. A fromId of 0 falls through to the scroll check.
            if (skippedScroll && buddyChat.getFromId() != 0) {
                BBUserInfo user = UserInfoManager.getInstance().getUserInfo(buddyChat.getFromId());
                Pair<String, String> data = new Pair<String, String>(user.getDisplayName(), cell.getText());
                ChatManagerHolder.getInstance().getNotifier().post(data);
            } else if (ActiveIdHolder.getInstance().matches(owner.buddyId)) {
                owner.scrollToBottom();
            }

            owner.reloadChatCells();

            // Only a "text.r" chat of type 0 with a non-empty sub-metatag reaches the read
            // notifier.
            if ("text.r".equals(metatag) && buddyChat.getType() == (byte) 0) {
                String subMetaTag = buddyChat.getSubMetaTag();
                if (!TextUtils.isEmpty(subMetaTag)) {
                    ManagerHub.getInstance().chatReadNotifier().post(subMetaTag);
                }
            }
        }
    }
}
