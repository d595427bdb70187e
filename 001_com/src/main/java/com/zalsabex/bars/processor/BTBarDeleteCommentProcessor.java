/*
 * Handles the server's acknowledgement of a comment deletion. On success it resolves the request's
 * context to an ObjectId and records the comment's author on it. It then deletes the local
 * comment, rebuilds the parent post's list of shown comment ids and lowers its comment count, and
 * finally acks and posts "delete_comment_received". An error ack is only logged, and a timeout
 * posts a network-error event under the same name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarDBNetworkRequest;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.DelObj;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.io.IOException;

public class BTBarDeleteCommentProcessor extends AbstractTCPProcessor
{
    @Override
    public int getCommand()
    {
        return 68;
    }

    @Override
    public void processLogic(byte[] data, int offset, int size) throws IOException
    {
        CommonAck commonAck = MediaProtocol.WIRE.parseFrom(data, offset, size, CommonAck.class);
        // On an error the request context is not removed, and no ack or event is sent.
        if (commonAck.error != null && commonAck.error != 0)
        {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(commonAck.error) + ", code=" + commonAck.error);
        }
        else
        {
            RequestId requestId = new RequestId(commonAck.requestid);
            // The context is removed here, so a repeated ack for the same id finds nothing and
            // takes the null-payload branch.
            Object object = TCPBarRequest.removeContext(requestId);
            // The admin delete screen's request keeps its ids as IDsExtraInfo.
            if (object instanceof TCPBarDBNetworkRequest.IDsExtraInfo)
            {
                TCPBarDBNetworkRequest.IDsExtraInfo ids = (TCPBarDBNetworkRequest.IDsExtraInfo) object;
                object = new ObjectId(ids.getBarId(), ids.getThreadId(), ids.getPostId(), ids.getCommentId());
            }

            if (object != null && object instanceof ObjectId)
            {
                ObjectId objectId = (ObjectId) object;

                final long postId = objectId.getPostId();
                final long commentId = objectId.getCommentId();

                DBBarCommentInfo info = DatabaseManager.getInstance().getBarCommentDao().get(commentId);
                // The author id is read before the row is deleted, and is -1 when the comment is
                // not stored locally.
                objectId.setUserId(info == null ? -1 : info.getUserId());

                DatabaseManager.getInstance().getBarCommentDao().delete(commentId);

                // update post info
                DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
                if (postInfo != null)
                {
                    Long[] commentIds = postInfo.getAbstractComments();
                    if (commentIds != null && commentIds.length > 0)
                    {
                        // The candidate set merges the post's current abstract ids with the first
                        // and last two comments still in the database, queried after the local
                        // delete. Duplicates collapse in the set, and the deleted id is then
                        // dropped.
                        Set<Long> shownCommentIds = new HashSet<Long>(new ArrayList<Long>(Arrays.asList(commentIds)));
                        Set<Long> firstAndLastTwoComments = DatabaseManager.getInstance().getBarCommentDao().getFirstAndLastTwoInDB(postId);
                        if (firstAndLastTwoComments != null)
                        {
                            shownCommentIds.addAll(firstAndLastTwoComments);
                        }

                        shownCommentIds.remove(commentId);

                        List<Long> result = new ArrayList<Long>();
                        // More than three candidates are cut to the smallest id plus the two
                        // largest. For example, {4, 9, 15, 22} sorts to 4, 9, 15, 22 and keeps 4,
                        // 22, 15.
                        if (shownCommentIds.size() > 3)
                        {
                            ArrayList<Long> remaining = new ArrayList<Long>(shownCommentIds);
                            Collections.sort(remaining);

                            result.add(remaining.get(0));
                            result.add(remaining.get(remaining.size() - 1));
                            result.add(remaining.get(remaining.size() - 2));
                        }
                        else
                        {
                            result.addAll(shownCommentIds);
                        }

                        postInfo.setAbstractComments(result.toArray(new Long[result.size()]));
                    }
                    // The count drops by one whenever the post is stored, even if it had no
                    // abstract comments.
                    postInfo.setCommentCount(postInfo.getCommentCount() - 1);

                    DatabaseManager.getInstance().getBarPostDao().save(postInfo);
                }

                ack(commonAck.requestid);
                EventBus2.getNetworkBus().postEvent("delete_comment_received", new NetworkEvent(requestId, objectId));
            }
            else
            {
                // A missing or unrecognised context still gets an ack, and the event is posted
                // with a null object.
                ack(commonAck.requestid);
                EventBus2.getNetworkBus().postEvent("delete_comment_received", new NetworkEvent(requestId, null));
            }
        }
    }

    @Override
    protected void handleTimeout(byte[] data, int size) throws IOException
    {
        // The timeout data is the original DelObj request, whose request id tags the error event.
        DelObj obj = MediaProtocol.WIRE.parseFrom(data, 0, size, DelObj.class);
        fireNetworkErrorEvent("delete_comment_received", new RequestId(obj.requestid));
    }
}
