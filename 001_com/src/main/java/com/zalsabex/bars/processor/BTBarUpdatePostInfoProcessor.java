/*
 * Completes or unwinds a queued post send for command 50. The reply's request id also keys the
 * DBBarSendingInfo row that holds the encoded CreatePost. On success that row is decoded and
 * deleted, and the thread and post rows get the proto info from the sent request.
 * "update_post_info_received" then carries the ObjectId rebuilt from the row's extra info. On
 * error codes 16, 17 or 18 the bar, thread or post is marked deleted and a removal event is
 * posted, and every error then ends with "create_post_failed".
 */
package com.zalsabex.bars.processor;

import android.support.annotation.Nullable;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;

import org.json.JSONException;
import java.io.IOException;

public class BTBarUpdatePostInfoProcessor extends AbstractTCPProcessor
{

	@Override
	public int getCommand()
	{
		return 50;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) throws JSONException, IOException
	{
		CommonAck resp = MediaProtocol.wire.parseFrom(data, offset, length, CommonAck.class);

		// The request id is built before the error check because both branches look up the sending
		// row by it.
		RequestId requestId = new RequestId(resp.requestid);
		// A null error takes the success branch.
		if (resp.error != null && resp.error.intValue() != 0)
		{
			Logger.error("Ack error=" + ErrorCodes.getErrorMessage(resp.error) + ", code=" + resp.error);
			switch (resp.error)
			{
				case 16:
				{
					// The CreatePost must be read before the delete below, since getCreatePost
					// decodes it from that same row.
					CreatePost post = getCreatePost(requestId.getId());
					// The pending row is removed whether or not it decoded, so no stale send for
					// this id stays behind.
					DatabaseManager.getInstance().getBarSendingInfoDao().delete(requestId.getId());
					if (post != null)
					{
						DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(post.barid);
						if (barInfo != null)
						{
							barInfo.setStatusDeleted();
							DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
						}

						// post bar remove event
						EventBus2.post("bar_removed_detected", new IDEvent(post.barid, -1, -1), BusType.NETWORK_BUS);
					}
				}
					break;
				// Code 17 marks the target thread deleted; its event carries the bar and thread
				// ids, with -1 for the post.
				case 17:
				{
					CreatePost post = getCreatePost(requestId.getId());
					DatabaseManager.getInstance().getBarSendingInfoDao().delete(requestId.getId());
					if (post != null)
					{
						DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(post.threadid);
						if (threadInfo != null)
						{
							threadInfo.setStatusDeleted();
							DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);
						}

						// post thread remove event
						EventBus2.post("thread_removed_detected", new IDEvent(post.barid, post.threadid, -1), BusType.NETWORK_BUS);
					}

				}
					break;
				// Code 18 does the same at post level, using all three ids from the decoded
				// request.
				case 18:
				{
					CreatePost post = getCreatePost(requestId.getId());
					DatabaseManager.getInstance().getBarSendingInfoDao().delete(requestId.getId());
					if (post != null)
					{
						DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(post.postid);
						if (postInfo != null)
						{
							postInfo.setStatusDeleted();
							DatabaseManager.getInstance().getBarPostDao().save(postInfo);
						}

						// post post remove event
						EventBus2.post("post_is_removed_detected", new IDEvent(post.barid, post.threadid, post.postid), BusType.NETWORK_BUS);
					}

				}
					break;
				// Other codes change nothing locally and leave the sending row in place; only the
				// failure event below reports them.
				default:
					break;
			}

			// Every error path posts this event without acknowledging the request.
			EventBus2.post("create_post_failed", new NetworkEvent(requestId, resp.error.intValue(), null), BusType.NETWORK_BUS);

		}
		else
		{
			DBBarSendingInfo sendingInfo = DatabaseManager.getInstance().getBarSendingInfoDao().get(requestId.getId());
			// With no pending row there is nothing to update, so the event goes out with a null id
			// and the request is not acknowledged.
			if (sendingInfo == null)
			{
				EventBus2.getNetworkBus().postEvent("update_post_info_received", new NetworkEvent(requestId, null));
			}
			else
			{
				String extraInfo = sendingInfo.getExtraInfo();
				// The row is decoded before it is deleted, so the sent data is still available for
				// the updates below.
				CreatePost post = MediaProtocol.wire.parseFrom(sendingInfo.getData(), CreatePost.class);
				DatabaseManager.getInstance().getBarSendingInfoDao().delete(requestId.getId());

				// The ObjectId comes from the row's extra info string, not from the reply.
				ObjectId id = new ObjectId(extraInfo);
				long threadId = post.threadid;
				long postId = post.postid;

				// update thread
				DBBarThreadInfo thread = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
				// Proto info is copied only when the sent request carried it and the thread exists
				// locally; otherwise the thread row is left as it is.
				if (post.threadprotoinfo != null && thread != null)
				{
					thread.setProtoInfo(post.threadprotoinfo.toByteArray());
					DatabaseManager.getInstance().getBarThreadDao().save(thread);
				}

				// update post
				DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
				// The post row follows the same rule, using the request's own protoinfo.
				if (postInfo != null && post.protoinfo != null)
				{
					postInfo.setProtoInfo(post.protoinfo.toByteArray());
					DatabaseManager.getInstance().getBarPostDao().save(postInfo);
				}

				ack(resp.requestid);

				EventBus2.getNetworkBus().postEvent("update_post_info_received", new NetworkEvent(requestId, id));
			}

		}
	}

	/**
	 * Decodes the pending CreatePost stored under a request id, or returns null when no sending
	 * row exists; any IOException from decoding goes to the caller.
	 */
	@Nullable
	private static CreatePost getCreatePost(long id) throws IOException
	{
		CreatePost post = null;
		DBBarSendingInfo sendingInfo = DatabaseManager.getInstance().getBarSendingInfoDao().get(id);
		if (sendingInfo != null)
		{
			byte[] data = sendingInfo.getData();
			post = MediaProtocol.wire.parseFrom(data, CreatePost.class);
		}
		return post;
	}

}
