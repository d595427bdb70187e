/*
 * Handles the reply to command 65, which carries comment details. On success each comment becomes
 * a DBBarCommentInfo row, all rows are written in one batch, and a get_comment_info_received event
 * carries the comment ids. On error, the request's stored context selects a cached comment when
 * that context is a Long. For the three deletion codes, the owning bar, thread or post is marked
 * deleted locally, or requested again when it is not cached. Every error path posts the same event
 * with the code and no data.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.network.bar.GetBarInfoRequest;
import com.zalsabex.bars.network.bar.GetPostInfoRequest;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarCommentDao;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo;
import com.veltenex.model.PasswordModel;
import com.veltenex.util.Log2;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.proto.ProtoCodec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTBarGetCommentInfoProcessor extends AbstractTCPProcessor
{
    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException
    {
        ResponseCommentInfo response = ProtoCodec.WIRE.parseFrom(data, offset, length, ResponseCommentInfo.class);

        // Built before the error check because the context lookup and every posted event are keyed
        // by this request identity.
        final PasswordModel requestPassword = new PasswordModel(response.requestid);

        if (response.error != null && response.error != 0)
        {
            Log2.error("Ack error=" + ErrorCodes.getErrorMessage(response.error) + ", code=" + response.error);
            // The removed context is used as a comment id only when it is a Long; null or any
            // other value leaves commentInfo null, so only the error event is posted.
            Object context = TCPBarNetworkRequest.removeContext(requestPassword);
            final DBBarCommentInfo commentInfo;
            if (context != null && context instanceof Long)
            {
                // A context id with no cached comment also yields null here, so the deletion
                // handling needs both the context and the stored row.
                commentInfo = DatabaseManager.getInstance().getBarCommentDao().get(((Long) context).longValue());
            }
            else
            {
                commentInfo = null;
            }
            // Only codes 16, 17 and 18 are handled here. Any other error code only posts the error
            // event.
            switch (response.error)
            {
                // bar deleted
                case 16:
                {
                    if (commentInfo != null)
                    {
                        // set bar status deleted
                        DBBarInfo dbBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(commentInfo.getBarId());
                        if (dbBarInfo != null)
                        {
                            dbBarInfo.setStatusDeleted();
                            DatabaseManager.getInstance().getBarInfoDao().save(dbBarInfo);
                        }
                        else
                        {
                            // With no cached bar row there is nothing to mark, so bar info is
                            // requested from the server instead.
                            GetBarInfoRequest request = new GetBarInfoRequest(commentInfo.getBarId(), false, null);
                            request.start();
                        }
                    }

                    // send error to UI
                    EventBus.getDefault().post("get_comment_info_received", new NetworkEvent(requestPassword, response.error.intValue(), null));
                    // Each handled case breaks to the return below, so the success path is never
                    // reached after an error reply.
                    break;
                }
                // thread deleted
                case 17:
                {
                    if (commentInfo != null)
                    {
                        // Looked up by the cached comment's thread id; a missing thread row leads
                        // to a thread info request instead of a local mark.
                        DBBarThreadInfo dbThreadInfo = DatabaseManager.getInstance().getBarThreadDao().get(commentInfo.getThreadId());
                        if (dbThreadInfo != null)
                        {
                            dbThreadInfo.setStatusDeleted();
                            DatabaseManager.getInstance().getBarThreadDao().save(dbThreadInfo);
                        }
                        else
                        {
                            GetThreadInfoRequest request = new GetThreadInfoRequest(false, commentInfo.getThreadId(), null);
                            request.start();
                        }
                    }
                    // send error to UI
                    EventBus.getDefault().post("get_comment_info_received", new NetworkEvent(requestPassword, response.error.intValue(), null));
                    break;
                }
                // post deleted
                case 18:
                {
                    if (commentInfo != null)
                    {
                        DBBarPostInfo dbPostInfo = DatabaseManager.getInstance().getBarPostDao().get(commentInfo.getPostId());
                        if (dbPostInfo != null)
                        {
                            dbPostInfo.setStatusDeleted();
                            DatabaseManager.getInstance().getBarPostDao().save(dbPostInfo);
                        }
                        else
                        {
                            // The post request also needs the thread id, which is taken from the
                            // same cached comment.
                            GetPostInfoRequest request = new GetPostInfoRequest(commentInfo.getThreadId(), commentInfo.getPostId(), false, null);
                            request.start();
                        }
                    }
                    // send error to UI
                    EventBus.getDefault().post("get_comment_info_received", new NetworkEvent(requestPassword, response.error.intValue(), null));
                    break;
                }
                default:
                    EventBus.getDefault().post("get_comment_info_received", new NetworkEvent(requestPassword, response.error.intValue(), null));
                    return;
            }
            return;
        }

        // Reached only on success. A null list logs and returns;
        // otherwise the comments are stored and a second event is posted.
        if (response.comments == null)
        {
            Log2.error("comments is null");
            return;
        }

        BarCommentDao commentDao = DatabaseManager.getInstance().getBarCommentDao();
        List<DBBarCommentInfo> commentList = new ArrayList<DBBarCommentInfo>();
        ArrayList<Long> idList = new ArrayList<Long>();
        for (CommentInfo comment: response.comments)
        {
            // Each row is built fresh from its id and filled from the wire data; unlike the post
            // processor, no cached row is loaded first.
            DBBarCommentInfo dbComment = new DBBarCommentInfo(comment.commentid);
            dbComment.update(comment);
            commentList.add(dbComment);
            // Ids are kept in reply order, duplicates included, for the event payload.
            idList.add(comment.commentid);
        }
        // Written before the event is posted, so handlers that receive the ids can load the rows.
        commentDao.createOrUpdate(commentList);

        EventBus.getDefault().post("get_comment_info_received", new NetworkEvent(requestPassword, idList));
    }

    public int getCommand()
    {
        return 65;
    }
}
