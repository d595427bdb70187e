/*
 * Base for bar requests that can also be stored for later sending. Every packet uses command 163
 * with the subclass's sub command and body. The save methods build a DBBarSendingInfo row from the
 * request id, sub command, body, file names and extra info, optionally add an image, URL or text
 * overview, save the row and return it. IDsExtraInfo turns a set of user, bar, thread, post and
 * comment ids into JSON and reads it back.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.model.PasswordModel;
import com.veltenex.net.TCPPacket;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.SneakyThrows;

public abstract class TCPBarDBNetworkRequest extends TCPBarNetworkRequest {
	/**
	 * Stays null when built with the PasswordModel constructor; the other constructors set it to
	 * the given array or an empty one.
	 */
	protected String[] fileNames;
	
	public TCPBarDBNetworkRequest(PasswordModel reqId) {
		super(reqId);
	}
	
	public TCPBarDBNetworkRequest() {
		fileNames = new String[0];
	}
	
	public TCPBarDBNetworkRequest(EventHandler callback) {
		super(callback);
		fileNames = new String[0];
	}

	public TCPBarDBNetworkRequest(String[] fileNames) {
		if (fileNames != null) {
			this.fileNames = fileNames;
		} else {
			this.fileNames = new String[0];
		}
	}
	
	
	/**
	 * Each save and each packet build calls these again rather than reusing an earlier result.
	 */
	protected abstract int getSubCommand();
	protected abstract byte[] getBytes();
	protected abstract String getExtraInfo();
	
	@Override
	protected final TCPPacket getNetworkPacket() {
		// Final, so subclasses choose only the sub command and body, never the command 163.
		return new TCPPacket(
				163,
				getSubCommand(), 
				getBytes());
	}

	/**
	 * Save packet data into database
	 * @return DBBarSendingInfo data
	 */
	public DBBarSendingInfo saveDB() {
		
		// The row uses the same id as the request itself, so the saved row and the sent packet
		// share one request id.
		DBBarSendingInfo item = new DBBarSendingInfo(getId().getId(),
				getSubCommand(), getBytes(), fileNames, getExtraInfo());
		
		DatabaseManager.getInstance().getBarSendingInfoDao().save(item);
		return item;
	}
	
	/**
	 * Save packet data with image overview into database
	 * @return DBBarSendingInfo data
	 */
	public DBBarSendingInfo saveDBOverviewImage(String imagePath, String imageForThumbnail) {		
		// Same row as saveDB, with an image path and a thumbnail image set as its overview before
		// saving.
		DBBarSendingInfo item = new DBBarSendingInfo(getId().getId(),
				getSubCommand(), getBytes(), fileNames, 
				getExtraInfo());
		
		item.setOverviewInfoImage(imagePath, imageForThumbnail);
		
		DatabaseManager.getInstance().getBarSendingInfoDao().save(item);
		return item;
	}
	
	/**
	 * Save packet data with webview overview into database
	 * @param url WebView url for the cache content
	 * @param title Title of the webView for overview
	 * @return DBBarSendingInfo data
	 */
	public DBBarSendingInfo saveDBOverviewUrl(String url, String title) {		
		DBBarSendingInfo item = new DBBarSendingInfo(getId().getId(),
				getSubCommand(), getBytes(), fileNames, 
				getExtraInfo());
		
		item.setOverviewInfoUrl(url, title);
		
		DatabaseManager.getInstance().getBarSendingInfoDao().save(item);
		return item;
	}	
	
	/**
	 * Save packet data with text overview into database
	 * @param title Title of the text for overview
	 * @return DBBarSendingInfo data
	 */
	public DBBarSendingInfo saveDBOverviewText(String title) {
		DBBarSendingInfo item = new DBBarSendingInfo(getId().getId(),
				getSubCommand(), getBytes(), fileNames, 
				getExtraInfo());
		
		item.setOverviewInfoText(title);
		
		DatabaseManager.getInstance().getBarSendingInfoDao().save(item);
		return item;
	}

	/**
	 * Ids not given to a constructor are stored as -1.
	 */
	public static class IDsExtraInfo {
		private static final String 
		KEY_USER_ID = "user_id",
		KEY_BAR_ID = "bar_id", 
		KEY_THREAD_ID = "thread_id",
		KEY_POST_ID = "post_id",
		KEY_COMMENT_ID = "comment_id";
		
		private int mUserId;
		private int mBarId;
		private long mThreadId;
		private long mPostId;
		private long mCommentId;
		
		
		
		/**
		 * User and comment ids are set to -1.
		 */
		public IDsExtraInfo(int barId, long threadId, long postId) {
			mUserId = -1;
			mBarId = barId;
			mThreadId = threadId;
			mPostId = postId;
			mCommentId = -1;
		}
		
		public IDsExtraInfo(int barId, long threadId, long postId, long commentId) {
			mUserId = -1;
			mBarId = barId;
			mThreadId = threadId;
			mPostId = postId;
			mCommentId = commentId;
		}
		
		public IDsExtraInfo(int userId, int barId, long threadId, long postId, long commentId) {
			mUserId = userId;
			mBarId = barId;
			mThreadId = threadId;
			mPostId = postId;
			mCommentId = commentId;
		}
		
		/**
		 * All five keys are always written, so the String constructor can read the result back. A
		 * JSONException returns an empty string.
		 */
		public String toJson() {
			String ret = "";
			try {
				JSONObject json = new JSONObject();
				json.put(KEY_BAR_ID, mBarId);
				json.put(KEY_THREAD_ID, mThreadId);
				json.put(KEY_POST_ID, mPostId);
				json.put(KEY_COMMENT_ID, mCommentId);
				json.put(KEY_USER_ID, mUserId);
				ret = json.toString();
			} catch(JSONException e) {}
			return ret;
		}
		
		@SneakyThrows
		public IDsExtraInfo(String json) {
			JSONObject jsonObject = new JSONObject(json);
			mBarId = jsonObject.getInt(KEY_BAR_ID);
			mThreadId = jsonObject.getLong(KEY_THREAD_ID);
			mPostId = jsonObject.getLong(KEY_POST_ID);
			mCommentId = jsonObject.getLong(KEY_COMMENT_ID);
			mUserId = jsonObject.getInt(KEY_USER_ID);
		}
		
		public int getBarId() {
			return mBarId;
		}
		
		public long getThreadId() {
			return mThreadId;
		}
		
		public long getPostId() {
			return mPostId;
		}
		
		public long getCommentId() {
			return mCommentId;
		}
		
		public int getUserId() {
			return mUserId;
		}
	}
	
	/**
	 * The request is started before the row is saved, and the row is saved whatever start returns.
	 */
	public void startAndSaveDB() {
		super.start();
		saveDB();
	}
}
