/*
 * Routes club chat messages between the network, the database and each club's chat session, which
 * ChatStore holds under "club." plus the club id. Arriving messages are announced on the event
 * bus, and then either ring or raise the unread count and a notification. Outgoing messages for
 * clubs in the club list are saved, shown in the session and pushed onto BBClubChatSendingQueue.
 * Plain messages go at once, while voice notes and images go only after their upload succeeds,
 * retried every RETRY_UPLOAD_TIME until the item ages past 600 and is marked failed.
 * Server-announced message ids are queued per club and requested with one command 55 request per
 * club, each kept until acknowledged.
 */
package com.zalsabex.club.manager;

import RalriZo.IdInfo;
import RalriZo.RequestMessage$Builder;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTCContentParser;
import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.data.BTClubList;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.dao.ClubChatInfoDao;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.veltenex.chat.ChatItem;
import com.veltenex.chat.ChatProxy;
import com.veltenex.chat.ChatSession;
import com.veltenex.chat.ChatStore;
import com.veltenex.log.SoundPlayer;
import com.veltenex.util.TimeUtil;
import com.veltenex.loop.LoopHandler;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.NotificationHelper;
import com.veltenex.manager.AppStateManager;
import com.veltenex.manager.NotificationSettings;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.UploadCallback;
import com.veltenex.manager.UserAccount;
import com.veltenex.manager.VoiceUploader;
import com.veltenex.manager.file.UploadManager;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.data.RequestId;
import com.veltenex.net.Request;
import com.veltenex.net.TcpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BBClubChatProxyManager implements ChatProxy {

    /**
     * Created on the first getInstance call; the sending queue reaches this instance to report
     * failed messages.
     */
    private static BBClubChatProxyManager __instance = null;
    private boolean mIsProxyInstalled = false;
    /**
     * Consulted for club membership before every send and for each club's own notification switch.
     */
    private BTClubList mClublist = new BTClubList();
    Logger mLogger = GameContext.getInstance().getLogger();
    ClubChatInfoDao mChatDao = DatabaseManager.getInstance().getClubChatInfoDao();
    /**
     * 5 * 1000 = 5000, the delay handed to LoopScheduler.schedule before each upload retry.
     */
    int RETRY_UPLOAD_TIME = 5 * 1000;

    private BBClubChatProxyManager() {
    }

    public static BBClubChatProxyManager getInstance() {
        if (__instance == null) {
            __instance = new BBClubChatProxyManager();
        }
        return __instance;
    }
    /**
     * Valid while the timestamp lies within 600 of the current time on either side, because of
     * Math.abs. Example: now 10000 and timestamp 9500 give 500, which is valid; timestamp 9300
     * gives 700, which is invalid. BBClubChatSendingQueue applies the same bound, written as 10 *
     * 60.
     */
    protected boolean isItemValid(DBClubChatInfo item) {
        return Math.abs(TimeUtil.getCurrentTime() - item.getTimestamp()) <= 600L;
    }

    /**
     * Branches on whether ChatStore already holds a session for the item's key. If it does, the
     * item is announced on "club_msg_arrival" and may ring. Otherwise it may count as unread and
     * notify, and an event with no payload follows.
     */
    public void onClubChatArrived(final ChatItem chatitem) {

        //if session for club is available
        if (ChatStore.getInstance().contains(chatitem.getKey())) {
            EventBus.getInstance().post("club_msg_arrival", new BaseEvent(chatitem));

            ChatSession s = (ChatSession) ChatStore.getInstance().get(chatitem.getKey());

            boolean isMuted = s.isInSilentMode() || s.isMuted();
            // Rings only when all of these hold: the tag starts with neither "text.u" nor
            // "club_update", the session is neither silent nor muted, and the sender is nonzero
            // and not the current user.
            if (!chatitem.getMetaTag().startsWith("text.u") &&
                    !chatitem.getMetaTag().startsWith("club_update") &&
                    !isMuted &&
                    chatitem.getUserId() != 0 &&
                    !UserAccount.getInstance().isSelf(chatitem.getUserId())) {
                SoundPlayer.playRingtone(R.raw.message_inside);
            }
        } else {

            // Unread and notification need a nonzero sender other than the current user and a tag
            // not starting with "update". "club_update" starts with "club", so it passes this
            // test.
            if (chatitem.getUserId() != 0
                    && !UserAccount.getInstance().isSelf(chatitem.getUserId())
                    && (!chatitem.getMetaTag().startsWith("update") || chatitem.getMetaTag().startsWith("club_update"))) {
                ChatSession ses = (ChatSession) ChatStore.getInstance().get(chatitem.getKey());
                ses.increaseUnread();
                // The notification is raised only while AppStateManager reports the app in the
                // foreground; the unread count rises either way.
                if (AppStateManager.getInstance().isInForeground()) {
                    showNotification(chatitem);
                }
            }
            EventBus.getInstance().post("grp_msg_arrival", null);
        }
    }

    private void showNotification(ChatItem chatItem) {

        NotificationSettings p = NotificationSettings.getInstance();

        // Needs the "notification" setting (default true), a sender other than the current user,
        // and a tag not starting with "club_update". It also needs either that club's own
        // notification switch on or a "club.invite" tag. The club is looked up by the item id cast
        // to int.
        if (p._getBoolean("notification", true) &&
                !UserAccount.getInstance().isSelf(chatItem.getUserId()) &&
                !chatItem.getMetaTag().startsWith("club_update")
                && (mClublist.getClub((int) chatItem.getId()).isMyNotificationOn() || chatItem.getMetaTag().startsWith("club.invite"))) {
            NotificationHelper.getInstance().notifyChatMessage(chatItem);
        }

    }

    public void sendChat(DBClubChatInfo item) {
        if (mClublist.isMyClub(item.getClubid())) {

            // Screenshots are queued for sending straight away and are neither saved nor added to
            // the session here.
            if (item.isScreenshot()) {
                BBClubChatSendingQueue.getInstance().push(item.getMsgid(), item);
            } else {
                saveChatItem(item);
                ChatSession session = (ChatSession) ChatStore.getInstance().
                        get("club." + item.getClubid());

                BTClubChatItem bitem = new BTClubChatItem(item);
                session.addChat(bitem);

                // Voice notes reach the sending queue only through uploadVoice's success callback.
                // Other messages are queued now and announced on "club_msg_arrival" with a fresh
                // wrapper.
                if (item.isVoiceNote()) {
                    uploadVoice(BTCContentParser.getInstance().parseVoiceNoteId(item.getContent()), item);
                } else {
                    BBClubChatSendingQueue.getInstance().push(item.getMsgid(), item);
                    EventBus.getInstance().post("club_msg_arrival", new BaseEvent(new BTClubChatItem(item)));
                }
            }
        } else {
            // For a club not in the list, the item is marked failed, saved and, through
            // saveChatItem, shown in its session; nothing is sent.
            item.setSendingError();
            saveChatItem(item);
        }
    }

    final void uploadVoice(final String vid, final DBClubChatInfo item) {
        // Each attempt first checks the item's age. Once that check fails, the item is marked
        // failed and no further attempt is scheduled, which is what ends the retry loop.
        if (isValidOtherwiseMarkError(item)) {
            VoiceUploader.getInstance().upload(vid,
                    // Voice uploaded
                    new Runnable() {
                        public void run() {
                            BBClubChatSendingQueue.getInstance().push(item.getMsgid(), item);
                        } // end: run()
                    },

                    // Failed to upload voice
                    new Runnable() {
                        public void run() {
                            // On failure, the retry goes through the loop handler, rechecks the
                            // age there, and schedules a fresh uploadVoice after
                            // RETRY_UPLOAD_TIME.
                            LoopHandler.getInstance().post(new Runnable() {
                                public void run() {
                                    if (isValidOtherwiseMarkError(item)) {
                                        int time = RETRY_UPLOAD_TIME;
                                        LoopScheduler.getInstance().schedule(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The voice id is parsed again from the item content
                                                // rather than taken from vid.
                                                uploadVoice(BTCContentParser.getInstance().parseVoiceNoteId(item.getContent()), item);
                                            }
                                        // schedule
                                        }, time);
                                    }
                                } // end: iErrorRunnable
                            });
                        } // end: failed
                    },

                    // Progress
                    null
            );


        }
    }


    //====================================================================================
    // Image Uploading
    //====================================================================================

    public void sendChatImg(final DBClubChatInfo item, final String fullPath, final String thumbPath, final boolean isSelfie) {
        // Saves and shows the image message, then starts the thumbnail upload; uploadThumb decides
        // whether a full image upload follows.
        if (mClublist.isMyClub(item.getClubid())) {
            // save to db
            saveChatItem(item);

            // add to UI adapter
            ChatSession session = (ChatSession) ChatStore.getInstance().
                    get("club." + item.getClubid());
            BTClubChatItem bitem = new BTClubChatItem(item);
            session.addChat(bitem);

            // start uploading thumb
            uploadThumb(item, thumbPath, fullPath, isSelfie);
        } else {
            item.setSendingError();
            saveChatItem(item);
        }
    }

    final void uploadThumb(final DBClubChatInfo item, final String thumbPath, final String fullPath, final boolean isSelfie) {
        if (isValidOtherwiseMarkError(item)) {
            // Upload target for the thumbnail, derived by StoragePaths from the local thumb path.
            final String encodedPath = StoragePaths.getInstance().getThumbPath(thumbPath);

            // The upload is started from a LoopScheduler task with no delay, so this method
            // returns before uploading begins.
            LoopScheduler.getInstance().schedule(new Runnable() {
                public void run() {
                    UploadManager.getInstance().uploadFile(thumbPath, encodedPath,
                            new UploadCallback(
                                    // Failed to upload thumbnail image
                                    new Runnable() {
                                        public void run() {
                                            // A failed thumbnail upload reruns the whole
                                            // uploadThumb after RETRY_UPLOAD_TIME, as long as the
                                            // item is still within its age window.
                                            if (isValidOtherwiseMarkError(item)) {
                                                int time = RETRY_UPLOAD_TIME;
                                                LoopScheduler.getInstance().schedule(new Runnable() {

                                                    @Override
                                                    public void run() {
                                                        uploadThumb(item, thumbPath, fullPath, isSelfie);
                                                    }
                                                // schedule
                                                }, time);
                                            }
                                        } // end: iFailRunnable
                                    },

                                    // Thumbnail uploaded
                                    new Runnable() {
                                        public void run() {
                                            // Non-selfie images are queued for sending as soon as
                                            // the thumbnail is up, with no full upload. Only
                                            // selfies go on to uploadFull, so isSelfie is true
                                            // there on this path.
                                            if (!isSelfie) {
                                                new BBClubChatProxyManager$BBImageUploadEvent(item, fullPath, null).onFinish();
                                            } else {
                                                uploadFull(isSelfie, item, fullPath);
                                            }
                                        } // end: run()
                                    }
                            )
                    );
                }
            });

        }
    }


    final void uploadFull(final boolean isSelfie, final DBClubChatInfo item, final String fullPath) {
        if (isValidOtherwiseMarkError(item)) {
            // Target path for the full image, derived by StoragePaths from the local path; it is
            // also the file name stored in the upload event.
            final String encodedPath = StoragePaths.getInstance().getImagePath(fullPath);
            // With isSelfie false nothing is uploaded, and the item is queued at once through the
            // event's onFinish.
            if (!isSelfie) {
                new BBClubChatProxyManager$BBImageUploadEvent(item, encodedPath, null).onFinish();
            } else {
                // The upload event pushes the item to the sending queue when the upload finishes.
                // Its error runnable retries uploadFull after RETRY_UPLOAD_TIME while the item
                // stays valid.
                UploadManager.getInstance().uploadFile(fullPath, encodedPath, new BBClubChatProxyManager$BBImageUploadEvent(item, encodedPath,
                        new Runnable() {
                            public void run() {
                                if (isValidOtherwiseMarkError(item)) {
                                    int time = RETRY_UPLOAD_TIME;
                                    LoopScheduler.getInstance().schedule(new Runnable() {
                                        @Override
                                        public void run() {
                                            uploadFull(isSelfie, item, fullPath);
                                        }
                                    // schedule
                                    }, time);

                                }
                            }
                        }
                ));
            }
        }
    }


    /**
     * Called by the sending queue on timeout or shutdown. It persists the failed state and pushes
     * the item to its club's chat session.
     */
    public void onChatSendingError(DBClubChatInfo item) {
        item.setSendingError();
        saveChatItem(item);
        ((ChatSession) ChatStore.getInstance().get("club." + item.getClubid())).addChat(new BTClubChatItem(item));
    }

    public void initProxy() {
        if (!mIsProxyInstalled) {
            mIsProxyInstalled = true;
        }
    }

    /**
     * Every save also adds a new BTClubChatItem wrapper to the club's session, so the session for
     * "club." plus the club id must already be in ChatStore.
     */
    public void saveChatItem(DBClubChatInfo item) {
        mChatDao.save(item);
        ((ChatSession) ChatStore.getInstance().
                get("club." + item.getClubid())).addChat(new BTClubChatItem(item));
    }

    public void sendGameMsgItem(final DBClubChatInfo item, final String url) {
        if (mClublist.isMyClub(item.getClubid())) {

            // save to db
            saveChatItem(item);

            // add to UI adapter
            ChatSession session = (ChatSession) ChatStore.getInstance().
                    get("club." + item.getClubid());
            BTClubChatItem bitem = new BTClubChatItem(item);
            session.addChat(bitem);

            // Uploads the game url as a full image, with isSelfie true, from a scheduled task.
            // Exceptions thrown while starting the upload are swallowed, while upload failures
            // still retry through uploadFull.
            LoopScheduler.getInstance().schedule(new Runnable() {
                @Override
                public void run() {
                    try {
                        uploadFull(true, item, url);
                    } catch (Exception ex) {
                        // sending game item failed
                    }
                }
            });
        } else {
            item.setSendingError();
            saveChatItem(item);
        }
    }

    public void sendGameImgItem(final DBClubChatInfo item, final String fullPath, final String thumbPath) {
        if (mClublist.isMyClub(item.getClubid())) {
            // save to db
            saveChatItem(item);

            // add to UI adapter
            ChatSession session = (ChatSession) ChatStore.getInstance().
                    get("club." + item.getClubid());
            BTClubChatItem bitem = new BTClubChatItem(item);
            session.addChat(bitem);

            LoopScheduler.getInstance().schedule(new Runnable() {
                @Override
                public void run() {
                    try {
                        LoopScheduler.getInstance().schedule(new Runnable() {
                            public void run() {

                                // Here thumbPath fills the second argument of uploadFile, the
                                // place where the other uploads pass a StoragePaths target.
                                UploadManager.getInstance().uploadFile(fullPath, thumbPath,
                                        new UploadCallback(
                                                // Failed to upload original image of game arcade
                                                new Runnable() {
                                                    public void run() {
                                                    } // end: iFailRunnable
                                                },

                                                // Original image of game arcade uploaded
                                                new Runnable() {
                                                    public void run() {
                                                    } // end: run()
                                                }
                                        )
                                );
                            }
                        });
                    } catch (Exception ex) {
                        // sending game item failed
                    }
                }
            });
        } else {
            item.setSendingError();
            saveChatItem(item);
        }
    }

    /**
     * The ChatProxy entry points unwrap the ChatItem's payload and cast it to DBClubChatInfo
     * before delegating; a payload of another type fails with ClassCastException.
     */
    public void sendChat(ChatItem item) {
        this.sendChat((DBClubChatInfo) item.getItem());
    }

    @Override
    public void sendGameMessageItem(ChatItem item, String url) {
        this.sendGameMsgItem((DBClubChatInfo) item.getItem(), url);
    }

    @Override
    public void sendGameImageItem(ChatItem item, String fullPath, String thumbPath) {
        this.sendGameImgItem((DBClubChatInfo) item.getItem(), fullPath, thumbPath);
    }

    @Override
    public void sendImage(boolean isSelfie, ChatItem item, String thumbPath, String fullPath) {
        // sendImage receives thumbPath before fullPath, while sendChatImg takes fullPath first, so
        // the order is swapped in this call.
        this.sendChatImg((DBClubChatInfo) item.getItem(), fullPath, thumbPath, isSelfie);
    }



    //--------------------------------------------------------------------------------
    final boolean isValidOtherwiseMarkError(DBClubChatInfo item) {
        // Returns true only for a non-null item within isItemValid's window, and a null item gives
        // false with no side effect. An expired item gives false at once. Marking it failed,
        // saving it and adding it to its session are posted to the loop handler and run later.
        if (item != null) {
            //if it is a long time ago message, do not upload
            if (!isItemValid(item)) {
                LoopHandler.getInstance().post(new Runnable() {
                    public void run() {
                        item.setSendingError();
                        saveChatItem(item);
                        ((ChatSession) ChatStore.getInstance().get("club." + item.getClubid())).addChat(new BTClubChatItem(item));
                    }
                });
            } else {
                return true;
            }
        }
        return false;
    }

    //--------------------------------------------------------------------------------
    // Bodies of club messages whose ids the server announced (command 53) are asked for with
    // command 55, one RequestMessage per club; ChatMessageAckProcessor matches the answer here
    // when DiscussionChatProxy does not know its request id.

    private static final int CMD_REQUEST_MESSAGE = 55;

    /** ids waiting to be asked for, by club id (-1 for ids not tied to a club) */
    private final Map<Long, List<IdInfo>> mPendingIds = new LinkedHashMap<Long, List<IdInfo>>();

    /** requests sent and not yet answered */
    private final Map<RequestId, RequestMessage$Builder> mRequests = new HashMap<RequestId, RequestMessage$Builder>();

    /**
     * Groups ids by club in first-seen club order. Ids are not checked for duplicates, so an id
     * added twice is requested twice.
     */
    public void addPendingMessageIds(long clubId, IdInfo id) {
        synchronized (mPendingIds) {
            List<IdInfo> list = mPendingIds.get(clubId);
            if (list == null) {
                list = new ArrayList<IdInfo>();
                mPendingIds.put(clubId, list);
            }
            list.add(id);
        }
    }

    /**
     * Takes every queued id off the queue and asks for their bodies, one request per club.
     */
    public void removeMessageIds() {
        Map<Long, List<IdInfo>> toSend;
        synchronized (mPendingIds) {
            // The pending map is copied and cleared under its lock, so the network sends below run
            // without holding it. Ids added meanwhile go into new lists and wait for the next
            // call.
            toSend = new LinkedHashMap<Long, List<IdInfo>>(mPendingIds);
            mPendingIds.clear();
        }
        for (Map.Entry<Long, List<IdInfo>> entry : toSend.entrySet()) {
            // Each club gets its own RequestId. Its protocol id is written into the message, and
            // its string form is the last argument to sendCommandWithCallback. The builder is
            // stored before sending, so checkMessage finds it even for a quick answer, until
            // ackMessage removes it.
            RequestId requestId = new RequestId();
            RequestMessage$Builder builder = new RequestMessage$Builder();
            builder.request_id(requestId.getProtocolId());
            builder.ids(entry.getValue());
            synchronized (mRequests) {
                mRequests.put(requestId, builder);
            }
            com.veltenex.log.Logger.debug("request club %d messages %d", entry.getKey(), entry.getValue().size());
            TcpClient.getInstance().sendCommandWithCallback(CMD_REQUEST_MESSAGE, builder.build(),
                    new Request(CMD_REQUEST_MESSAGE), requestId.asString());
        }
    }

    /**
     * The request sent under this id, or null when it is not a club request.
     */
    public RequestMessage$Builder checkMessage(RequestId requestId) {
        // Returns null for a RequestId that was never sent from here or has already been
        // acknowledged.
        synchronized (mRequests) {
            return mRequests.get(requestId);
        }
    }

    /**
     * The answer to this request was handled: forget it.
     */
    public void ackMessage(RequestId requestId) {
        synchronized (mRequests) {
            mRequests.remove(requestId);
        }
    }

    /**
     * The server has sent all offline club messages: ask for the bodies still queued.
     */
    public void onOfflineMessageEnd() {
        // Sets the flag before flushing, so every id queued so far is requested in this call.
        offlineMessageEnd = true;
        removeMessageIds();
    }

    /** Whether the server has sent all offline club messages of this connection. */
    private boolean offlineMessageEnd;

    public void setOfflineMessageEnd(boolean end) {
        offlineMessageEnd = end;
    }

}
