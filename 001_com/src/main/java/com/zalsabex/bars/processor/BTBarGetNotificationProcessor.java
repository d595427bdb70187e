package com.zalsabex.bars.processor;

import com.veltenex.app.AppConfig;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.logic.event.KickOrBanEvent;
import com.zalsabex.bars.network.AckNotificationRequest;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.network.GetCommentInfoRequest;
import com.zalsabex.bars.network.GetNotificationRequest;
import com.zalsabex.bars.network.GetPostInfoRequest;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.orm.bean.DBBarNotification;
import com.zalsabex.bars.orm.dao.BarCommentDao;
import com.zalsabex.bars.orm.dao.BarPostDao;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.ResponseNotification;
import com.zalsabex.bars.protocol.cmd.UpdateMemberExtraInfo;
import com.zalsabex.bars.protocol.noti.MentionNotification;
import com.zalsabex.bars.protocol.noti.Notification;
import com.zalsabex.bars.protocol.noti.PromotionNotification;
import com.zalsabex.bars.protocol.noti.ReplyNotification;
import com.zalsabex.bars.protocol.noti.WarningNotification;
import com.zalsabex.bars.protocol.noti.WarningType;
import com.veltenex.app.AppSession;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.manager.ClubMemberManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stores incoming bar notifications (command 0x0B), then fetches whatever they reference that is
 * not cached: users, bars, threads, posts and comments. A kick or ban applies to the user's
 * membership at once. The batch is acked and get_notification_received goes out; the notification
 * request is no longer in flight.
 */
