/*
 * Singleton ChatSendHandler for discussion chats. Every send path first checks DiscussionManager
 * membership: a non-member's chat is saved with state 3 and added to ChatStore, with nothing
 * uploaded. A member's chat is saved and stored, then any media is uploaded on LoopDispatcher, and
 * the chat is pushed to ChatDataManager by msg id once the upload succeeds. Failed uploads are
 * retried every retryDelayMs for as long as isWithinTimeWindow holds, and that check itself marks
 * an expired chat failed. handleMessageArrival chooses between an in-chat sound, a system
 * notification and a chat-head update.
 */
package com.veltenex.chat;

import android.text.TextUtils;

import com.zalsabex.resource.RawRes;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.discussion.GroupChatInfo;
import com.veltenex.chat.ChatItem;
import com.veltenex.chat.ChatKeyHolder;
import com.veltenex.conversation.ChatSendHandler;
import com.veltenex.chat.ChatStore;
import com.veltenex.discussion.ChatDataManager;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.discussion.FailedChatQueue;
import com.veltenex.loop.LoopDispatcher;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.log.SoundPlayer;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.AppStateManager;
import com.veltenex.manager.ChatHeadManager;
import com.veltenex.manager.ChatMessageParser;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.NotificationHelper;
import com.veltenex.manager.NotificationSettings;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.VoiceNoteManager;
import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.manager.file.FileTransferManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.orm.main.UserDatabase;

import java.io.IOException;

public class DiscussionChatManager implements ChatSendHandler {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile DiscussionChatManager instance;
    /**
     * Static and shared by all retry paths. With 5000 ms, a chat stamped at the current time is
     * retried about every five seconds until it is 600 seconds old.
     */
    static int retryDelayMs = 5000;
    private boolean started = false;

    /**
     * Uploads the thumbnail first, reading its bytes from the path StoragePaths derives from
     * thumbPath and uploading them under thumbPath. With fullUpload it then chains into
     * uploadFullImage; without it, the chat is pushed once the thumbnail is up.
     */
    private void uploadImageMessage(final BBDiscussionChat chat, final String thumbPath, final String fullPath, final boolean fullUpload) {
        // An empty thumbPath or fullPath returns without a retry or a state change; an expired
        // chat has already been marked by isWithinTimeWindow.
        if (isWithinTimeWindow(chat) && !TextUtils.isEmpty(thumbPath) && !TextUtils.isEmpty(fullPath)) {
            try {
                byte[] imageBuf = FileSystemManager.getInstance().readBytes(StoragePaths.getInstance().getThumbPath(thumbPath));
                if (FileTransferManager.getInstance().uploadSync(thumbPath, imageBuf)) {
                    Logger.debug("Upload thumb succeed: " + thumbPath);
                    // With fullUpload, the push waits until uploadFullImage succeeds.
                    if (fullUpload) {
                        uploadFullImage(chat, fullPath);
                        return;
                    } else {
                        ChatDataManager.getInstance().push(chat.getMsgid(), chat);
                        return;
                    }
                } else if (isWithinTimeWindow(chat)) {
                    LoopDispatcher.getInstance().postDelayed(() -> uploadImageMessage(chat, thumbPath, fullPath, fullUpload), retryDelayMs);
                }
            } catch (Exception e) {
                Logger.error(e);
                if (isWithinTimeWindow(chat)) {
                    LoopDispatcher.getInstance().postDelayed(() -> uploadImageMessage(chat, thumbPath, fullPath, fullUpload), retryDelayMs);
                }
            }
        }
    }

    private DiscussionChatManager() {
    }

    public static DiscussionChatManager getInstance() {
        if (instance == null) {
            synchronized (DiscussionChatManager.class) {
                if (instance == null) {
                    instance = new DiscussionChatManager();
                }
            }
        }
        return instance;
    }

