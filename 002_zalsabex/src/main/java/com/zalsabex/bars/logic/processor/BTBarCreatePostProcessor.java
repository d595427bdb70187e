/*
 * Handles the acknowledgement for a post-creation request by parsing a CommonAck, settling its
 * error code, then rebuilding the post from the CreatePost bytes kept in the pending sending
 * record with the same request id. When that works, the post is saved, the pending record deleted,
 * the sending queue acked with 0, the thread's floor and post counts and active time updated, and
 * a PostEvent posted under "create_post_received". With no pending record, or if rebuilding
 * throws, the queue is still acked and listeners get a NetworkEvent with null data instead. Both
 * ackQueue overloads end in BTBarThreadSendingQueue.ack.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.logic.event.PostEvent;
import com.zalsabex.bars.manager.BTBarThreadSendingQueue;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarSendingInfoDao;
import com.zalsabex.bars.orm.dao.BarThreadDao;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.PasswordModel;
import com.veltenex.proto.ProtoCodec;
import com.veltenex.app.Session;
import com.veltenex.util.Log2;
import com.veltenex.util.TimeUtil;
import java.io.IOException;

public class BTBarCreatePostProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] payload, int offset, int length) throws IOException {
        CommonAck ack = ProtoCodec.parser.parseFrom(payload, offset, length, CommonAck.class);

        // The ack's request id is wrapped once so that the sending queue, the pending-record table
        // and event listeners all key on the same id.
        PasswordModel request = new PasswordModel(ack.requestid);
        if (ack.error != null && ack.error != 0) {
            Log2.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error)
                + ", code=" + ack.error,
                new Object[0]);
            
            // Codes 16 and 17 ack the queue with that code and drop the pending record before
            // returning. Any other nonzero code except 2 returns with the queue and database
            // untouched.
            switch (ack.error) {
            case 2:
                // Code 2 is handled like success.
                break;
            case 16:
            case 17:
                ackQueue(request, ack.error);

                DatabaseManager.getInstance().getBarSendingInfoDao().delete(request.getId());
                // Fall through.

            default:
                return;
            }
        }

        // The server-assigned post id and floor index come from the ack; the post's content comes
        // from the pending record.
        final long postId = ack.objid;
        final int index = ack.data.intValue();

        BarSendingInfoDao barSendingInfoDao = DatabaseManager.getInstance().getBarSendingInfoDao();
        DBBarSendingInfo dbBarSendingInfo = barSendingInfoDao.get(request.getId());
        // Records whether the queue was already acked inside the try, so an exception thrown after
        // that point does not ack it a second time.
        boolean acked = false;
        if (dbBarSendingInfo != null) {
            byte[] data = dbBarSendingInfo.getData();
            try {
                CreatePost createPost = ProtoCodec.parser.parseFrom(data, CreatePost.class);
                // The post is attributed to the current session user, then filled from the
                // original CreatePost request.
                DBBarPostInfo dbBarPostInfo = new DBBarPostInfo(postId, Session.userId.intValue());
                dbBarPostInfo.setIndex(index);
                dbBarPostInfo.update(createPost);
    
                DatabaseManager.getInstance().getBarPostDao().save(dbBarPostInfo);
                // The pending record is deleted only after the post is saved, so if save throws
                // the record stays in place.
                DatabaseManager.getInstance().getBarSendingInfoDao().delete(request.getId());
                ackQueue(request);
                acked = true;

                // threadid is a Long, so a null value makes longValue throw; the catch below then
                // turns this into the fallback path.
                Long threadId = createPost.threadid;

                BarThreadDao barThreadDao = DatabaseManager.getInstance().getBarThreadDao();

                DBBarThreadInfo threadInfo = barThreadDao.get(threadId.longValue());
                if (threadInfo != null) {
                    // Each created post raises both counters by one, e.g. 10 floors and 9 posts
                    // become 11 and 10, and marks the thread active now.
                    threadInfo.setTotalFloorNum(threadInfo.getTotalFloorNum() + 1);
                    threadInfo.setPostCount(threadInfo.getPostCount() + 1);
                    threadInfo.setActiveTime(TimeUtil.now());
                    barThreadDao.save(threadInfo);
                }

                EventBus.getInstance().post(
                    "create_post_received",
                    new PostEvent(request, threadId.longValue(), postId)
                );

                return;
            } catch (Exception e) {
                // The exception is only logged; control continues into the fallback below.
                Log2.error("Saving created post failed: " + e, new Object[0]);
            }
        }
        // Reached when there is no pending record or rebuilding the post threw. The queue is acked
        // with 0 unless it already was, and listeners get a NetworkEvent with null data.
        if (!acked) {
            ackQueue(request);
        }

        EventBus.getInstance().post(
            "create_post_received",
            new NetworkEvent(request, null)
        );
    }

    /**
     * Shorthand for an ack with code 0, used on both the success path and the fallback path.
     */
    private void ackQueue(PasswordModel request) {
        ackQueue(request, 0);
    }

    private void ackQueue(PasswordModel request, int errorCode) {
        // Passes the request id and code on to the shared sending queue singleton.
        if (request != null) {
            BTBarThreadSendingQueue.getInstance().ack(request.getId(), errorCode);
        }
    }

    public int getCommand() {
        return 48;
    }
}
