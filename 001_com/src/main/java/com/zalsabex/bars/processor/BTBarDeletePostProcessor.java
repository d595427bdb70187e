/*
 * Handles the server's acknowledgement of a post deletion. The context removed by request id gives
 * the bar, thread and post ids, and the request is acked before the error is checked. Error 16
 * marks the bar deleted, or fetches the bar when it is not cached; error 17 marks the thread
 * deleted; and any error posts "delete_post_received" with its code. Success logically deletes the
 * local post, lowers the thread's post count and posts the event with the post author's id.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.PostEvent;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.network.TCPBarDBNetworkRequest;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarThreadDao;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.DelObj;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;
import java.io.IOException;

public class BTBarDeletePostProcessor extends AbstractTCPProcessor
{
    @Override
    public int getCommand()
    {
        return 49;
    }

    @Override
    public void processLogic(byte[] data, int offset, int size) throws IOException
    {
        CommonAck commonAck = MediaProtocol.WIRE.parseFrom(data, offset, size, CommonAck.class);
        RequestId requestId = new RequestId(commonAck.requestid);
        // The context is removed before the error check, so it is released on every outcome.
        // Without a context the method sends no ack and no event.
        Object object = TCPBarRequest.removeContext(requestId);
        // The admin delete screen's request keeps its ids as IDsExtraInfo.
        if (object instanceof TCPBarDBNetworkRequest.IDsExtraInfo)
        {
            TCPBarDBNetworkRequest.IDsExtraInfo ids = (TCPBarDBNetworkRequest.IDsExtraInfo) object;
            // The ids are converted with three values; the comment processor's version of this
            // conversion also passes a comment id.
            object = new ObjectId(ids.getBarId(), ids.getThreadId(), ids.getPostId());
        }
        if (object != null && object instanceof ObjectId)
        {
            ObjectId objectId = (ObjectId) object;

            final int barId = objectId.getBarId();
            final long threadId = objectId.getThreadId();
            final long postId = objectId.getPostId();

            // The ack is sent for both error and success.
            ack(commonAck.requestid);

            if (commonAck.error != null && commonAck.error != 0)
            {
                Logger.error("Ack error=" + ErrorCodes.getErrorMessage(commonAck.error) + ", code=" + commonAck.error);

                switch (commonAck.error)
                {
                    case 16:
                    {
                        DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
                        if (barInfo != null)
                        {
                            barInfo.setStatusDeleted();
                            DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
                        }
                        else
                        {
                            // When the bar is not cached, its info is requested from the server
                            // instead of being marked deleted.
                            GetBarInfoRequest request = new GetBarInfoRequest(barId);
                            request.start();
                        }

                        EventBus2.post("bar_removed_detected", new IDEvent(barId, -1, -1), BusType.NETWORK_BUS);

                        break;
                    }
                    case 17:
                    {
                        DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
                        if (threadInfo != null)
                        {
                            threadInfo.setStatusDeleted();
                            DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);
                        }

                        EventBus2.post("thread_removed_detected", new IDEvent(barId, threadId, -1), BusType.NETWORK_BUS);

                        break;
                    }
                }

                // The error event carries the code, thread id and post id, but no bar or author
                // id.
                EventBus2.getNetworkBus().postEvent("delete_post_received", new PostEvent(requestId, commonAck.error, threadId, postId));
            }
            else
            {
                DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
                // The author id is read before the delete, and is -1 when the post is not stored
                // locally.
                int beMarkedUserId = postInfo == null ? -1 : postInfo.getUserId();

                DatabaseManager.getInstance().getBarPostDao().logicDelete(postId);

                BarThreadDao threadDao = DatabaseManager.getInstance().getBarThreadDao();
                DBBarThreadInfo threadInfo = threadDao.get(threadId);
                if (threadInfo != null)
                {
                    // Each successful ack lowers the post count by one; a thread that is not
                    // cached is left alone.
                    threadInfo.setPostCount(threadInfo.getPostCount() - 1);
                    threadDao.save(threadInfo);
                }

                PostEvent event = new PostEvent(requestId, 0, objectId.getBarId(), threadId, postId, beMarkedUserId);
                EventBus2.getNetworkBus().postEvent("delete_post_received", event);
            }
        }
    }

    @Override
    protected void handleTimeout(byte[] data, int size) throws IOException
    {
        DelObj obj = MediaProtocol.WIRE.parseFrom(data, 0, size, DelObj.class);
        // The timeout data is the original DelObj request, whose id tags the error event.
        fireNetworkErrorEvent("delete_post_received", new RequestId(obj.requestid));
    }
}
