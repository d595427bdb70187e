/*
 * Sends outgoing chats of several kinds and reacts to incoming ones through one shared singleton.
 * Each public send method first checks that the recipient is a buddy or a service; otherwise the
 * chat gets state 3 and is stored but not queued. Sendable chats are stored through ChatManager
 * and then pushed to ChatMessageQueue, either directly or after an upload step posted to the
 * dispatcher loop, with thumbnail and full-image uploads chained through retry tasks. The voice,
 * image and full-image paths pass through isRecent, which fails a chat once its timestamp is more
 * than 600 seconds from now and so ends retry loops. registerListeners adds the bus listeners
 * built in the constructor.
 */
package com.veltenex.chat;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.data.ImageSendInfo;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.LoopDispatcher;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.ChatMessageQueue;
import com.veltenex.manager.NotificationHelper;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.VoiceNoteManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.manager.file.FileTransferManager;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.orm.main.UserDatabase;

import java.io.IOException;

public final class ChatSender {

    private static ChatSender instance;

    /**
     * Delay in milliseconds before a failed thumbnail or full-image upload is tried again; the
     * upload tasks in this package read it directly.
     */
    static int uploadTimeoutMs = 5000;

    /**
     * These three listeners are built once in the constructor and added to the network bus by
     * registerListeners.
     */
    private MainThreadListener chatArrivedListener;

    private MainThreadListener remoteAckListener;

    private MainThreadListener chatServerAckListener;

    /**
     * Guards registerListeners so that repeated calls add each listener only once.
     */
    private boolean registered;

    static {
        // The instance is created eagerly, so getInstance never returns null.
        instance = new ChatSender();
    }

    // Notifies about an arrived chat from a real user; unknown senders are looked up first.
    final void handleArrivedChat(BBBuddyChat chat) {
        // Service senders, vcall and screenshot metatags, and chats with fromId 0 produce no
        // notification.
        if (!chat.getUserInfo().isService() && !chat.getMetatag().startsWith("vcall")
                && !chat.getMetatag().startsWith("screenshot") && chat.getFromId() != 0) {
            // For a sender not yet known as a buddy, the notification is deferred to SaveChatTask,
            // which runs as the callback of the user-info request.
            if (BuddyManager.getInstance().getBuddy(chat.getUserId()) == null) {
                UserInfoManager.getInstance().requestUserInfo(chat.getUserId(), new SaveChatTask(this, chat));
            } else if (chat != null) {
                BBBuddyIdInfo info = BuddyManager.getInstance().getBuddy(chat.getUserId());
                // Known buddies are notified only when their option is 0.
                if (info != null && info.getOption() == 0) {
                    NotificationHelper.getInstance().notifyBuddyChat(chat);
                }
            }
        }
    }

    /**
     * Game-center messages clear all game-center chats. Other chats with a nonzero fromId, except
     * screenshots, trigger a user-info request for the sender. A null chat does nothing.
     */
    public static void markChatRead(BBBuddyChat chat) {
        if (chat != null) {
            if (chat.isGameMessageCenterMessage()) {
                ChatManager.getInstance().clearGameCenterChats();
            } else if (chat.getFromId() != 0) {
                if (!chat.getMetatag().startsWith("screenshot")) {
                    ChatManager.getInstance().requestUserInfoForChat(chat.getUserId());
                }
            }
        }
    }

    private ChatSender() {
        this.chatArrivedListener = new ChatArrivalHandler(this);
        this.remoteAckListener = new ChatUiRouter(this);
        this.chatServerAckListener = new ChatDisplayRouter(this);
        this.registered = false;
    }

    public static ChatSender getInstance() {
        return instance;
    }