    public final void handleMessageArrival(ChatKeyHolder chatKey) {
        // Starts true and is cleared only when the stored info is neither in silent mode nor
        // muted.
        boolean isMute = true;
        // Chats whose key is in ChatStore are shown through "discussion_msg_show" and may play a
        // sound. Other chats go down the notification path.
        if (ChatStore.getInstance().contains(chatKey.getKey())) {
            EventBus2.getNetworkBus().postEvent("discussion_msg_show", new BusEvent(chatKey));
            GroupChatInfo info = ChatStore.getInstance().get(chatKey.getKey());
            if (!info.isInSilentMode() && !info.isMuted()) {
                isMute = false;
            }
            // No sound for metatags starting with "v1.text.u" or "update", when muted, for user id
            // 0, or for the user's own messages.
            if (!chatKey.getMetaTag().startsWith("v1.text.u") && !chatKey.getMetaTag().startsWith("update") && !isMute && chatKey.getUserId() != 0 && !MyInfoManager.getInstance().isMe(chatKey.getUserId())) {
                SoundPlayer.playRingtone(RawRes.message_inside);
            }
        } else {
            // Passes only for a nonzero sender that is not the user, while the kill is scheduled,
            // and with a metatag that does not start with "update" unless it starts with
            // "update_topic". For example, "update_topic" passes but "update_name" does not.
            if (!(chatKey.getUserId() == 0 || MyInfoManager.getInstance().isMe(chatKey.getUserId()) || ((chatKey.getMetaTag().startsWith("update") && !chatKey.getMetaTag().startsWith("update_topic")) || !AppStateManager.getInstance().isKillScheduled()))) {
                if (!ChatHeadManager.isChatHeadShown() || !AppStateManager.getInstance().isInForeground()) {
                    // The "notification" setting defaults to true. Metatags starting with
                    // "update_topic" pass the check above but get no system notification here.
                    if (NotificationSettings.getInstance()._getBoolean("notification", true) && !MyInfoManager.getInstance().isMe(chatKey.getUserId()) && !chatKey.getMetaTag().startsWith("update_topic")) {
                        // Vote metatags get a vote notification. Other non-update chats get a chat
                        // notification unless the discussion is disbanded.
                        if (chatKey.getMetaTag().startsWith("vote") || chatKey.getMetaTag().startsWith("vote_update")) {
                            NotificationHelper.getInstance().notifyDiscussionVote((BBDiscussionChat) chatKey.getItem());
                        } else if (!chatKey.getMetaTag().startsWith("update")) {
                            long id = chatKey.getId();
                            if (!DiscussionManager.getInstance().getDiscussion(id).isDisbanded()) {
                                NotificationHelper.getInstance().notifyDiscussionChat((BBDiscussionChat) chatKey.getItem());
                            }
                        }
                    }
                    // In the background with a chat head shown, the chat head is updated with true
                    // in addition to any system notification.
                    if (ChatHeadManager.isChatHeadShown() && !AppStateManager.getInstance().isInForeground()) {
                        ChatHeadManager.notifyGroupChat(chatKey, true);
                    }
                } else {
                    // A chat head shown while in the foreground gets the chat with false, and no
                    // system notification is posted.
                    ChatHeadManager.notifyGroupChat(chatKey, false);
                }
            }
            // Posted with a null event for every chat outside ChatStore, whether or not anything
            // was notified.
            EventBus2.getNetworkBus().postEvent("grp_msg_arrival", (BusEvent) null);
        }
    }

