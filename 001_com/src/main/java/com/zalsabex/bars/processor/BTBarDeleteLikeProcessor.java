/*
 * Handles the server's acknowledgement of removing the user's like from a thread, where the
 * request context is the thread id. The cached thread is marked not liked, its like count is
 * lowered, and AppConfig.counter is removed from its liked-user list. Then the general sending
 * queue entry is acked, the session's like-toggle flag for the thread is cleared, and the thread
 * is refetched from the server. Finally the request is acked and "delete_like_received" is posted.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.ThreadEvent;
import com.zalsabex.bars.manager.BTBarGeneralSendingQueue;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.DeleteLikeRequest;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarThreadDao;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.DelObj;
import com.veltenex.app.AppConfig;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;

import java.util.ArrayList;
import java.util.Arrays;
import java.io.IOException;

public class BTBarDeleteLikeProcessor extends AbstractTCPProcessor
{
    @Override
    public int getCommand()
    {
        return 82;
    }

    @Override
    public void processLogic(byte[] data, int offset, int size) throws IOException
    {
        CommonAck commonAck = MediaProtocol.WIRE.parseFrom(data, offset, size, CommonAck.class);
        // Code 8 follows the success path. However, the like count drops only when error is 0 or
        // absent; under code 8 the liked flag and user list still update.
        if (commonAck.error != null && commonAck.error != 0 && commonAck.error != 8)
        {
            // Other errors are only logged; the context stays registered and no ack or event is
            // sent.
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(commonAck.error) + ", code=" + commonAck.error);
        }
        else
        {
            RequestId requestId = new RequestId(commonAck.requestid);
            Object object = DeleteLikeRequest.removeContext(requestId);
            // A context that is missing or not a Long ends processing without an ack or event.
            if (object != null && object instanceof Long)
            {
                long threadId = (long) object;
                BarThreadDao threadDao = DatabaseManager.getInstance().getBarThreadDao();
                DBBarThreadInfo threadInfo = threadDao.get(threadId);

                // barId stays -1 in the event when the thread is not cached locally.
                int barId = -1;
                if (threadInfo != null)
                {
                    barId = threadInfo.getBarId();
                    threadInfo.setLiked(DBBarThreadInfo.NOT_LIKED);

                    if (commonAck.error == null || commonAck.error == 0)
                    {
                        threadInfo.setLikeCount(threadInfo.getLikeCount() - 1);
                    }

                    Integer[] userLikes = threadInfo.getLikedUserIdList();
                    if (userLikes != null && userLikes.length > 0)
                    {
                        ArrayList<Integer> likeUserIds = new ArrayList<Integer>(Arrays.asList(userLikes));
                        // A new array is built and stored only when remove reports a change;
                        // otherwise the stored list is kept.
                        if (likeUserIds.remove(AppConfig.counter))
                        {
                            userLikes = new Integer[likeUserIds.size()];
                            likeUserIds.toArray(userLikes);

                            threadInfo.setLikedUserIdList(userLikes);
                        }
                    }

                    threadDao.save(threadInfo);
                }

                // The sending-queue entry is acked here and the protocol request below. The
                // refetch starts whether or not the thread was cached.
                BTBarGeneralSendingQueue.getInstance().ack(requestId.getId());

                BTBarSessionManager.getInstance().clearThreadLikeToggled(threadId);

                new GetThreadInfoRequest(GetThreadInfoRequest.buildRequest(Arrays.asList(threadId))).start();

                ack(commonAck.requestid);
                EventBus2.getNetworkBus().postEvent("delete_like_received", new ThreadEvent(requestId, barId, threadId));
            }
        }
    }

    @Override
    protected void handleTimeout(byte[] data, int size) throws IOException
    {
        // The timeout data is the original DelObj request, whose id tags the error event.
        DelObj obj = MediaProtocol.WIRE.parseFrom(data, 0, size, DelObj.class);
        fireNetworkErrorEvent("delete_like_received", new RequestId(obj.requestid));
    }
}