    /**
     * Screenshot chats get the recipient's user info and are queued without being saved. Voice
     * notes are saved and go through sendVoice, which queues nothing for a stale chat. All other
     * chats are saved and then pushed, keyed by msgid.
     */
    public final void sendChat(int to, BBBuddyChat chat) {
        if (!BuddyManager.getInstance().isBuddy(to) && !BuddyManager.getInstance().isService(to)) {
            chat.setState(3);
            ChatManager.getInstance().saveChatMessage(to, chat);
        } else if ("screenshot".equals(chat.getMetatag())) {
            chat.setUserInfo(UserInfoManager.getInstance().getUserInfo(to));
            ChatMessageQueue.getInstance().push(chat.getMsgid(), chat);
        } else {
            ChatManager.getInstance().saveChatMessage(to, chat);
            if ("vn".equals(chat.getMetatag())) {
                // The voice note's id is parsed out of the message content.
                String voiceId = ChatMessageCodec.parseVoiceNoteName(chat.getContent());
                sendVoice(voiceId, chat);
            } else {
                ChatMessageQueue.getInstance().push(chat.getMsgid(), chat);
            }
        }
    }

    final void sendVoice(String voiceId, BBBuddyChat chat) {
        // A stale chat stops here, after isRecent has posted its failure task.
        if (isRecent(chat)) {
            Runnable onFailureDispatch = new ChatRetryTask(this, chat, voiceId);
            Runnable onSuccessDispatch = new ChatPushTask(this, chat);
            VoiceNoteManager.getInstance().loadVoiceNote(voiceId, onFailureDispatch, onSuccessDispatch, null);
        }
    }

    /**
     * Returns true when the chat timestamp is within 600 seconds of the current Unix time in
     * either direction. For example, a timestamp of 1000 passes at now 1500 but fails at now 1700,
     * a difference of 700. Each failing call also posts a ChatFailTask to the loop scheduler. A
     * null chat returns false and posts nothing.
     */
    final boolean isRecent(BBBuddyChat chat) {
        boolean isRecent = false;
        if (chat != null) {
            isRecent = Math.abs(TimeUtils.currentUnixSeconds() - chat.getTimestamp()) <= 600;
            if (!isRecent) {
                LoopScheduler.getInstance().post(new ChatFailTask(this, chat));
            }
        }
        return isRecent;
    }

    /**
     * Unlike sendChat, the non-buddy path also writes the chat to the chat DAO, and singleUpload
     * skips the ChatManager save on both paths. A stale chat is not saved here at all. Only the
     * "img" metatag starts ImageSendTask.
     */
    public final void sendImage(boolean bIsSendThubm, int to, BBBuddyChat chat, boolean singleUpload) {
        if (!BuddyManager.getInstance().isBuddy(to) && !BuddyManager.getInstance().isService(to)) {
            chat.setState(3);
            UserDatabase.getChatDao().saveChat(chat);
            if (!singleUpload) {
                ChatManager.getInstance().saveChatMessage(to, chat);
            }
        } else if (isRecent(chat)) {
            if (!singleUpload) {
                ChatManager.getInstance().saveChatMessage(to, chat);
            }
            String metaTag = chat.getMetatag();
            if (metaTag.equals("img")) {
                LoopDispatcher.getInstance().post(new ImageSendTask(this, chat, bIsSendThubm));
            }
        }
    }

    /**
     * Same shape as sendImage but without the recency check; only "game.formatted" chats start
     * MediaUploadTask with imageId.
     */
    public final void sendGameFormatted(int to, BBBuddyChat chat, String imageId, boolean singleUpload) {
        if (!BuddyManager.getInstance().isBuddy(to) && !BuddyManager.getInstance().isService(to)) {
            chat.setState(3);
            UserDatabase.getChatDao().saveChat(chat);
            if (!singleUpload) {
                ChatManager.getInstance().saveChatMessage(to, chat);
            }
        } else {
            if (!singleUpload) {
                ChatManager.getInstance().saveChatMessage(to, chat);
            }

            String metaTag = chat.getMetatag();
            if (metaTag.equals("game.formatted")) {
                LoopDispatcher.getInstance().post(new MediaUploadTask(this, imageId, chat));
            }
        }
    }

