/*
 * Handles sub-command 0x01 notifications about items and comments. Each Notification is decoded,
 * its action string picks a branch, and the parameter bytes are decoded a second time as ItemParam
 * or CommentParam. New items and comments are recorded in BBBuzzRecentManager, then fetched or
 * queued for refresh. Removed items and comments are deleted locally and announced on the network
 * event bus. Unknown actions are logged and ignored.
 */
package com.zalsabex.buzz.dispatch;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzCommentRequestQueue;
import com.zalsabex.buzz.manager.BBBuzzItemCommentResultMapping;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.zalsabex.buzz.manager.BBBuzzRecentManager;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.events.IdListEvent;
import com.sellevel.onlinenotification.Notification;
import com.sellevel.onlinenotification.dailylife.CommentParam;
import com.sellevel.onlinenotification.dailylife.ItemParam;

import java.util.ArrayList;
import java.util.List;
import java.io.IOException;

public final class BuzzNotificationProcessor extends BaseBuzzProcessor {

	@Override
	public void handlePacket(byte[] data, int offset, int length) throws IOException {
		Notification msg = MediaProtocol.wire.parseFrom(data,offset,length, Notification.class);

		Logger.debug("Notification msg:%s", msg);
		
		String action = msg.action;
		// For a_item, the new item id is pushed as recent and its content is requested at once,
		// whether it is cached or not.
		if (action.equals("a_item")) {
			ItemParam param = MediaProtocol.wire.parseFrom(msg.parameter.toByteArray(),ItemParam.class);
			
			List<Long> itemIdList = new ArrayList<Long>();
			itemIdList.add(param.item_id);
			// 0 marks the pushed ids as items
			BBBuzzRecentManager.getInstance().push(itemIdList, 0);

			BBBuzzNetworkAction.getInstance().requestItemContentList(new RequestId(), itemIdList);
		} else if (action.equals("a_comment")) {
			CommentParam param = MediaProtocol.wire.parseFrom(msg.parameter.toByteArray(), CommentParam.class);

			long itemId = param.item_id;
			long commentId = param.comment_id;

			List<Long> commentList = new ArrayList<Long>();
			commentList.add(commentId);
			// 1 marks the pushed ids as comments
			BBBuzzRecentManager.getInstance().push(commentList, 1);

			BBBuzzItemInfo info = BBBuzzItemManager.getInstance().getItem(itemId);
			
			//1.if item in cache
			if(info != null) {
				BBBuzzCommentRequestQueue.getInstance().add(itemId, info.getCommentVersion());
			}
			//2.if item not in cache
			else {
			    List<Long> itemList = new ArrayList<Long>();
			    itemList.add(itemId);
			    BBBuzzNetworkAction.getInstance().requestItemContentList(new RequestId(), itemList);
			}
		} else if (action.equals("r_item")) {
			ItemParam param = MediaProtocol.wire.parseFrom(msg.parameter.toByteArray(),ItemParam.class);
			
			long itemId = param.item_id;
			
			// The local delete runs before both events are posted, so their listeners run after
			// it.
			BBBuzzItemManager.getInstance().deleteItem(itemId);
			Logger.debug("Notification Remove item %d", itemId);
			
			List<Long> itemIdList = new ArrayList<Long>(1);
			itemIdList.add(itemId);
			EventBus2.getNetworkBus().postEvent("buzz_posts_deleted", new IdListEvent(itemIdList));
			EventBus2.getNetworkBus().postEvent("on_buzz_recent_item_arrival", new BusEvent());
		} 
		else if (action.equals("r_comment")) {
			CommentParam param = MediaProtocol.wire.parseFrom(msg.parameter.toByteArray(), CommentParam.class);

			long itemId = param.item_id;
			long commentId = param.comment_id;
			
			// A comment whose item is not held by BBBuzzItemManager is left alone, and the
			// notification is dropped.
			if(BBBuzzItemManager.getInstance().getItem(itemId) != null) {
				// Events go out only if the DAO reports at least one deleted row. A repeated
				// r_comment for the same comment id therefore posts nothing the second time.
				if(DatabaseManager.getBuzzCommentDao().delete(commentId) > 0) {
					BBBuzzItemCommentResultMapping mapping = new BBBuzzItemCommentResultMapping();
					mapping.itemId = itemId;
					mapping.commentId = commentId;
					
					DatabaseManager.getInstance().dailyNotificationInfoDao.delete(itemId);

					EventBus2.getNetworkBus().postEvent("buzz_comments_deleted", new BusEvent(mapping));
					EventBus2.getNetworkBus().postEvent("on_buzz_recent_item_arrival", new BusEvent());
					
					// The refreshed and read events follow only when a notification row for this
					// comment id was also deleted.
					if(DatabaseManager.getInstance().dailyNotificationInfoDao.delete(commentId) > 0) {
						EventBus2.getNetworkBus().postEvent("buzz_updates_refreshed", (BusEvent) null);
						EventBus2.getNetworkBus().postEvent("buzz_comments_read", (BusEvent) null);
					}
				}
			}
		}

	}

	@Override
	public int getCommand() {
		return 0x01;
	}
}