public class BTBarGetNotificationProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand() {
        return 0x0B;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException {
        ResponseNotification response = MediaProtocol.wire.parseFrom(data, offset, length, ResponseNotification.class);
        RequestId responseId = new RequestId(response.requestid);
        GetNotificationRequest.inRequest = false;
        if (response.error != null && response.error != 0) {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(response.error) + ", code=" + response.error);
            EventBus2.getNetworkBus().postEvent("get_notification_received", new NetworkEvent(responseId, response.error, null));
            return;
        }
        List<DBBarNotification> list = new ArrayList<DBBarNotification>();
        if (response.notifications != null && !response.notifications.isEmpty()) {
            HashSet<Integer> userIds = new HashSet<Integer>();
            HashSet<Integer> barIds = new HashSet<Integer>();
            HashSet<Long> threadIds = new HashSet<Long>();
            HashMap<Long, List<Long>> threadPosts = new HashMap<Long, List<Long>>();
            HashMap<Long, List<Long>> postComments = new HashMap<Long, List<Long>>();
            BarPostDao postDao = DatabaseManager.getInstance().getBarPostDao();
            BarCommentDao commentDao = DatabaseManager.getInstance().getBarCommentDao();

            // A notification already stored (same request id) is a redelivery and is skipped.
            Set<Long> stored = DatabaseManager.getInstance().getBarNotificationDao().getRequestIds();
            for (Notification info : response.notifications) {
                long requestId = new RequestId(info.requestid).getId();
                if (stored.contains(requestId)) {
                    Logger.warn("Duplicate notification detected, requestId=" + requestId);
                    continue;
                }
                if (info.warnings != null) {
                    for (WarningNotification item : info.warnings) {
                        if (item.bar_id != null) {
                            barIds.add(item.bar_id.intValue());
                        }
                        threadIds.add(item.thread_id);
                        queuePost(postDao, threadPosts, item.thread_id, item.post_id);
                        queueComment(commentDao, postComments, item.post_id, item.comment_id);
                        if (item.type == WarningType.Kick || item.type == WarningType.Ban) {
                            processBanOrKick(item);
                        }
                        list.add(new DBBarNotification(requestId, item));
                    }
                }
                if (info.replys != null) {
                    for (ReplyNotification item : info.replys) {
                        if (item.userid != null) {
                            userIds.add(item.userid);
                        }
                        barIds.add(item.bar_id);
                        threadIds.add(item.thread_id);
                        queuePost(postDao, threadPosts, item.thread_id, item.post_id);
                        queueComment(commentDao, postComments, item.post_id, item.comment_id);
                        // The comment replied to is fetched as well, under the same post.
                        queueComment(commentDao, postComments, item.post_id, item.reply_comment_id);
                        list.add(new DBBarNotification(requestId, item));
                    }
                }
                if (info.promotions != null) {
                    for (PromotionNotification item : info.promotions) {
                        if (item.bar_id != null) {
                            barIds.add(item.bar_id.intValue());
                        }
                        list.add(new DBBarNotification(requestId, item));
                    }
                }
                if (info.mentions != null) {
                    for (MentionNotification item : info.mentions) {
                        if (item.userid != null) {
                            userIds.add(item.userid);
                        }
                        barIds.add(item.bar_id);
                        threadIds.add(item.thread_id);
                        queuePost(postDao, threadPosts, item.thread_id, item.post_id);
                        list.add(new DBBarNotification(requestId, item));
                    }
                }
            }

            DatabaseManager.getInstance().getBarNotificationDao().createOrUpdate(list);

            List<Integer> usersToRequest = new ArrayList<Integer>();
            for (Integer userId : userIds) {
                if (!ClubMemberManager.getMember(userId).isValidVersion()) {
                    usersToRequest.add(userId);
                }
            }
            if (!usersToRequest.isEmpty()) {
                UserInfoManager.getInstance().markAndFetchUsers(new RequestId(), usersToRequest);
            }
            barIds.remove(null);
            if (!barIds.isEmpty()) {
                new GetBarInfoRequest(barIds).start();
            }
            List<GetThreadInfoRequest.RequestObject> threads = new ArrayList<GetThreadInfoRequest.RequestObject>();
            for (Long threadId : threadIds) {
                if (threadId != null && DatabaseManager.getInstance().getBarThreadDao().get(threadId.longValue()) == null) {
                    threads.add(new GetThreadInfoRequest.RequestObject(GetThreadInfoRequest.INITIAL_REQUEST_TIME,
                            GetThreadInfoRequest.INITIAL_REQUEST_TIME, threadId));
                }
            }
            if (!threads.isEmpty()) {
                new GetThreadInfoRequest(threads).start();
            }
            for (Long threadId : threadPosts.keySet()) {
                List<GetPostInfoRequest.RequestObject> posts = new ArrayList<GetPostInfoRequest.RequestObject>();
                for (Long postId : threadPosts.get(threadId)) {
                    posts.add(new GetPostInfoRequest.RequestObject(GetPostInfoRequest.INITIAL_REQUEST_TIME,
                            GetPostInfoRequest.INITIAL_REQUEST_TIME, postId));
                }
                new GetPostInfoRequest(threadId, posts).start();
            }
            for (Long postId : postComments.keySet()) {
                new GetCommentInfoRequest(postId, postComments.get(postId)).start();
            }
            new AckNotificationRequest(responseId).start();
        }
        ack(response.requestid);
        EventBus2.getNetworkBus().postEvent("get_notification_received", new NetworkEvent(responseId, list.size()));
    }

    /**
     * Queues a post (not null or 0) that is not stored yet under its thread, so each thread gets one
     * post request.
     */
    private static void queuePost(BarPostDao postDao, HashMap<Long, List<Long>> threadPosts, Long threadId, Long postId) {
        if (threadId == null || postId == null || postId == 0 || postDao.get(postId) != null) {
            return;
        }
        if (!threadPosts.containsKey(threadId)) {
            threadPosts.put(threadId, new ArrayList<Long>());
        }
        threadPosts.get(threadId).add(postId);
    }

    /**
     * Queues a comment (not null or 0) that is not stored yet under its post, so each post gets one
     * comment request.
     */
    private static void queueComment(BarCommentDao commentDao, HashMap<Long, List<Long>> postComments, Long postId, Long commentId) {
        if (postId == null || commentId == null || commentId == 0 || commentDao.get(commentId) != null) {
            return;
        }
        if (!postComments.containsKey(postId)) {
            postComments.put(postId, new ArrayList<Long>());
        }
        postComments.get(postId).add(commentId);
    }

    /**
     * Marks the current user as kicked (2) or banned (3) in the bar, with the recovery time the
     * warning carries, then posts kick_or_ban.
     */
    private void processBanOrKick(WarningNotification item) {
        if (item.bar_id == null) {
            return;
        }
        int barId = item.bar_id.intValue();
        int userId = AppConfig.counter;
        DBBarMemberInfo memberInfo = DatabaseManager.getInstance().getBarMemberDao().get(barId, userId);
        if (memberInfo == null) {
            memberInfo = new DBBarMemberInfo(barId, userId);
        }
        boolean isKick = item.type == WarningType.Kick;
        memberInfo.setStatus(isKick ? 2 : 3);
        if (item.protoinfo != null) {
            try {
                UpdateMemberExtraInfo extra = MediaProtocol.wire.parseFrom(item.protoinfo.toByteArray(), UpdateMemberExtraInfo.class);
                if (extra.recoverytime != null) {
                    memberInfo.setRecoveryTime(extra.recoverytime);
                }
            } catch (IOException e) {
                Logger.error("warning extra info not readable: " + e);
            }
        }
        DatabaseManager.getInstance().getBarMemberDao().createOrUpdate(memberInfo);
        EventBus2.getNetworkBus().postEvent("kick_or_ban", new KickOrBanEvent(isKick, barId));
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        GetNotificationRequest.inRequest = false;
        RequestObjectInfo request = MediaProtocol.wire.parseFrom(data, 0, length, RequestObjectInfo.class);
        fireNetworkErrorEvent("get_notification_received", new RequestId(request.requestid));
    }
}
