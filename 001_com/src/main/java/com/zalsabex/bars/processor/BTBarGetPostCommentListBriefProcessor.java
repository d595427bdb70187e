package com.zalsabex.bars.processor;

import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.network.GetCommentInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.chatcodec.MediaProtocol;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Handles the brief comment list for a post. It records which comment ids the post shows, then
 * fetches the comments not yet cached.
 */
public class BTBarGetPostCommentListBriefProcessor extends AbstractTCPProcessor
{
    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException
    {
        ResponseCommentInfo response = MediaProtocol.wire.parseFrom(data, offset, length, ResponseCommentInfo.class);

        if (response != null)
        {
            if (response.error != null && response.error != 0)
            {
                Logger.error("Ack error=" + ErrorCodes.getErrorMessage(response.error) + ", code=" + response.error);
                return;
            }

            final RequestId requestPassword = new RequestId(response.requestid);
            Object context = TCPBarRequest.removeContext(requestPassword);
            // The post id comes from the request context, not from the response. Without an
            // ObjectId context nothing is saved and no event is posted.
            if (context != null && context instanceof ObjectId)
            {
                final ObjectId extraInfo = (ObjectId) context;
                List<CommentInfo> commentList;
                // A null comment list is treated as empty, so the post's stored ids become an
                // empty array.
                if (response.comments != null)
                {
                    commentList = response.comments;
                }
                else
                {
                    commentList = new ArrayList<CommentInfo>();
                }
                final long postId = extraInfo.getPostId();
                Long[] commentIdList = new Long[commentList.size()];
                for (int i = 0; i < commentList.size(); i ++)
                {
                    CommentInfo comment = commentList.get(i);
                    commentIdList[i] = comment.commentid;
                }

                // The ids are sorted ascending before being stored, so the stored order does not
                // follow the server's order.
                Arrays.sort(commentIdList);

                DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
                // If the post is not cached, the ids are not stored, but missing comments are
                // still requested and the event is still posted.
                if (postInfo != null)
                {
                    postInfo.setAbstractComments(commentIdList);
                    postInfo.setAbstractCommentsLastUpdateTime(TimeUtil.now());
                    DatabaseManager.getInstance().getBarPostDao().save(postInfo);
                }

                // Only ids that are absent or not valid locally are fetched. The request starts
                // even when this list is empty.
                List<Long> idList = DatabaseManager.getInstance().getBarCommentDao().getNotExistOrNotValidIdList(commentIdList);
                new GetCommentInfoRequest(postId, idList).start();
                // send to UI
                ack(response.requestid);
                EventBus2.getNetworkBus().postEvent("post_comment_brief_received", new NetworkEvent(requestPassword, postId));
            }
        }
    }

    public int getCommand()
    {
        return 67;
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        RequestObjectList request = MediaProtocol.wire.parseFrom(data, 0, length, RequestObjectList.class);
        fireNetworkErrorEvent("post_comment_brief_received", new RequestId(request.requestid));
    }
}
