/*
 * Records the like status of one thread from a command 83 reply. Error 0 means liked, error 8
 * means not liked, and other codes are logged and dropped. The request's context must be an
 * ObjectId naming the thread, and that thread's stored row, if any, gets the new status. The
 * request is then acknowledged, and a "bar_is_liked_received" event carries the thread id and the
 * flag. A timeout recovers the request id from the sent RequestObjectInfo.
 */
package com.zalsabex.bars.processor;

import android.util.Pair;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;
import java.io.IOException;

public class BTBarThreadIsLikedProcessor extends AbstractTCPProcessor
{

	@Override
	public int getCommand()
	{
		return 83;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) throws IOException
	{
		CommonAck resp = MediaProtocol.wire.parseFrom(data, offset, length, CommonAck.class);
		// A reply with no error field is ignored entirely: no ack is sent, no event is posted, and
		// the context stays stored.
		if (resp.error == null)
		{
			return;
		}

		boolean liked = true;
		switch (resp.error)
		{
			case 0:
				liked = true;
				break;
			// Code 8 is read as an answer, not a failure, so it follows the same update path with
			// liked set to false.
			case 8:
				liked = false;
				break;
			default:
				Logger.error("Ack error=" + ErrorCodes.getErrorMessage(resp.error) + ", code=" + resp.error);
				return;
		}

		RequestId requestId = new RequestId(resp.requestid);
		Object object = TCPBarRequest.removeContext(requestId);

		// Without an ObjectId context the thread cannot be identified, so the method returns
		// before acknowledging.
		if (object == null || !(object instanceof ObjectId))
		{
			return;
		}

		long threadId = ((ObjectId) object).getThreadId();

		DBBarThreadInfo thread = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
		if (thread != null)
		{
			// update thread with like status
			if (liked)
			{
				thread.setLiked(DBBarThreadInfo.LIKED);
			}
			else
			{
				thread.setLiked(DBBarThreadInfo.NOT_LIKED);
			}
			DatabaseManager.getInstance().getBarThreadDao().save(thread);
		}

		ack(resp.requestid);
		// The event is sent even when no local row exists, so listeners learn the status either
		// way.
		EventBus2.getNetworkBus().postEvent("bar_is_liked_received", new NetworkEvent(requestId, new Pair<Long, Boolean>(
				threadId,
				liked)));
	}

	@Override
	protected void handleTimeout(byte[] data, int length) throws IOException
	{
		RequestObjectInfo request = MediaProtocol.wire.parseFrom(data, 0, length, RequestObjectInfo.class);
		fireNetworkErrorEvent("bar_is_liked_received", new RequestId(request.requestid));
	}
}
