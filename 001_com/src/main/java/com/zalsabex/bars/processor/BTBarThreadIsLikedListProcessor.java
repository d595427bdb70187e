/*
 * Applies a batch like-status reply for command 84. The request's context must be the HashSet of
 * thread ids that were asked about, and the reply lists the ids that are liked. Threads named in
 * the reply are marked LIKED and the rest of the asked set NOT_LIKED. The changed rows are written
 * back in one call, then the request is acknowledged and "thread_is_liked_list_recevied" is
 * posted. A timeout reads the sent RequestObjectInfo for its request id.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.ResponseObjidList;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.io.IOException;

public class BTBarThreadIsLikedListProcessor extends AbstractTCPProcessor
{

	@Override
	public int getCommand()
	{
		return 84;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) throws IOException
	{
		ResponseObjidList resp = MediaProtocol.wire.parseFrom(data, offset, length, ResponseObjidList.class);
		// A null error is treated like zero; only a non-zero code logs and returns, and it does so
		// before the context is taken.
		if (resp.error != null)
		{
			switch (resp.error)
			{
				case 0:
					break;
				default:
					Logger.error("Ack error=" + ErrorCodes.getErrorMessage(resp.error) + ", code=" + resp.error);
					return;
			}
		}

		RequestId requestId = new RequestId(resp.requestid);
		// The context is removed here, not just read, and the cast requires that the stored
		// context be a HashSet<Long>.
		HashSet<Long> ids = (HashSet<Long>) TCPBarRequest.removeContext(requestId);
		HashMap<Long, DBBarThreadInfo> beans = DatabaseManager.getInstance().getBarThreadDao().getThreadsHash(ids);
		// If either the context or the loaded rows are missing, no row is updated, but the ack and
		// the event below still happen.
		if (ids != null && beans != null)
		{
			List<DBBarThreadInfo> thread = new ArrayList<DBBarThreadInfo>(beans.size());
			if (resp.objids != null)
			{
				for (Long id : resp.objids)
				{
					DBBarThreadInfo info = beans.get(id);
					if (info != null)
					{
						info.setLiked(DBBarThreadInfo.LIKED);
						thread.add(info);
					}
					// Removing each replied id leaves ids holding only the threads the reply did
					// not name; for example, asking about {1,2,3} with reply [2] marks 2 LIKED and
					// then 1 and 3 NOT_LIKED.
					ids.remove(id);
				}
			}

			// requested threads missing from the response are not liked
			for (Long id : ids)
			{
				DBBarThreadInfo info = beans.get(id);
				if (info != null)
				{
					info.setLiked(DBBarThreadInfo.NOT_LIKED);
					thread.add(info);
				}
			}

			// Only threads found in the local table are saved; ids with no stored row are skipped
			// in both loops.
			DatabaseManager.getInstance().getBarThreadDao().createOrUpdateThreads(thread);
		}

		ack(resp.requestid);
		EventBus2.post("thread_is_liked_list_recevied", new NetworkEvent(requestId), BusType.NETWORK_BUS);
	}

	@Override
	protected void handleTimeout(byte[] data, int length) throws IOException
	{
		RequestObjectInfo request = MediaProtocol.wire.parseFrom(data, 0, length, RequestObjectInfo.class);
		fireNetworkErrorEvent("thread_is_liked_list_recevied", new RequestId(request.requestid));
	}

}
