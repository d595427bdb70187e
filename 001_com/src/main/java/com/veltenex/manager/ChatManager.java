/*
 * Keeps the chat state for the signed-in user as a lazily created singleton: one
 * ChatHistoryManager per peer user id, created on first use, plus one shared GameMessageBuffer.
 * saveChatMessage routes each chat either straight to the buddy-chat table or into the peer's
 * history, and the local and system message builders then post the chat on the network bus. The
 * instance registers itself with LogoutManager in its constructor, and logout() drops both
 * in-memory structures, so later calls rebuild them empty. Database-wide cleanup and the resending
 * of pending messages work directly on the ORM tables.
 */
package com.veltenex.manager;

import LocalApp.AuthCache.LocalChatUpdateMsgInfo;
import LocalApp.AuthCache.LocalChatUpdateMsgInfo$Builder;
import LocalApp.AuthCache.LocalGameFormattedRawInfo;
import LocalApp.AuthCache.LocalGameImageRawInfo;

import android.os.Bundle;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat.ChatSender;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.manager.event.StickerSender;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.orm.main.BuddyChatDao;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.orm.main.DiscussionChatDao;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public final class ChatManager implements LogoutListener
{

    /**
     * Per-peer histories keyed by user id. getOrCreateChatList adds entries, even from read-only
     * calls, and they are removed only when clearAllChats or logout() clears the whole map.
     */
    private HashMap<Integer, ChatHistoryManager> chatListMap = new HashMap<Integer, ChatHistoryManager>();
    /**
     * getChatStore creates this on demand and logout() resets it to null, so code that reads the
     * field directly, as flushChatStore does, must handle null.
     */
    private GameMessageBuffer chatStore;

    // =================================Basics=====================================
    // this is to make it singleton... (or static)
    public static ChatManager getInstance()
    {
        if (instance == null)
        {
            instance = new ChatManager();
        }
        return instance;
    }

    private static ChatManager instance = null;

    private ChatManager()
    {
        // Registered as a LogoutListener so that logout() can clear the cached histories and
        // store.
        LogoutManager.getInstance().register(this);
    }

    /**
     * Orders chats by ascending timestamp, with equal timestamps comparing as 0.
     * resendPendingMessages uses it so that older pending messages are retried first.
     */
    Comparator<BBBuddyChat> timestampComparator = new Comparator<BBBuddyChat>()
    {
        @Override
        public final int compare(BBBuddyChat arg0, BBBuddyChat arg1)
        {
            return arg0.getTimestamp() < arg1.getTimestamp() ? -1 : arg0.getTimestamp() > arg1.getTimestamp() ? 1 : 0;
        }
    };

    // ===============================Helper
    // Functions==========================================

    private ChatHistoryManager getOrCreateChatList(int userId)
    {
        // A lookup miss creates and stores an empty history, so every later call for this user
        // reuses the same instance.
        ChatHistoryManager cl = chatListMap.get(userId);
        if (cl == null)
        {
            cl = new ChatHistoryManager(userId);
            chatListMap.put(userId, cl);
        }
        return cl;
    }

    private GameMessageBuffer getChatStore()
    {
        if (chatStore == null)
        {
            chatStore = new GameMessageBuffer();
        }
        return chatStore;
    }

    // ===============================Public
    // Functions==========================================
    public boolean hasChatForUser(int userId, int fromMsgId)
    {
        // Delegates to the history's loadOlderChats with fromMsgId and returns its boolean; the
        // history is created first if needed.
        ChatHistoryManager cl = getOrCreateChatList(userId);

        return cl.loadOlderChats(fromMsgId);
    }

    public List<ChatItem> getChats(int userId)
    {
        ChatHistoryManager cl = getOrCreateChatList(userId);

        return cl.getImageMessages();
    }

    public int getUnreadCount(int userId)
    {
        // The unread count is the int returned by the store's loadHistory for this user.
        return getChatStore().loadHistory(userId);
    }

    /* ===============================================Business Logics=============================================== */
    public boolean addChat(BBBuddyChat gameChat)
    {
        return getChatStore().addMessage(gameChat);
    }

    public BBBuddyChat getLatestChat()
    {
        BBBuddyChat latestChat = null;
        getChatStore();
        BuddyChatDao chatTable = UserDatabase.getBuddyChatDao();
        // Only element 0 of the returned list is used; a null or empty result makes this method
        // return null.
        List<BBBuddyChat> chatlist = chatTable.loadGameMessages(0L, 1L);
        if (chatlist != null && !chatlist.isEmpty())
        {
            latestChat = chatlist.get(0);
        }

        return latestChat;
    }

    public void saveChatMessage(int reciver_uid, BBBuddyChat chat)
    {
        // Game-message-center chats bypass the per-user history: they get the sender's user info
        // attached and are saved directly to the buddy-chat table.
        if (chat.isGameMessageCenterMessage())
        {
            getChatStore();
            chat.setUserInfo(UserInfoManager.getInstance().getUserInfo(chat.getFromId()));
            BuddyChatDao chatTable = UserDatabase.getBuddyChatDao();
            BBBuddyChat newChat = chatTable.save(chat);
            if (newChat.isGameMessageCenterMessage())
            {
                chatTable.save(newChat);
            }
        }
        else
        {
            ChatHistoryManager cl = getOrCreateChatList(reciver_uid);
            // The recipient's recent-chat entry is updated only when the history accepts the chat,
            // so a chat that addChat rejects leaves the recent list unchanged.
            if (cl.addChat(chat))
            {

                if (!chat.isGameMessageCenterMessage())
                {
                    RecentChatManager.getInstance().updateUserRecent(Integer.valueOf(reciver_uid), chat, true);
                }
            }
        }

    }

    public void addLocalChatMessage(int reciver_uid, String message, int genTime, boolean isdele)
    {
        LocalChatUpdateMsgInfo$Builder warpper = new LocalChatUpdateMsgInfo$Builder();
        warpper.GenerateTime(genTime);
        // The message text becomes the payload through getBytes(), which uses the platform default
        // charset, and is stored together with the generation time.
        warpper.Message(okio.ByteString.of(message.getBytes()));
        BBBuddyChat chat;
        // isdele decides the peer id passed to createInviteChat (0 when false, reciver_uid when
        // true) and, below, which bus event is posted.
        if (!isdele)
        {
            chat = ChatMessageCodec.createInviteChat(warpper.build(), 0);
        }
        else
        {
            chat = ChatMessageCodec.createInviteChat(warpper.build(), reciver_uid);
        }
        // The chat is saved before its event is posted, so either event name is sent only after
        // saveChatMessage returns.
        saveChatMessage(reciver_uid, chat);
        if (isdele)
        {
            BusEvent event = new BusEvent(chat);
            EventBus2.getNetworkBus().postEvent("chat_arrived", event);
        }
        else
        {
            BusEvent event = new BusEvent(chat);
            EventBus2.getNetworkBus().postEvent("local_chat_arrived", event);
        }
    }

    public void addSystemChatMessage(int reciver_id, int msgtype, boolean isdele)
    {
        addChatMessageByType(reciver_id, 0, msgtype, isdele);
    }

    public void addChatMessageByType(int reciver_uid, long matchid, int msgtype, boolean isdele)
    {
        BBBuddyChat chat;

        // Only types 5, 6, 7, 8, 9 and 16 build a chat. Each accepted type is built by
        // createVideoCallChat and saved the same way, and any other type returns before anything
        // is saved or posted.
        switch (msgtype)
        {
            case 5:
            {
                chat = ChatMessageCodec.createVideoCallChat(reciver_uid, matchid, msgtype, isdele);
                saveChatMessage(reciver_uid, chat);
                break;
            }

            case 6:
            case 16:
            {
                chat = ChatMessageCodec.createVideoCallChat(reciver_uid, matchid, msgtype, isdele);
                saveChatMessage(reciver_uid, chat);
                break;
            }

            case 7:
            {
                chat = ChatMessageCodec.createVideoCallChat(reciver_uid, matchid, msgtype, isdele);
                saveChatMessage(reciver_uid, chat);
                break;
            }

            case 8:
            {
                chat = ChatMessageCodec.createVideoCallChat(reciver_uid, matchid, msgtype, isdele);
                saveChatMessage(reciver_uid, chat);
                break;
            }

            case 9:
            {
                chat = ChatMessageCodec.createVideoCallChat(reciver_uid, matchid, msgtype, isdele);
                saveChatMessage(reciver_uid, chat);
                break;
            }

            default:
            {
                return;
            }
        }

        // Type 16, or type 7 with no match id, is posted as chat_arrived; every other accepted
        // type goes out as local_chat_arrived. For example, type 7 with matchid 0 (as
        // addSystemChatMessage passes) gives chat_arrived, while type 7 with matchid 42, or type
        // 5, gives local_chat_arrived.
        if (msgtype == 16 || (msgtype == 7 && matchid == 0))
        {
            BusEvent event = new BusEvent(chat);
            EventBus2.getNetworkBus().postEvent("chat_arrived", event);
        }
        else
        {
            BusEvent event = new BusEvent(chat);
            EventBus2.getNetworkBus().postEvent("local_chat_arrived", event);
        }
    }

    public static BBBuddyChat getChatById(long tag)
    {
        return UserDatabase.getBuddyChatDao().findById(tag);
    }

    public void requestUserInfoForChat(final int userId)
    {
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfoOrLoad(userId);
        // A missing entry or a version of 0 or less triggers requestUserInfo; the unread counter
        // is then bumped from its callback instead of here.
        if ((userInfo == null) || (userInfo.getVersion() <= 0))
        {
            UserInfoManager.getInstance().requestUserInfo(userId, new Runnable()
            {
                @Override
                public void run()
                {
                    BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfoOrLoad(userId);
                    // If the reloaded info is still missing or has version 0, the callback returns
                    // without touching any unread counter.
                    if (userInfo == null || userInfo.getVersion() == 0)
                    {
                        return;
                    }
                    // Service accounts are counted under the pa. prefix and all other users under
                    // buddy., for example pa.1234 or buddy.1234.
                    if (userInfo.isService())
                    {
                        UnreadCountManager.getInstance().incrementUnread("pa." + userId);
                    }
                    else
                    {
                        UnreadCountManager.getInstance().incrementUnread("buddy." + userId);
                    }
                }
            });

        }
        else
        {
            if (UserInfoManager.getInstance().getUserInfo(userId).isService())
            {
                UnreadCountManager.getInstance().incrementUnread("pa." + userId);
            }
            else
            {
                UnreadCountManager.getInstance().incrementUnread("buddy." + userId);
            }
        }
    }

    public static void clearGameCenterChats()
    {
        UnreadCountManager.getInstance().incrementUnread("game_center.");
    }

    public static void unsubscribeAllTopics()
    {
        UnreadCountManager.getInstance().removeGameCenterUnread();
    }

    public static void unsubscribeChatTopic(int tag)
    {
        // The result of getUserInfo(tag) is dereferenced directly, so the user's info must already
        // be available or this throws a NullPointerException.
        if (UserInfoManager.getInstance().getUserInfo(tag).isService())
        {
            UnreadCountManager.getInstance().removeUnread("pa." + tag);
        }
        else
        {
            UnreadCountManager.getInstance().removeUnread("buddy." + tag);
        }
    }

    public void clearChatStore()
    {
        getChatStore().clearAll();
    }

    public void clearUserChats(int uid)
    {
        // The unread counter is removed first; then the history for uid is fetched, created if
        // absent, and asked to delete that user's chats.
        if (UserInfoManager.getInstance().getUserInfo(uid).isService())
        {
            UnreadCountManager.getInstance().removeUnread("pa." + uid);
        }
        else
        {
            UnreadCountManager.getInstance().removeUnread("buddy." + uid);
        }
        getOrCreateChatList(uid).deleteChatsOfUser(uid);

    }

    public void clearAllChats()
    {
        BuddyChatDao chatTable = UserDatabase.getBuddyChatDao();
        // Each cleanup step has its own try block, so a failure while deleting buddy chats is
        // logged and the discussion, recent and per-user steps still run.
        try
        {
            Dao<BBBuddyChat, Long> dao = chatTable.getDao();
            // A delete builder with no where clause removes every row, and clearing the object
            // cache afterwards keeps ORMLite from handing back cached instances of the deleted
            // chats.
            dao.deleteBuilder().delete();
            dao.clearObjectCache();
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
        DiscussionChatDao dct = UserDatabase.getDiscussionChatDao();
        try
        {
            UpdateBuilder<BBDiscussionChat, Integer> builder = dct.getDao().updateBuilder();
            // Rows in the discussion table are not deleted; instead every row has its state column
            // set to 9.
            builder.updateColumnValue("state", 9);
            builder.update();
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
        // Remove all recent
        RecentChatManager.getInstance();

        for (BBRecentInfo rinfo : UserDatabase.getInstance().recentInfoDao.getAll())
        {
            RecentChatManager.removeRecent(rinfo);
        }

        StickerSender.getInstance().getSender().send(null);

        // The unread counters of every user with a cached history are removed before the map is
        // cleared, because the loop needs the map's keys.
        for (Integer uid : chatListMap.keySet())
        {
            unsubscribeChatTopic(uid);
        }
        chatListMap.clear();
    }

    public String getChatDraft(int userId)
    {
        ChatHistoryManager cl = getOrCreateChatList(userId);
        return cl.getDisplayName();
    }

    public List<ChatItem> getChatListForUser(int userId)
    {
        ChatHistoryManager cl = getOrCreateChatList(userId);
        List<ChatItem> list = new ArrayList<ChatItem>();
        // The result is a fresh ArrayList, so callers can modify it without changing the list that
        // getEntries returned.
        list.addAll(cl.getEntries());
        return list;
    }

    public List<ChatItem> getChatStoreList()
    {
        GameMessageBuffer store = getChatStore();
        List<ChatItem> list = new ArrayList<ChatItem>();
        list.addAll(store.getItems());
        return list;
    }

    public void markChatListRead(int userId)
    {
        // Uses a plain lookup instead of getOrCreateChatList, so a user with no cached history is
        // left alone.
        ChatHistoryManager cl = chatListMap.get(userId);
        if (cl != null)
        {
            cl.clearChats();
        }
    }

    @Override
    public void logout()
    {
        Logger.debug("Cleaning Out User Chats Completely");
        // Only in-memory state is dropped; chats stored in the database stay, and the next access
        // rebuilds an empty store and empty histories.
        try
        {
            chatListMap.clear();
            chatStore = null;
        }
        catch (Exception ioe)
        {
            Logger.error("Exception encountered while cleaning chats");
        }

    }

    public void flushChatStore()
    {
        // Reads the field directly, so a store that was never created, or that logout() reset, is
        // not built just to be released.
        if (chatStore != null)
        {
            chatStore.releaseItems();
        }
    }

    // Sends an image chat whose data has been prepared in the background
    void sendImageMessage(byte[] imageData, String imageKey, BBBuddyChat chat)
    {
        Logger.debug("send image message:%s", Long.valueOf(chat.getMsgid()).toString());
        // The media content is filled into the chat before it is handed to ChatSender, so the sent
        // chat carries the image data and key.
        ChatMessageCodec.fillMediaSendContent(imageData, imageKey, chat);
        ChatSender.getInstance().sendImage(true, chat.getUserId(), chat, true);
    }

    public void resendPendingMessages()
    {

        BuddyChatDao chtbl = UserDatabase.getBuddyChatDao();
        List<BBBuddyChat> chatList = chtbl.findPending();
        Collections.sort(chatList, timestampComparator);
        for (BBBuddyChat chat : chatList)
        {
            long currticks = TimeUtils.currentUnixSeconds();

            // A pending chat whose timestamp is more than 600 seconds away from now, in either
            // direction, is given state 3, saved and not resent. For example, timestamp 1000 at
            // time 1700 differs by 700 and is handled this way.
            if (Math.abs(currticks - chat.getTimestamp()) > 10 * 60)
            {
                chat.setState(3);
                chtbl.save(chat);
                continue;
            }

            if (chat.getState() == -1)
            {
                Logger.warn("This event is impossible to happen, trying to resend a message that has not been initialized properly");
                continue;
            }

            Logger.debug("Processing re-sending of msgId %s", chat.getMsgid());

            // The meta tag picks the send path. img chats are sent from a background ChatSendTask,
            // and game.image and game.formatted chats have their content parsed for URLs first.
            // Any other non-null tag goes through sendChat, and a null tag is only logged.
            if (chat.getMetatag() != null && chat.getMetatag().equals("img"))
            {
                BackgroundExecutor.getInstance().execute(new ChatSendTask(this, chat));
            }
            else if (chat.getMetatag() != null && chat.getMetatag().equals("game.image"))
            {
                LocalGameImageRawInfo info = ChatMessageCodec.parseGameImageInfo(chat.getContent());
                ChatSender.getInstance().sendGameImage(chat.getUserId(), chat, info.ThumbUrl, info.ImageUrl, true);
            }
            else if (chat.getMetatag() != null && chat.getMetatag().equals("game.formatted"))
            {
                LocalGameFormattedRawInfo info = ChatMessageCodec.parseGameFormattedInfo(chat.getContent());
                ChatSender.getInstance().sendGameFormatted(chat.getUserId(), chat, info.ThumbUrl, true);
            }
            else if (chat.getMetatag() != null)
            {
                ChatSender.getInstance().sendChat(chat.getUserId(), chat);
            }
            else
            {
                Logger.error("Invalid or null meta tag found %s", chat.getMetatag());
            }
        }
    }

    public static Bundle createUserBundle(int uid)
    {
        Bundle chat = new Bundle();
        // The user id is stored as a long. chat_type 4 is fixed here, while createChatBundle picks
        // 3 or 1 and createGroupBundle uses 2.
        chat.putLong("userid", uid);
        chat.putInt("chat_type", 4);
        return chat;
    }

    public static Bundle createChatBundle(long uid)
    {
        Bundle chat = new Bundle();
        chat.putLong("userid", uid);
        // uid is narrowed to int for the lookup, and the user info must be available because it is
        // dereferenced. Service accounts get chat_type 3 and all others 1.
        if (UserInfoManager.getInstance().getUserInfo((int) uid).isService())
        {
            chat.putInt("chat_type", 3);
        }
        else
        {
            chat.putInt("chat_type", 1);
        }

        return chat;
    }

    public static Bundle createGroupBundle(long uid)
    {
        Bundle chat = new Bundle();
        chat.putLong("userid", uid);
        chat.putInt("chat_type", 2);
        return chat;
    }

    public void removeChatMessage(long msgId, int sessionId)
    {
        // The message is removed first from the session's history, created if absent, and then
        // from ChatMessageQueue by the same id.
        getOrCreateChatList(sessionId).deleteChat(msgId);
        // remove msg from queue
        ChatMessageQueue.getInstance().removeMsg(msgId);
    }

}