    /**
     * Always saves the chat. Only a buddy or service recipient with the "forum.share" metatag gets
     * user info attached and is pushed.
     */
    public static void sendForumShare(int to, BBBuddyChat chat, boolean singleUpload) {
        if (!BuddyManager.getInstance().isBuddy(to) && !BuddyManager.getInstance().isService(to)) {
            chat.setState(3);
            ChatManager.getInstance().saveChatMessage(to, chat);
        } else {
            ChatManager.getInstance().saveChatMessage(to, chat);
            String metaTag = chat.getMetatag();
            if (metaTag.equals("forum.share")) {
                chat.setUserInfo(UserInfoManager.getInstance().getUserInfo(to));
                ChatMessageQueue.getInstance().push(chat.getMsgid(), chat);
            }
        }
    }

    /**
     * When the read returns null, the upload is skipped and counted as success. On success the
     * chat is pushed, and an ImageSendInfo with size 100 by 100 and the chat's msgid goes to the
     * media queue.
     */
    final void uploadFullImage(BBBuddyChat chat, String oid) {
        if (isRecent(chat)) {
            String imgName = StoragePaths.getInstance().getImagePath(oid);
            try {
                byte[] data = FileSystemManager.getInstance().readBytes(imgName);
                boolean successfullyUploaded = true;
                if (data != null) {
                    successfullyUploaded = FileTransferManager.getInstance().uploadSync(oid, data);
                }

                if (successfullyUploaded) {
                    Logger.debug("Upload full image succeed=" + oid);
                    ChatMessageQueue.getInstance().push(chat.getMsgid(), chat);
                    ImageSendInfo imgSendInfo = new ImageSendInfo();
                    imgSendInfo.setSize(100, 100);
                    imgSendInfo.setMsgId(chat.getMsgid());
                    ManagerRegistry.getInstance().getMediaQueue().enqueue(imgSendInfo);
                } else {
                    // A failed upload or any exception schedules UploadFullImageTask after
                    // uploadTimeoutMs, but only while the chat is still recent. A stale chat ends
                    // the chain through isRecent's failure task.
                    if (isRecent(chat)) {
                        LoopDispatcher.getInstance().postDelayed(new UploadFullImageTask(this, chat, oid), uploadTimeoutMs);
                    }
                }
            } catch (Exception e) {
                Logger.logException(e);
                if (isRecent(chat)) {
                    LoopDispatcher.getInstance().postDelayed(new UploadFullImageTask(this, chat, oid), uploadTimeoutMs);
                }
            }
        }
    }

    /**
     * Posts GameImageUploadTask, which uploads the thumbnail for oid and then calls
     * uploadFullImage with thumbId as its key.
     */
    public final void sendGameImage(int to, BBBuddyChat chat, String oid, String thumbId, boolean singleUpload) {
        if (!BuddyManager.getInstance().isBuddy(to) && !BuddyManager.getInstance().isService(to)) {
            chat.setState(3);
            UserDatabase.getChatDao().saveChat(chat);
            if (!singleUpload) {
                ChatManager.getInstance().saveChatMessage(to, chat);
            }
        } else {
            if (!singleUpload) {
                ChatManager.getInstance().saveChatMessage(to, chat);
            }

            String metaTag = chat.getMetatag();
            if (metaTag.equals("game.image")) {
                LoopDispatcher.getInstance().post(new GameImageUploadTask(this, oid, chat, thumbId));
            }
        }
    }

    public final void registerListeners() {
        if (!registered) {
            registered = true;
            EventBus2.getNetworkBus().registerListener("chat_arrived", chatArrivedListener);
            EventBus2.getNetworkBus().registerListener("remote_chat_ack", remoteAckListener);
            EventBus2.getNetworkBus().registerListener("chat_server_ack", chatServerAckListener);
        }
    }

    /**
     * Acts only on chats already in the chat DAO. Any state other than 1 or 2 is set to 3, the
     * value the send methods give chats for non-buddy recipients; the chat is then saved and
     * enqueued on the hub's chat queue.
     */
    public static void confirmSent(BBBuddyChat chat) {
        if (UserDatabase.getChatDao().hasChat(chat.getMsgid())) {
            if (chat.getState() != 1 && chat.getState() != 2) {
                chat.setState(3);
                UserDatabase.getChatDao().saveChat(chat);
                ManagerHub.getInstance().getChatQueue().enqueue(chat);
            }
        }
    }

}
