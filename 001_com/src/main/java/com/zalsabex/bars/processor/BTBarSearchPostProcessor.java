/*
 * Handles the post search results for command 53. A ResponsePostInfo is parsed, and on success
 * every PostInfo becomes a three-part ObjectId made of bar, thread and post ids. The result is
 * acknowledged and posted in a SearchEvent as "search_post_received". Non-zero errors are logged
 * and nothing is posted. On timeout the sent bytes are read as a SearchBar to recover the request
 * id.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.SearchEvent;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo;
import com.zalsabex.bars.protocol.cmd.SearchBar;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;

import java.util.ArrayList;
import java.util.List;
import java.io.IOException;

public class BTBarSearchPostProcessor extends AbstractTCPProcessor
{
	@Override
	public int getCommand()
	{
		return 53;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) throws IOException
	{
		ResponsePostInfo resp = MediaProtocol.wire.parseFrom(data, offset, length, ResponsePostInfo.class);
		if (resp.error.intValue() != 0)
		{
			Logger.error("Resp error=" + ErrorCodes.getErrorMessage(resp.error) + ", code=" + resp.error);
		}
		else
		{
			List<ObjectId> resultIds = new ArrayList<ObjectId>();
			// With no posts the event still goes out, carrying an empty list.
			if (resp.posts != null)
			{
				for (PostInfo post : resp.posts)
				{
					// Only the bar id is narrowed to int; the thread and post ids are passed as
					// they are.
					resultIds.add(new ObjectId(post.barid.intValue(), post.threadid, post.postid));
				}
			}

			ack(resp.requestid);

			EventBus2.post("search_post_received", new SearchEvent(resp.requestid, resultIds), BusType.NETWORK_BUS);
		}
	}

	@Override
	protected void handleTimeout(byte[] data, int length) throws IOException
	{
		SearchBar request = MediaProtocol.wire.parseFrom(data, 0, length, SearchBar.class);
		fireNetworkErrorEvent("search_post_received", new RequestId(request.requestid));
	}
}
