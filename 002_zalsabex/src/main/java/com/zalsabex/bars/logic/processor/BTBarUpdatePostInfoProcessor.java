/*
 * Runs when the reply to command 50 arrives. The ack's request id is the key for both the thread
 * sending queue and the stored sending record, so each handled outcome acks the queue and deletes
 * that record by the same id. On success the thread and post ids and the proto info come from the
 * CreatePost saved in the record, not from the ack. Listeners then get "update_post_info_received"
 * with the ids decoded from the record's extra info.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarThreadSendingQueue;
import com.zalsabex.bars.network.TCPBarDBNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.PasswordModel;
import com.veltenex.proto.ProtoCodec;
import com.veltenex.util.Log2;
import java.io.IOException;

/**
 * Handles the ack for a sent post: removes the local sending record and
 * stores the returned proto info of the thread and the post.
 */
public class BTBarUpdatePostInfoProcessor extends AbstractTCPProcessor{

	@Override
	public void processLogic(byte[] buffer, int offset, int length) throws IOException {
		CommonAck logic = ProtoCodec.codec.parseFrom(buffer, offset, length, CommonAck.class);
		PasswordModel model = new PasswordModel(logic.requestid);
		if (logic.error != null && logic.error != 0) {
			Log2.error("Ack error=" + ErrorCodes.getErrorMessage(logic.error) + ", code=" + logic.error);
			// Only error codes 16 and 17 ack the queue with the error and drop the sending record;
			// any other error leaves both in place and posts no event.
			switch (logic.error) {
			case 16:
			case 17:
				BTBarThreadSendingQueue.getInstance().ack(model.getRequestId(), logic.error);
				DatabaseManager.getInstance().getBarSendingInfoDao().delete(model.getRequestId());
				break;
			default:
				break;
			}
		} else {
			BTBarThreadSendingQueue.getInstance().ack(model.getRequestId());
			DBBarSendingInfo info = DatabaseManager.getInstance().getBarSendingInfoDao().get(model.getRequestId());
			// With no stored record there is nothing to update and no event is posted, though the
			// queue was already acked above.
			if (info == null) {
				return;
			}
			String extraInfo = info.getExtraInfo();
			CreatePost newPost = ProtoCodec.codec.parseFrom(info.getData(), CreatePost.class);
			DatabaseManager.getInstance().getBarSendingInfoDao().delete(model.getRequestId());
			
			TCPBarDBNetworkRequest.IDsExtraInfo idsInfo = new TCPBarDBNetworkRequest.IDsExtraInfo(extraInfo);
			long threadId = newPost.threadid;
			long postId = newPost.postid;
			
			DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
			// Each table is written only when both the local row and the returned proto info
			// exist, so a missing thread row does not stop the post update.
			if (newPost.threadprotoinfo != null && threadInfo != null) {
				threadInfo.setProtoInfo(newPost.threadprotoinfo.toByteArray());
				DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);
			}
			
			DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
			if (postInfo != null && newPost.protoinfo != null) {
				postInfo.setProtoInfo(newPost.protoinfo.toByteArray());
				DatabaseManager.getInstance().getBarPostDao().save(postInfo);
			}
		
		
			EventBus.getInstance().post("update_post_info_received", 
										new NetworkEvent(model, idsInfo));
		
		}
	}

	public int getCommand() {
		return 50;
	}

}
