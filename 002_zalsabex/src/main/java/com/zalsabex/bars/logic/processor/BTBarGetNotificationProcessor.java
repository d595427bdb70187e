/*
 * Handles the reply to command 11, a batch of notifications, and requests whatever the client
 * lacks to show them. Notifications whose request id is already stored are skipped. The rest turn
 * their warnings, replies, promotions and mentions into DBBarNotification rows, while user ids,
 * bar ids, thread ids and uncached post and comment ids are gathered in sets and maps. Kick and
 * ban warnings also update the current account's member row. Afterwards the rows are saved,
 * member, bar, thread, post and comment requests are started, and the batch is acknowledged with
 * the response's request id.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.KickOrBanEvent;
import com.zalsabex.bars.network.bar.AckNotificationRequest;
import com.zalsabex.bars.network.bar.GetBarInfoRequest;
import com.zalsabex.bars.network.bar.GetCommentInfoRequest;
import com.zalsabex.bars.network.bar.GetPostInfoRequest;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest.ThreadRequestObject;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.orm.bean.DBBarNotification;
import com.zalsabex.bars.orm.dao.BarCommentDao;
import com.zalsabex.bars.orm.dao.BarPostDao;
import com.zalsabex.bars.protocol.cmd.ResponseNotification;
import com.zalsabex.bars.protocol.cmd.UpdateMemberExtraInfo;
import com.zalsabex.bars.protocol.noti.MentionNotification;
import com.zalsabex.bars.protocol.noti.Notification;
import com.zalsabex.bars.protocol.noti.PromotionNotification;
import com.zalsabex.bars.protocol.noti.ReplyNotification;
import com.zalsabex.bars.protocol.noti.WarningNotification;
import com.zalsabex.bars.protocol.noti.WarningType;
import com.veltenex.app.AppConfig;
import com.veltenex.model.PasswordModel;
import com.veltenex.util.Log2;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.manager.ClubMemberManager;
import com.veltenex.event.bus.EventBus;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.proto.ProtoCodec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BTBarGetNotificationProcessor extends AbstractTCPProcessor
{
    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException
    {
        ResponseNotification response = ProtoCodec.WIRE.parseFrom(data, offset, length, ResponseNotification.class);

        if (response.error != null && response.error != 0)
        {
            Log2.error("Ack error=" + ErrorCodes.getErrorMessage(response.error) + ", code=" + response.error);
            return;
        }

        // An empty or missing list returns without sending the acknowledgement at the end.
        if (response.notifications == null || response.notifications.size() == 0)
        {
            return;
        }

        List<DBBarNotification> list = new ArrayList<DBBarNotification>();
        HashSet<Integer> useridSet = new HashSet<Integer>();
        HashSet<Integer> barSet = new HashSet<Integer>();
        HashSet<Long> threadSet = new HashSet<Long>();
        // Maps a thread id to its post ids that are not yet cached, so each thread gets one post
        // request covering all of its missing posts.
        HashMap<Long, List<Long>> threadPostMap = new HashMap<Long, List<Long>>();
        // Maps a post id to missing comment ids, batched the same way into one comment request per
        // post.
        HashMap<Long, List<Long>> postCommentMap = new HashMap<Long, List<Long>>();

        BarPostDao postDao = DatabaseManager.getInstance().getBarPostDao();
        BarCommentDao commentDao = DatabaseManager.getInstance().getBarCommentDao();

        // Loaded once before the loop; duplicate detection compares against rows stored before
        // this reply.
        Set<Long> requestIdsInDatabase = DatabaseManager.getInstance().getBarNotificationDao().getRequestIds();
        for (Notification info : response.notifications)
        {
            // The wire request id is wrapped in PasswordModel to get the numeric id used as the
            // key for the notification rows.
            long requestId = new PasswordModel(info.requestid).getRequestId();

            if (requestIdsInDatabase.contains(requestId))
            {
                Log2.warn("Duplicate notification detected, requestId=" + requestId);
                continue;
            }

            if (info.warnings != null)
            {
                for (WarningNotification item : info.warnings)
                {
                    barSet.add(item.bar_id.intValue());
                    threadSet.add(item.thread_id);

                    // Only nonzero post ids absent from the local post table are queued; for
                    // example, warnings on posts 5 and 9 of thread 3, with 5 cached, leave
                    // threadPostMap as {3: [9]}.
                    if (item.post_id != null && item.post_id != 0 && postDao.get(item.post_id) == null)
                    {
                        if (!threadPostMap.containsKey(item.thread_id))
                        {
                            threadPostMap.put(item.thread_id, new ArrayList<Long>());
                        }
                        List<Long> postIdList = threadPostMap.get(item.thread_id);
                        postIdList.add(item.post_id);
                    }

                    // Comments are grouped under the warning's post id, because comment requests
                    // are issued per post.
                    if (item.comment_id != null && item.comment_id != 0 && commentDao.get(item.comment_id) == null)
                    {
                        if (!postCommentMap.containsKey(item.post_id))
                        {
                            postCommentMap.put(item.post_id, new ArrayList<Long>());
                        }
                        List<Long> commentIdList = postCommentMap.get(item.post_id);
                        commentIdList.add(item.comment_id);
                    }

                    // processBanOrKick runs as soon as the warning is seen, before the
                    // notification rows are saved.
                    if (item.type == WarningType.Ban || item.type == WarningType.Kick)
                    {
                        processBanOrKick(item);
                    }

                    DBBarNotification dbItem = new DBBarNotification(requestId, item);
                    list.add(dbItem);
                }
            }

            if (info.replys != null)
            {
                for (ReplyNotification item : info.replys)
                {
                    // userid is optional on replies, so it is collected only when present;
                    // mentions add theirs without a check.
                    if (item.userid != null)
                    {
                        useridSet.add(item.userid);
                    }
                    barSet.add(item.bar_id);
                    threadSet.add(item.thread_id);


                    if (item.post_id != null && item.post_id != 0 && postDao.get(item.post_id) == null)
                    {
                        if (!threadPostMap.containsKey(item.thread_id))
                        {
                            threadPostMap.put(item.thread_id, new ArrayList<Long>());
                        }
                        List<Long> postIdList = threadPostMap.get(item.thread_id);
                        postIdList.add(item.post_id);
                    }

                    if (item.comment_id != null && item.comment_id != 0 && commentDao.get(item.comment_id) == null)
                    {
                        if (!postCommentMap.containsKey(item.post_id))
                        {
                            postCommentMap.put(item.post_id, new ArrayList<Long>());
                        }
                        List<Long> commentIdList = postCommentMap.get(item.post_id);
                        commentIdList.add(item.comment_id);
                    }

                    // The comment that was replied to is fetched too, grouped under the same post.
                    if (item.reply_comment_id != null && item.reply_comment_id != 0 && commentDao.get(item.reply_comment_id) == null)
                    {
                        if (!postCommentMap.containsKey(item.post_id))
                        {
                            postCommentMap.put(item.post_id, new ArrayList<Long>());
                        }
                        List<Long> commentIdList = postCommentMap.get(item.post_id);
                        commentIdList.add(item.reply_comment_id);
                    }

                    DBBarNotification dbItem = new DBBarNotification(requestId, item);
                    list.add(dbItem);
                }
            }

            if (info.promotions != null)
            {
                // Promotions contribute only a bar id; they add no users, threads, posts or
                // comments.
                for (PromotionNotification item : info.promotions)
                {
                    DBBarNotification dbItem = new DBBarNotification(requestId, item);
                    list.add(dbItem);
                    barSet.add(item.bar_id.intValue());
                }
            }

            if (info.mentions != null)
            {
                for (MentionNotification item : info.mentions)
                {
                    useridSet.add(item.userid);
                    barSet.add(item.bar_id);
                    threadSet.add(item.thread_id);

                    if (item.post_id != null && item.post_id != 0 && postDao.get(item.post_id) == null)
                    {
                        if (!threadPostMap.containsKey(item.thread_id))
                        {
                            threadPostMap.put(item.thread_id, new ArrayList<Long>());
                        }
                        List<Long> postIdList = threadPostMap.get(item.thread_id);
                        postIdList.add(item.post_id);
                    }

                    DBBarNotification dbItem = new DBBarNotification(requestId, item);
                    list.add(dbItem);
                }
            }
        }

        List<Integer> memberToRequest = new ArrayList<Integer>();
        for (Integer userId: useridSet)
        {
            // Only users whose cached member record is not a valid version are requested again.
            if (!ClubMemberManager.getInstance().getMember(userId).isValidVersion())
            {
                memberToRequest.add(userId);
            }
        }

        List<Integer> barList = new ArrayList<Integer>();
        for (Integer barId : barSet)
        {
            // Null bar ids are dropped before the bar request.
            if (barId != null)
            {
                barList.add(barId);
            }
        }

        List<ThreadRequestObject> threadList = new ArrayList<ThreadRequestObject>();
        for (Long threadId: threadSet)
        {
            // Only threads missing from the local table are requested.
            if (threadId != null && DatabaseManager.getInstance().getBarThreadDao().get(threadId.longValue()) == null)
            {
                ThreadRequestObject requestObject = new ThreadRequestObject(0, 0, threadId.longValue());
                threadList.add(requestObject);
            }
        }

        if (memberToRequest.size() > 0)
        {
            ClubMemberManager.getInstance().requestMembers(new PasswordModel(), memberToRequest);
        }

        // persist the info
        DatabaseManager.getInstance().getBarNotificationDao().createOrUpdate(list);

        // request bar info
        GetBarInfoRequest barRequest = new GetBarInfoRequest(barList, null);
        // Bar info is requested for every bar mentioned, cached or not, whereas threads, posts and
        // comments are first filtered against the local tables.
        barRequest.start();

        if (threadList.size() > 0)
        {
            // request thread info
            GetThreadInfoRequest threadRequest = new GetThreadInfoRequest(new PasswordModel(), threadList);
            threadRequest.start();
        }

        for (Long threadId : threadPostMap.keySet())
        {
            // One post request per thread, carrying all of that thread's missing post ids.
            new GetPostInfoRequest(threadId.longValue(), threadPostMap.get(threadId)).start();
        }
        for (Long postId : postCommentMap.keySet())
        {
            // One comment request per post key, with that post's missing comment ids.
            GetCommentInfoRequest request = new GetCommentInfoRequest(postId.longValue(), postCommentMap.get(postId), null);
            request.start();
        }

        PasswordModel requestPassword = new PasswordModel(response.requestid);
        // The acknowledgement goes out last, after the rows are stored and the follow-up requests
        // have started; an error reply or an empty list returns before it.
        new AckNotificationRequest(requestPassword, null).start();
    }

    /**
     * Records a kick or ban of the current account in a bar. It loads or creates the member row
     * for that bar and AppConfig.counter, sets the status, and copies the recovery time from the
     * warning's extra info when that info parses. It then saves the row and posts a kick_or_ban
     * event on the network bus.
     */
    private void processBanOrKick(WarningNotification item)
    {
        // Repeats the caller's type check, so the method does nothing for other warning types.
        if (item.type == WarningType.Kick || item.type == WarningType.Ban)
        {
            // The warning concerns the current account, so the member row is keyed by
            // AppConfig.counter.
            int userid = AppConfig.counter;
            DBBarMemberInfo memberInfo = DatabaseManager.getInstance().getBarMemberDao().get(item.bar_id.intValue(), userid);
            if (memberInfo == null)
            {
                memberInfo = new DBBarMemberInfo(item.bar_id.intValue(), userid);
            }
            // 2 = kicked, 3 = banned
            memberInfo.setStatus(item.type == WarningType.Kick ? 2 : 3);
            try
            {
                // If parsing throws, the row keeps its previous recovery time, or the default for
                // a new row, and is still saved.
                memberInfo.setRecoveryTime(ProtoCodec.WIRE.parseFrom(item.protoinfo.toByteArray(), UpdateMemberExtraInfo.class).recoverytime);
            }
            catch (IOException e)
            {
                // malformed extra info is ignored
            }

            // Saved before the event is posted, so handlers read the new status.
            DatabaseManager.getInstance().getBarMemberDao().createOrUpdate(memberInfo);

            // post event
            EventBus2.getNetworkBus().postEvent("kick_or_ban", new KickOrBanEvent(item.type == WarningType.Kick, item.bar_id.intValue()));
        }
    }

    public int getCommand()
    {
        return 11;
    }
}
