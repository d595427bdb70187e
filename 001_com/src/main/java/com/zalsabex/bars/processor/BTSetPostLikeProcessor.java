package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.SetPostLikeEvent;
import com.zalsabex.bars.manager.BTBarGeneralSendingQueue;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.SetPostLike;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;

import java.io.IOException;

/**
 * Answer to a post like or unlike (sub-command 55), sent through the general sending queue. On
 * success the post row takes the new like state; either way the local toggle is cleared and the
 * post's like button is told to refresh.
 */
public class BTSetPostLikeProcessor extends AbstractTCPProcessor
{
    @Override
    public int getCommand()
    {
        return 55;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException
    {
        CommonAck resp = MediaProtocol.wire.parseFrom(data, offset, length, CommonAck.class);
        RequestId requestId = new RequestId(resp.requestid);
        BTBarGeneralSendingQueue.getInstance().ack(requestId.getId());
        Object context = TCPBarRequest.removeContext(requestId);
        if (!(context instanceof SetPostLikeEvent))
        {
            return;
        }
        SetPostLikeEvent event = (SetPostLikeEvent) context;

        if (resp.error == null || resp.error == 0)
        {
            DBBarPostInfo post = DatabaseManager.getInstance().getBarPostDao().get(event.mPostId);
            if (post != null)
            {
                post.setLike(event.mSetLike);
                DatabaseManager.getInstance().getBarPostDao().save(post);
            }
            ack(resp.requestid);
        }
        else
        {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(resp.error) + ", code=" + resp.error);
        }
        BTBarSessionManager.getInstance().clearPostToggled(event.mPostId);
        EventBus2.getNetworkBus().postEvent("set_post_like_received", event);
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException
    {
        SetPostLike request = MediaProtocol.wire.parseFrom(data, 0, length, SetPostLike.class);
        fireNetworkErrorEvent("set_post_like_received", new RequestId(request.requestid));
    }
}