    /**
     * Members' chats branch on metatag. An exact "screenshot" is only pushed, not saved or
     * announced. "vn" is saved and stored, then waits for the voice note before the push and the
     * arrival handling. Anything else is saved, stored, pushed and handled as an arrival at once.
     */
    public final void saveChatMessage(BBDiscussionChat chat) {
        if (DiscussionManager.getInstance().isJoined(Long.valueOf(chat.getDiscussionid()))) {
            if ("screenshot".equals(chat.getMetatag())) {
                ChatDataManager.getInstance().push(chat.getMsgid(), chat);
                return;
            }
            UserDatabase.getDiscussionChatDao().save(chat);
            ChatStore.getInstance().getOrCreate(chat.getDiscussionid()).addChat(new ChatItem(chat));
            if ("vn".equals(chat.getMetatag())) {
                uploadThumbnail(ChatMessageParser.parseVoiceUrl(chat.getContent()), chat);
                return;
            } else {
                ChatDataManager.getInstance().push(chat.getMsgid(), chat);
                getInstance().handleMessageArrival(new ChatItem(chat));
                return;
            }
        }
        // Reached only for a discussion the user has not joined.
        chat.setState(3);
        UserDatabase.getDiscussionChatDao().save(chat);
        ChatStore.getInstance().getOrCreate(chat.getDiscussionid()).addChat(new ChatItem(chat));
    }

    /**
     * Loads the voice note for key. The first callback retries the whole call on LoopScheduler
     * after retryDelayMs while within the window. The second callback posts the push and the
     * arrival handling to LoopScheduler.
     */
    private void uploadThumbnail(final String key, final BBDiscussionChat chat) {
        if (isWithinTimeWindow(chat)) {
            VoiceNoteManager.getInstance().loadVoiceNote(key, (Runnable) () -> {
                if (isWithinTimeWindow(chat)) {
                    LoopScheduler.getInstance().postDelayed(() -> uploadThumbnail(key, chat), retryDelayMs);
                }
            }, () -> LoopScheduler.getInstance().post(() -> {
                ChatDataManager.getInstance().push(chat.getMsgid(), chat);
                getInstance().handleMessageArrival(new ChatItem(chat));
            }), null);
        }
    }

    /**
     * The content string is used as the image key for uploadFullImage, and any exception from that
     * call is logged.
     */
    public final void sendGameMessage(BBDiscussionChat chat, final String content) {
        if (!DiscussionManager.getInstance().isJoined(Long.valueOf(chat.getDiscussionid()))) {
            chat.setState(3);
            UserDatabase.getDiscussionChatDao().save(chat);
            ChatStore.getInstance().getOrCreate(chat.getDiscussionid()).addChat(new ChatItem(chat));
            return;
        }
        final BBDiscussionChat saveChat = chat;
        UserDatabase.getDiscussionChatDao().save(saveChat);
        ChatStore.getInstance().getOrCreate(saveChat.getDiscussionid()).addChat(new ChatItem(saveChat));
        final String finalContent = content;
        LoopDispatcher.getInstance().post(() -> {
            try {
                uploadFullImage(saveChat, finalContent);
            } catch (Exception e) {
                Logger.error(e);
            }
        });
    }

    public static void markChatFailed(BBDiscussionChat chat) {
        // Chats in state 1 or 2 are left alone. Any other state, such as 4, becomes 3, is saved
        // and is queued as failed.
        if (!(chat.getState() == 1 || chat.getState() == 2)) {
            chat.setState(3);
            UserDatabase.getDiscussionChatDao().save(chat);
            FailedChatQueue.getInstance().getQueue().enqueue(new ChatItem(chat));
        }
    }

    public final void start() {
        if (!this.started) {
            this.started = true;
        }
    }

    /**
     * Uploads the bytes stored at the image path derived from key, under that key, and pushes the
     * chat on success. A false result or an exception reschedules the same call while within the
     * window.
     */
    final void uploadFullImage(final BBDiscussionChat chat, final String key) {
        if (isWithinTimeWindow(chat)) {
            String filePath = StoragePaths.getInstance().getImagePath(key);
            try {
                byte[] imageBuf = FileSystemManager.getInstance().readBytes(filePath);
                if (FileTransferManager.getInstance().uploadSync(key, imageBuf)) {
                    Logger.debug("Upload full image succeed=" + key);
                    ChatDataManager.getInstance().push(chat.getMsgid(), chat);
                } else if (isWithinTimeWindow(chat)) {
                    LoopDispatcher.getInstance().postDelayed(() -> uploadFullImage(chat, key), retryDelayMs);
                }
            } catch (Exception e) {
                Logger.error(e);
                if (isWithinTimeWindow(chat)) {
                    LoopDispatcher.getInstance().postDelayed(() -> uploadFullImage(chat, key), retryDelayMs);
                }
            }
        }
    }

