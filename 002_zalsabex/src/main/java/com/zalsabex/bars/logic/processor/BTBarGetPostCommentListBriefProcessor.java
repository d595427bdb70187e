/*
 * Handles the reply to command 67, which lists the comments shown in brief under a post. When the
 * request's context is an IDsExtraInfo, it supplies the post id. The reply's comment ids are
 * sorted and stored on the cached post with the current time. Comments that are not cached or not
 * valid are then requested, and a post_comment_brief_received event carries the post id. An error
 * reply, or any other context, ends the call; errors are logged first.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarDBNetworkRequest;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.network.bar.GetCommentInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo;
import com.veltenex.model.PasswordModel;
import com.veltenex.util.Log2;
import com.veltenex.util.TimeUtil;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.proto.ProtoCodec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BTBarGetPostCommentListBriefProcessor extends AbstractTCPProcessor
{
    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException
    {
        ResponseCommentInfo response = ProtoCodec.WIRE.parseFrom(data, offset, length, ResponseCommentInfo.class);

        if (response != null)
        {
            if (response.error != null && response.error != 0)
            {
                Log2.error("Ack error=" + ErrorCodes.getErrorMessage(response.error) + ", code=" + response.error);
                return;
            }

            final PasswordModel requestPassword = new PasswordModel(response.requestid);
            // The context is removed even when it is of another type, so nothing remains under
            // this request id afterwards.
            Object context = TCPBarNetworkRequest.removeContext(requestPassword);
            if (context != null && context instanceof TCPBarDBNetworkRequest.IDsExtraInfo)
            {
                final TCPBarDBNetworkRequest.IDsExtraInfo extraInfo = (TCPBarDBNetworkRequest.IDsExtraInfo) context;
                List<CommentInfo> commentList;
                // A null list is treated as empty, so the post's brief list is set to no ids
                // instead of being left as it was.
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

                // Sorted ascending by id, so ids [42, 7, 19] are stored as [7, 19, 42] whatever
                // the reply order.
                Arrays.sort(commentIdList);

                DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
                // A post missing locally gets no brief list, but its comments are still requested
                // and the event is still posted.
                if (postInfo != null)
                {
                    postInfo.setAbstractComments(commentIdList);
                    postInfo.setAbstractCommentsLastUpdateTime(TimeUtil.now());
                    DatabaseManager.getInstance().getBarPostDao().save(postInfo);
                }

                List<Long> idList = DatabaseManager.getInstance().getBarCommentDao().getNotExistOrNotValidIdList(commentIdList);
                new GetCommentInfoRequest(postId, idList, null).start();
                // send to UI
                EventBus.getDefault().post("post_comment_brief_received", new NetworkEvent(requestPassword, postId));
            }
        }
    }

    public int getCommand()
    {
        return 67;
    }
}
