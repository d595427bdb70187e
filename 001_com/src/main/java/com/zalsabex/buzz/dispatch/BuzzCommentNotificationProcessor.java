/*
 * Handles sub-command 0x03 notifications. It decodes a Notification and acts only on action
 * a_comment: it records the comment id as recent, then either queues a comment refresh for a
 * cached item or requests the item itself. Other actions are decoded, logged and ignored.
 */
package com.zalsabex.buzz.dispatch;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.manager.BBBuzzCommentRequestQueue;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.zalsabex.buzz.manager.BBBuzzRecentManager;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.squareup.wire.Wire;
import com.sellevel.onlinenotification.Notification;
import com.sellevel.onlinenotification.dailylife.CommentParam;

import java.util.ArrayList;
import java.util.List;
import java.io.IOException;

public final class BuzzCommentNotificationProcessor extends BaseBuzzProcessor {

	@Override
	public void handlePacket(byte[] data, int offset, int length) throws IOException {
		Notification msg = (new Wire()).parseFrom(data, offset, length, Notification.class);
		
		Logger.debug("Notification msg:%s", msg);
		
		String action = msg.action;
		if (action.equals("a_comment")) {
			// The parameter bytes hold a second message, decoded separately as CommentParam.
			CommentParam param = (new Wire()).parseFrom(msg.parameter.toByteArray(), CommentParam.class);

			long itemId = param.item_id;
			long commentId = param.comment_id;
	
			List<Long> commentList = new ArrayList<Long>();
			commentList.add(commentId);
			// 1 marks the pushed ids as comments
			BBBuzzRecentManager.getInstance().push(commentList, 1);

			BBBuzzItemInfo info = BBBuzzItemManager.getInstance().getItem(itemId);
			
			//1.if item in cache
			if(info != null) {
				// For a cached item, only the item id and its stored comment version are queued.
				BBBuzzCommentRequestQueue.getInstance().add(itemId, info.getCommentVersion());
			}
			//2.if item not in cache
			else {
			    List<Long> itemIdList = new ArrayList<Long>();
			    itemIdList.add(itemId);
			    // An item that is not cached is fetched whole, under a fresh RequestId.
			    BBBuzzNetworkAction.getInstance().requestItemContentList(new RequestId(), itemIdList);
			}
		}
	}

	@Override
	public int getCommand() {
		return 0x03;
	}
}
