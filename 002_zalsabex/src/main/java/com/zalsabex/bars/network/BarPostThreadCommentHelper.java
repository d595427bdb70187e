package com.zalsabex.bars.network;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarThreadSendingManager;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.PasswordModel;

/**
 * Failure handling for bar requests that got no reply in time.
 */
public final class BarPostThreadCommentHelper {
	private BarPostThreadCommentHelper() {
	}

	/**
	 * Drops the request's context, so a late reply is not applied. A thread, post or comment that
	 * was being sent under this id is marked failed, and the failure is reported as a failed send
	 * is.
	 */
	public static void onRequestError(PasswordModel requestId) {
		TCPBarNetworkRequest.removeContext(requestId);

		DBBarSendingInfo sendingInfo = DatabaseManager.getInstance().getBarSendingInfoDao().get(requestId.getId());
		if (sendingInfo != null) {
			sendingInfo.setStatusError();
			DatabaseManager.getInstance().getBarSendingInfoDao().save(sendingInfo);
			BTBarThreadSendingManager.getInstance().reloadFromDB();

			EventBus.getInstance().fire("thread_or_post_sent_failure", new NetworkEvent(requestId, null));
		}
	}
}
