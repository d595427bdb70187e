package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.CommonAck$Builder;
import com.renvemex.network.tcp.SubCommandPacket;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.renvemex.network.dispatch.TimeoutListener;
import com.veltenex.protocol.SubCommandProcessor;
import com.veltenex.net.TcpClient;
import com.veltenex.notify.bus.EventBus2;

import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okio.ByteString;

/**
 * Base of the bar processors (main command 163). Any exception from processLogic or handleTimeout,
 * a parse failure included, stops here and the packet is dropped.
 */
public abstract class AbstractTCPProcessor implements SubCommandProcessor, TimeoutListener {

	public abstract void processLogic(byte[] data, int offset, int length) throws Exception;

	/**
	 * Called when the request of this sub-command got no answer in time; nothing by default.
	 */
	protected void handleTimeout(byte[] data, int length) throws Exception {
	}

	@Override
	public void process(byte[] data, int offset, int length) {
		try {
			processLogic(data, offset, length);
		} catch (Exception e) {
			Logger.error("bar processor " + getClass().getSimpleName() + " failed: " + e);
		}
	}

	@Override
	public void processTimeout(byte[] data, int length) {
		try {
			handleTimeout(data, length);
		} catch (Exception e) {
			Logger.error("bar timeout " + getClass().getSimpleName() + " failed: " + e);
		}
	}

	/**
	 * Timeouts come under the processor's own sub-command.
	 */
	@Override
	public int getErrorCommand() {
		return getCommand();
	}

	/**
	 * Tells the server the answer to request requestid arrived, under this processor's
	 * sub-command.
	 */
	protected void ack(ByteString requestid) {
		if (requestid == null) {
			return;
		}
		CommonAck ack = new CommonAck$Builder().requestid(requestid).build();
		TcpClient.getInstance().sendPacket(new SubCommandPacket(163, getCommand(), ack.toByteArray()));
	}

	/**
	 * Posts the event the request's waiters listen for, marked as timed out.
	 */
	protected void fireNetworkErrorEvent(String eventName, RequestId requestId) {
		EventBus2.getNetworkBus().postEvent(eventName, new NetworkEvent(requestId, NetworkEvent.TIMEOUT, null));
	}

	/**
	 * Stores the threads of a reply over their cached rows and returns their ids in reply order;
	 * a null list stores nothing.
	 */
	protected static List<Long> storeThreads(List<ThreadInfo> threads) {
		List<Long> ids = new ArrayList<Long>();
		if (threads == null || threads.isEmpty()) {
			return ids;
		}
		for (ThreadInfo thread : threads) {
			ids.add(thread.threadid);
		}
		HashMap<Long, DBBarThreadInfo> stored = DatabaseManager.getInstance().getBarThreadDao().get(ids);
		List<DBBarThreadInfo> toSave = new ArrayList<DBBarThreadInfo>(threads.size());
		for (ThreadInfo thread : threads) {
			DBBarThreadInfo row = stored == null ? null : stored.get(thread.threadid);
			if (row == null) {
				row = new DBBarThreadInfo(thread.threadid.longValue());
			}
			row.update(thread);
			toSave.add(row);
		}
		DatabaseManager.getInstance().getBarThreadDao().createOrUpdateThreads(toSave);
		return ids;
	}

	/**
	 * Stores the posts of a reply over their cached rows and returns their ids in reply order.
	 */
	protected static List<Long> storePosts(List<PostInfo> posts) {
		List<Long> ids = new ArrayList<Long>();
		if (posts == null || posts.isEmpty()) {
			return ids;
		}
		for (PostInfo post : posts) {
			ids.add(post.postid);
		}
		HashMap<Long, DBBarPostInfo> stored = DatabaseManager.getInstance().getBarPostDao().get(ids);
		List<DBBarPostInfo> toSave = new ArrayList<DBBarPostInfo>(posts.size());
		for (PostInfo post : posts) {
			DBBarPostInfo row = stored == null ? null : stored.get(post.postid);
			if (row == null) {
				row = new DBBarPostInfo(post.postid);
			}
			row.update(post);
			toSave.add(row);
		}
		DatabaseManager.getInstance().getBarPostDao().createOrUpdate(toSave);
		return ids;
	}

	/**
	 * Stores the comments of a reply over their cached rows and returns their ids in reply order.
	 */
	protected static List<Long> storeComments(List<CommentInfo> comments) {
		List<Long> ids = new ArrayList<Long>();
		if (comments == null || comments.isEmpty()) {
			return ids;
		}
		List<DBBarCommentInfo> toSave = new ArrayList<DBBarCommentInfo>(comments.size());
		for (CommentInfo comment : comments) {
			ids.add(comment.commentid);
			DBBarCommentInfo row = DatabaseManager.getInstance().getBarCommentDao().getOrCreate(comment.commentid);
			row.update(comment);
			toSave.add(row);
		}
		DatabaseManager.getInstance().getBarCommentDao().createOrUpdate(toSave);
		return ids;
	}
}
