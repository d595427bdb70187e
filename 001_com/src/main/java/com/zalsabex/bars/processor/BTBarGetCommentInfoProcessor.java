package com.zalsabex.bars.processor;

import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.network.GetPostInfoRequest;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarCommentDao;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.chatcodec.MediaProtocol;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles comment detail replies. On a deleted-parent error it marks the bar, thread or post
 * deleted locally and tells the UI; otherwise it stores the returned comments.
 */
public class BTBarGetCommentInfoProcessor extends AbstractTCPProcessor
{
    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException
    {
        ResponseCommentInfo response = MediaProtocol.wire.parseFrom(data, offset, length, ResponseCommentInfo.class);

        // Built before the error check because both the error path and the success path key their
        // events and request context on it.
        final RequestId requestPassword = new RequestId(response.requestid);

        if (response.error != null && response.error != 0)
        {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(response.error) + ", code=" + response.error);
            // Removing the context consumes it. An ObjectId context names the comment the request
            // was made for.
            Object context = TCPBarRequest.removeContext(requestPassword);
            final DBBarCommentInfo commentInfo;
            if (context != null && context instanceof ObjectId)
            {
                commentInfo = DatabaseManager.getInstance().getBarCommentDao().get(((ObjectId) context).getCommentId());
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
                            // The bar is not cached locally, so it is fetched from the server
                            // instead of being marked.
                            GetBarInfoRequest request = new GetBarInfoRequest(commentInfo.getBarId(), false);
                            request.start();
                        }
                    }

                    // send error to UI
                    EventBus2.getNetworkBus().postEvent("get_comment_info_received", new NetworkEvent(requestPassword, response.error.intValue(), null));
                    break;
                }
                // thread deleted
                case 17:
                {
                    if (commentInfo != null)
                    {
                        DBBarThreadInfo dbThreadInfo = DatabaseManager.getInstance().getBarThreadDao().get(commentInfo.getThreadId());
                        if (dbThreadInfo != null)
                        {
                            dbThreadInfo.setStatusDeleted();
                            DatabaseManager.getInstance().getBarThreadDao().save(dbThreadInfo);
                        }
                        else
                        {
                            // The thread is not cached locally, so it is fetched instead of being
                            // marked.
                            GetThreadInfoRequest request = new GetThreadInfoRequest(false, commentInfo.getThreadId());
                            request.start();
                        }
                    }
                    // send error to UI
                    EventBus2.getNetworkBus().postEvent("get_comment_info_received", new NetworkEvent(requestPassword, response.error.intValue(), null));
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
                            GetPostInfoRequest request = new GetPostInfoRequest(commentInfo.getBarId(), commentInfo.getThreadId(), commentInfo.getPostId(), false);
                            request.start();
                        }
                    }
                    // send error to UI
                    EventBus2.getNetworkBus().postEvent("get_comment_info_received", new NetworkEvent(requestPassword, response.error.intValue(), null));
                    break;
                }
                default:
                    EventBus2.getNetworkBus().postEvent("get_comment_info_received", new NetworkEvent(requestPassword, response.error.intValue(), null));
                    return;
            }
            return;
        }

        // Reached only on success. A null list logs and returns;
        // otherwise the comments are stored and a second event is posted.
        if (response.comments == null)
        {
            Logger.error("comments is null");
            return;
        }

        BarCommentDao commentDao = DatabaseManager.getInstance().getBarCommentDao();
        List<DBBarCommentInfo> commentList = new ArrayList<DBBarCommentInfo>();
        ArrayList<Long> idList = new ArrayList<Long>();
        for (CommentInfo comment: response.comments)
        {
            // Each comment is built fresh from its id and filled from the server data, not loaded
            // from the cached row first.
            DBBarCommentInfo dbComment = new DBBarCommentInfo(comment.commentid);
            dbComment.update(comment);
            commentList.add(dbComment);
            idList.add(comment.commentid);
        }
        commentDao.createOrUpdate(commentList);

        // Listeners get the ids in server order. An empty comment list still posts an event, with
        // an empty list.
        ack(response.requestid);
        EventBus2.getNetworkBus().postEvent("get_comment_info_received", new NetworkEvent(requestPassword, idList));
    }

    public int getCommand()
    {
        return 65;
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        RequestObjectInfo request = MediaProtocol.wire.parseFrom(data, 0, length, RequestObjectInfo.class);
        fireNetworkErrorEvent("get_comment_info_received", new RequestId(request.requestid));
    }
}
