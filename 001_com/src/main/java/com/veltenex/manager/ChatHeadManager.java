/*
 * Sends commands to the chat-head service through explicit intents and prepares new-message chat
 * heads for buddy, group and club chats. Each notify method looks up an unread count, then has
 * AvatarCache load the avatar into a target that passes picture, count and id on to the service.
 * chatHeadShown is a static switch: showChatHead acts only while it is true, and
 * setChatHeadShown(false) stops the service outright.
 */
package com.veltenex.manager;

import android.content.Intent;

import com.veltenex.app.AppContext;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.discussion.GroupChatInfo;
import com.veltenex.chat.ChatKeyHolder;
import com.veltenex.chat.ChatStore;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.log.Logger;
import com.veltenex.manager.account.BuddyManager;

public class ChatHeadManager {
    private final static String TAG = ChatHeadManager.class.getSimpleName();
    private static boolean chatHeadShown = false;
    /** The latest chat head's avatar load target; Picasso holds it only weakly. */
    private static com.squareup.picasso.Target chatHeadTarget;

    public static void notifyGroupChat(ChatKeyHolder chatKeyHolder,
                                       boolean isBackground) {
        String key = chatKeyHolder.getKey();
        GroupChatInfo chatInfo = ChatStore.getInstance().getChatInfo(key);
        long roomId = chatInfo.getId();

        // Closed discussions get no chat head.
        if(DiscussionManager.getInstance().getDiscussion(roomId).isClosed()) {
            return;
        }
        // Group counts are keyed by "group." plus the chat id, which is also the room id handed to
        // the target.
        int unreadCount = UnreadCountManager.getInstance().getUnreadCount("group." + chatInfo.getId());
        // Unlike the other notify methods this one uses shareAvatar, keyed by the room id.
        AvatarCache.getInstance().shareAvatar(String.valueOf(roomId), chatHeadTarget = new ChatHeadGroupTarget(roomId, unreadCount, isBackground));
    }

    public static void notifyClubChat(ChatKeyHolder chatKeyHolder, long clubId, boolean isBackground) {
        String key = chatKeyHolder.getKey();
        GroupChatInfo chatInfo = ChatStore.getInstance().getChatInfo(key);

        // Club counts use the "club." prefix; the avatar is loaded by clubId while the target
        // carries the room id and sends type 4.
        int unreadCount = UnreadCountManager.getInstance().getUnreadCount("club." + chatInfo.getId());
        long roomId = chatInfo.getId();

        AvatarCache.getInstance().loadInto(String.valueOf(clubId), chatHeadTarget = new ChatHeadBuddyTarget(roomId, unreadCount, isBackground));
    }

    public static void notifyBuddyChat(BBBuddyChat chat, boolean isBackground) {
        BBBuddyIdInfo buddyInfo = BuddyManager.getInstance().getBuddy(chat.getUserId());
        // Unknown buddies and buddies whose option is not 0 are skipped.
        if(buddyInfo == null || buddyInfo.getOption() != 0) {
            return;
        }
        // The sender id, not chat.getUserId(), is used for the unread lookup and sent to the
        // service.
        int fromId = chat.getFromId();
        long avatar = chat.getUserInfo().getAvatar();
        int unreadCount = UnreadCountManager.getInstance().getUnreadCountByUser(fromId);

        AvatarCache.getInstance().loadInto(String.valueOf(avatar), chatHeadTarget = new ChatHeadTarget(fromId, unreadCount, isBackground));
    }

    public static void hideChatHead() {
        Intent intent = new Intent();
        intent.setAction("com.zalsabex.chathead.service");
        intent.putExtra("cmd", "cmd_hide_chathead");
        intent.setClassName(AppContext.getContext(), "com.zalsabex.chathead.ChatHeadService");
        AppContext.getContext().startService(intent);
    }

    public static void showChatHead() {
        // Does nothing while chatHeadShown is false, so callers such as AppStateManager can call
        // it without checking.
        if (chatHeadShown) {
            Intent intent = new Intent();
            intent.setAction("com.zalsabex.chathead.service");
            intent.putExtra("cmd", "cmd_show_chathead");
            intent.setClassName(AppContext.getContext(), "com.zalsabex.chathead.ChatHeadService");
            AppContext.getContext().startService(intent);
        }
    }

    public static boolean isChatHeadShown() {
        return chatHeadShown;
    }

    public static void setChatHeadShown(boolean shown) {
        ChatHeadManager.chatHeadShown = shown;

        // Turning it on sends the show command; turning it off stops the service instead of
        // sending the hide command.
        if (shown) {
            // show chat head service
            showChatHead();
        } else {
            // hide chat head service
            Intent intent = new Intent();
            intent.setAction("com.zalsabex.chathead.service");
            intent.setClassName(AppContext.getContext(), "com.zalsabex.chathead.ChatHeadService");
            AppContext.getContext().stopService(intent);
        }
    }

    public static void deleteChatHeadMessage(long userId) {
        Intent intent = new Intent();

        intent.setAction("com.zalsabex.chathead.service");
        intent.putExtra("cmd", "cmd_delete_msg");
        intent.putExtra("userId", userId);
        intent.setClassName(AppContext.getContext(), "com.zalsabex.chathead.ChatHeadService");
        AppContext.getContext().startService(intent);
    }

    /**
     * Leaves chatHeadShown unchanged, so a later showChatHead starts the service again while the
     * flag is true.
     */
    public static void destroyChatHead() {
        Logger.warn("com.zalsabex.chathead.service");
        Intent intent = new Intent();
        intent.setAction("com.zalsabex.chathead.service");
        intent.setClassName(AppContext.getContext(), "com.zalsabex.chathead.ChatHeadService");
        AppContext.getContext().stopService(intent);
    }
}
