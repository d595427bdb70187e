package com.zalsabex.bars.processor;

import com.veltenex.app.AppConfig;
import com.zalsabex.bars.protocol.cmd.CreateComment;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.network.CreateCommentRequest.CreateCommentExtraInfo;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.app.Session;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.chatcodec.MediaProtocol;

import java.util.ArrayList;
import java.util.Arrays;
import java.io.IOException;

public class BTBarCreateCommentProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand(){
        return 64;
    }

    @Override
    public void processLogic(byte[] rawBytes, int off, int len) throws IOException {
        CommonAck ack = MediaProtocol.wire.parseFrom(rawBytes, off, len, CommonAck.class);
        if(ack.error == null || ack.error == 0) {
            RequestId requestId = new RequestId(ack.requestid);

            Logger.error("Create comment processor Ack success, code=" + ack.error);

            // objid is the server id of the new comment.
            long serverId = ack.objid;

            // The context can be taken only once. Without a CreateCommentExtraInfo nothing is
            // saved, and the event carries null data.
            Object context = TCPBarRequest.removeContext(requestId);
            if(context != null && context instanceof CreateCommentExtraInfo) {
                CreateCommentExtraInfo extra = (CreateCommentExtraInfo) context;
                ObjectId ids = extra.mIds;

                int barId = ids.getBarId();
                long threadId = ids.getThreadId();
                long postId = ids.getPostId();

                DBBarCommentInfo commentInfo = new DBBarCommentInfo(serverId, barId, threadId, postId, AppConfig.counter, extra.mCommentProtoInfo);

                DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
                if (postInfo != null) {
                    Long[] abstractComments = postInfo.getAbstractComments();
                    // Keeps at most three abstract comment ids. On overflow index 1 is removed, so
                    // the first stays, e.g. [a,b,c] plus d gives [a,c,d].
                    if (abstractComments != null && abstractComments.length > 0) {
                        ArrayList<Long> abstractList = new ArrayList<>(Arrays.asList(abstractComments));
                        abstractList.add(serverId);
                        if (abstractList.size() > 3) {
                            abstractList.remove(1);
                        }
                        abstractComments = abstractList.toArray(new Long[abstractList.size()]);
                    } else {
                        abstractComments = new Long[]{serverId};
                    }

                    postInfo.setAbstractComments(abstractComments);
                    // The comment count is raised locally by one per successful create.
                    postInfo.setCommentCount(postInfo.getCommentCount() + 1);

                    DatabaseManager.getInstance().getBarPostDao().save(postInfo);
                }

                // The comment is saved even when its post row is not stored.
                DatabaseManager.getInstance().getBarCommentDao().save(commentInfo);
                // The payload adds the new server id to the bar, thread and post ids.
                ack(ack.requestid);
                EventBus2.getNetworkBus().postEvent("create_comment", new NetworkEvent(requestId, new ObjectId(barId, threadId, postId, serverId)));
            } else {
                EventBus2.getNetworkBus().postEvent("create_comment", new NetworkEvent(requestId, null));
            }
        } else {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error)+", code="+ack.error);
        }
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        CreateComment request = MediaProtocol.wire.parseFrom(data, 0, length, CreateComment.class);
        fireNetworkErrorEvent("create_comment", new RequestId(request.requestid));
    }
}
