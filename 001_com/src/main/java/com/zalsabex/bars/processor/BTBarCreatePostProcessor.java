/*
 * Handles the server's acknowledgement of a create-post request and matches it by request id to
 * the pending post stored in the sending-info table. On success it parses that stored post and
 * saves it as a local post with the server-assigned object id and floor index. It then removes the
 * pending row, updates the parent thread's counters, acks the request and posts
 * "create_post_received", and may share to Buzz using the row's extra JSON. Errors 16 and 17 mark
 * the bar or thread deleted and drop the pending row; other nonzero errors except 2 return with no
 * further work. Each call to ackQueue posts "create_post_failed" with the error code, which is 0
 * on success.
 */
package com.zalsabex.bars.processor;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.event.PostEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarThreadDao;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.zalsabex.bars.share.BTBarShareProxy;
import com.veltenex.app.AppConfig;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.data.share.BuzzShareInfo;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;

import org.json.JSONException;
import org.json.JSONObject;
import java.io.IOException;

public class BTBarCreatePostProcessor extends AbstractTCPProcessor
{
    @Override
    public int getCommand()
    {
        return 48;
    }

    @Override
    public void processLogic(byte[] data, int offset, int size) throws IOException
    {
        final CommonAck commonAck = MediaProtocol.WIRE.parseFrom(data, offset, size, CommonAck.class);
        final RequestId requestId = new RequestId(commonAck.requestid);

        // A null or zero error counts as success, and both skip the switch.
        if (commonAck.error != null && commonAck.error != 0)
        {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(commonAck.error) + ", code=" + commonAck.error);
            switch (commonAck.error)
            {
                // Code 2 breaks out of the switch instead of returning, so control reaches the
                // success handling below as if there were no error.
                case 2:
                    // this error goes on with the normal handling below
                    break;
                case 16:
                {
                    // The pending post is parsed before its sending-info row is deleted a few
                    // lines down. In the reverse order getCreatePost would return null, and the
                    // bar update and removal event would be skipped.
                    CreatePost createPost = getCreatePost(requestId.getId());
                    ackQueue(requestId, commonAck.error);

                    DatabaseManager.getInstance().getBarSendingInfoDao().delete(requestId.getId());

                    if (createPost != null)
                    {
                        DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(createPost.barid);
                        if (barInfo != null)
                        {
                            barInfo.setStatusDeleted();
                            DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
                        }

                        EventBus2.post("bar_removed_detected", new IDEvent(createPost.barid, -1, -1), BusType.NETWORK_BUS);
                    }

                    return;
                }
                case 17:
                {
                    // Same order as the bar case: read the stored post, delete its row, then mark
                    // the thread deleted by the post's thread id.
                    CreatePost createPost = getCreatePost(requestId.getId());
                    ackQueue(requestId, commonAck.error);

                    DatabaseManager.getInstance().getBarSendingInfoDao().delete(requestId.getId());

                    if (createPost != null)
                    {
                        DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(createPost.threadid);
                        if (threadInfo != null)
                        {
                            threadInfo.setStatusDeleted();
                            DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);
                        }

                        EventBus2.post("thread_removed_detected", new IDEvent(createPost.barid, createPost.threadid, -1), BusType.NETWORK_BUS);
                    }
                    return;
                }
                // Any other nonzero error returns without acking and without touching the pending
                // row, so the row stays stored.
                default:
                    return;
            }
        }

        // objid is the server id of the new post and data holds its floor index; both come from
        // the ack, not from the stored request.
        long objId = commonAck.objid;
        int floorId = commonAck.data.intValue();

        // With no pending row, the code skips to the fallback acknowledgement at the end of the
        // method.
        DBBarSendingInfo sendingInfo = DatabaseManager.getInstance().getBarSendingInfoDao().get(requestId.getId());
        if (sendingInfo != null)
        {
            CreatePost post;
            byte[] content = sendingInfo.getData();
            try
            {
                post = MediaProtocol.WIRE.parseFrom(content, CreatePost.class);

                // The saved post starts from the server id and AppConfig.counter and is then
                // filled from the stored request, so its fields match what was sent.
                DBBarPostInfo dbBarPostInfo = new DBBarPostInfo(objId, AppConfig.counter);
                dbBarPostInfo.setIndex(floorId);
                dbBarPostInfo.update(post);

                DatabaseManager.getInstance().getBarPostDao().save(dbBarPostInfo);
                // delete the sending info
                DatabaseManager.getInstance().getBarSendingInfoDao().delete(requestId.getId());

                Long threadId = post.threadid;
                BarThreadDao threadDao = DatabaseManager.getInstance().getBarThreadDao();
                DBBarThreadInfo threadInfo = threadDao.get(threadId);
                if (threadInfo != null)
                {
                    // Read state is sampled before the floor and post counts are raised. If it was
                    // true, the last-read mark is moved to now after the increments, so a fully
                    // read thread is marked read again once its counts rise.
                    boolean isRead = threadInfo.hasReadAllPostFloor();
                    threadInfo.setTotalFloorNum(threadInfo.getTotalFloorNum() + 1);
                    threadInfo.setPostCount(threadInfo.getPostCount() + 1);
                    threadInfo.setActiveTime(TimeUtils.currentUnixSeconds());

                    if (isRead)
                    {
                        threadInfo.setLastReadJustNow();
                    }

                    threadDao.save(threadInfo);
                }

                // On the success path ackQueue posts "create_post_failed" with code 0, and then
                // the protocol-level ack is sent.
                ackQueue(requestId);
                ack(commonAck.requestid);

                EventBus2.getNetworkBus().postEvent("create_post_received", new PostEvent(requestId, post.barid, post.threadid, objId));

                // The extra info is optional JSON. If its "create_post_to_buzz" string is present,
                // it is restored into a BuzzShareInfo and shared. A malformed JSON string is only
                // logged and does not undo the saved post.
                if (!TextUtils.isEmpty(sendingInfo.getExtraInfo()))
                {
                    try
                    {
                        JSONObject object = new JSONObject(sendingInfo.getExtraInfo());
                        String shareInfo = object.optString("create_post_to_buzz");
                        if (!TextUtils.isEmpty(shareInfo))
                        {
                            BuzzShareInfo buzzShareInfo = new BuzzShareInfo();
                            buzzShareInfo.fromTransferString(shareInfo);
                            BTBarShareProxy.shareThreadToBuzz(buzzShareInfo);
                        }
                    }
                    catch (JSONException e)
                    {
                        Logger.exception(e);
                    }
                }

                return;
            }
            catch (Exception e)
            {
                Logger.exception(e);
            }
        }

        // In the fallback the request is still acked, and the received event carries -1 for bar,
        // thread and post ids, so listeners see completion without post data.
        ackQueue(requestId);
        ack(commonAck.requestid);

        EventBus2.getNetworkBus().postEvent("create_post_received", new PostEvent(requestId, -1, -1, -1));
    }

    private void ackQueue(RequestId requestId)
    {
        ackQueue(requestId, 0);
    }

    /**
     * A null request id posts nothing; otherwise the event carries the given error code and no
     * payload.
     */
    private void ackQueue(RequestId requestId, int error)
    {
        if (requestId != null)
        {
            EventBus2.post("create_post_failed", new NetworkEvent(requestId, error, null), BusType.NETWORK_BUS);
        }
    }

    // parses the pending create post stored for the request, or null if there is none
    @Nullable
    private static CreatePost getCreatePost(long requestId) throws IOException
    {
        // If the stored bytes fail to parse, the IOException propagates out of processLogic in the
        // 16 and 17 cases.
        DBBarSendingInfo sendingInfo = DatabaseManager.getInstance().getBarSendingInfoDao().get(requestId);
        CreatePost post = null;
        if (sendingInfo != null)
        {
            byte[] content = sendingInfo.getData();
            post = MediaProtocol.WIRE.parseFrom(content, CreatePost.class);
        }

        return post;
    }
}