    public final void sendImageMessage(BBDiscussionChat chat, final String fullPath, final String thumbPath, final boolean fullUpload) {
        if (!DiscussionManager.getInstance().isJoined(Long.valueOf(chat.getDiscussionid()))) {
            chat.setState(3);
            UserDatabase.getDiscussionChatDao().save(chat);
            ChatStore.getInstance().getOrCreate(chat.getDiscussionid()).addChat(new ChatItem(chat));
            return;
        }
        final BBDiscussionChat saveChat = chat;
        UserDatabase.getDiscussionChatDao().save(saveChat);
        ChatStore.getInstance().getOrCreate(saveChat.getDiscussionid()).addChat(new ChatItem(saveChat));
        // The lambda passes thumbPath before fullPath to match uploadImageMessage's parameter
        // order.
        LoopDispatcher.getInstance().post(() -> uploadImageMessage(saveChat, thumbPath, fullPath, fullUpload));
    }

    /**
     * The same as sendImageMessage but always with fullUpload true, and with exceptions logged.
     */
    public final void sendGameImage(BBDiscussionChat chat, final String fullPath, final String thumbPath) {
        if (!DiscussionManager.getInstance().isJoined(Long.valueOf(chat.getDiscussionid()))) {
            chat.setState(3);
            UserDatabase.getDiscussionChatDao().save(chat);
            ChatStore.getInstance().getOrCreate(chat.getDiscussionid()).addChat(new ChatItem(chat));
            return;
        }
        final BBDiscussionChat saveChat = chat;
        UserDatabase.getDiscussionChatDao().save(saveChat);
        ChatStore.getInstance().getOrCreate(saveChat.getDiscussionid()).addChat(new ChatItem(saveChat));
        LoopDispatcher.getInstance().post(() -> {
            try {
                uploadImageMessage(saveChat, thumbPath, fullPath, true);
            } catch (Exception e) {
                Logger.error(e);
            }
        });
    }

    /**
     * Each ChatSendHandler override casts the key's item to BBDiscussionChat and delegates.
     * sendImage takes the boolean first and reorders the arguments for sendImageMessage.
     */
    @Override
    public void sendChat(ChatKeyHolder chatKey) {
        saveChatMessage((BBDiscussionChat) chatKey.getItem());
    }

    @Override
    public void sendGameMessageItem(ChatKeyHolder chatKey, String content) {
        sendGameMessage((BBDiscussionChat) chatKey.getItem(), content);
    }

    @Override
    public void sendGameImageItem(ChatKeyHolder chatKey, String fullPath, String thumbPath) {
        sendGameImage((BBDiscussionChat) chatKey.getItem(), fullPath, thumbPath);
    }

    @Override
    public void sendImage(boolean fullUpload, ChatKeyHolder chatKey, String fullPath, String thumbPath) {
        sendImageMessage((BBDiscussionChat) chatKey.getItem(), fullPath, thumbPath, fullUpload);
    }

    // A chat more than 600 seconds away from the current time is marked as failed.
    final boolean isWithinTimeWindow(BBDiscussionChat chat) {
        if (chat == null) {
            return false;
        }
        // The difference is absolute, so future timestamps count too. For example, with now at
        // 1700 and a timestamp of 1000 the difference is 700, which exceeds 600, so the chat is
        // marked and false is returned.
        if (Math.abs(TimeUtils.currentUnixSeconds() - chat.getTimestamp()) <= 600L) {
            return true;
        }
        // Each call that finds the chat outside the window saves state 4 and enqueues a new
        // ChatItem.
        chat.setState(4);
        UserDatabase.getDiscussionChatDao().save(chat);
        FailedChatQueue.getInstance().getQueue().enqueue(new ChatItem(chat));
        return false;
    }
}
