/*
 * Queues club buzz posts for sending. push marks a post as sending, saves it and queues it under
 * its request id. The base SendingQueue then calls _SendingNow, which either drops a post that has
 * grown too old or sends it, uploading its photos first when it has any. pop removes a post by its
 * id, and send errors make BTClubBuzzManager check its failed items.
 */
package com.zalsabex.club.util;

import android.util.Pair;

import com.zalsabex.buzz.ui.post.content.BuzzPostContent;
import com.zalsabex.club.data.BTCBPostItemMapping;
import com.zalsabex.club.manager.BTClubBuzzManager;
import com.zalsabex.club.network.buzz.BuzzPostRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.veltenex.app.AppContext;
import com.veltenex.bean.BBDailyPhotoInfo;
import com.veltenex.loop.LoopHandler;
import com.veltenex.manager.ImageFileManager;
import com.veltenex.manager.queue.SendingQueue;
import com.veltenex.model.PasswordModel;
import com.veltenex.network.NetworkUtil;
import com.veltenex.upload.FileUploadManager;
import com.veltenex.util.ListUtils;
import com.veltenex.util.Log2;
import com.veltenex.log.Mapper;
import com.veltenex.util.TimeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BTClubBuzzSendingQueue extends SendingQueue<BTCBPostItemMapping> {
	private static BTClubBuzzSendingQueue ourInstance;
	Logger mLogger = GameContext.getInstance().getLogger();
	/**
	 * Built lazily on the first call; later calls return the same queue.
	 */
	public static BTClubBuzzSendingQueue getInstance() {
		if(ourInstance==null) {
			ourInstance = new BTClubBuzzSendingQueue();
		}
		return ourInstance;
	}
	@Override
	protected void _onAppTerminate(
			long id,
			BTCBPostItemMapping item) {

	}

	@Override
	protected void _onItemSendingError(
			long id,
			BTCBPostItemMapping item) {

		// An IllegalStateException from the manager is caught here, so it does not propagate into
		// the queue.
		try {
			BTClubBuzzManager.getInstance().checkFailedItems();
		} catch (IllegalStateException e) {
		}
	}

	public void pop(String postId) {
		PasswordModel rId = new PasswordModel(postId);
		// The id must be numeric text, since Long.valueOf throws NumberFormatException otherwise.
		this.pop(Long.valueOf(postId), new BTCBPostItemMapping(rId));
	}

	@Override
	protected int _SendingNow(
			long id,
			BTCBPostItemMapping item) {

		final PasswordModel rId = item.requestId;
		final DBClubBuzzPost dbItemInfo = item.dbItemInfo;
		// A post older than 600 on the TimeUtil.now() clock, measured from the timestamp
		// DataMapper stores when the post is created, is popped and reported as an error instead
		// of being sent, and -1 is returned.
		if(TimeUtil.now() - dbItemInfo.getTimestamp() > 600) {
			pop(id, item);
			Log2.debug("Over time limit for item:%s", dbItemInfo.getId());
			_onItemSendingError(id, item);
			return -1;
		}

		boolean uploading = false;
		// Only item type 1 has its photos uploaded; every other type goes straight to the request
		// below.
		switch(dbItemInfo.getItemType()) {
			case 1:
				BuzzPostContent msg = new BuzzPostContent(dbItemInfo.getContent());
				List<Pair<String, String>> files = ListUtils.map(msg.getPhotos(),
						new Mapper<Pair<String, String>, BBDailyPhotoInfo>() {
					@Override
					public Pair<String, String> map(BBDailyPhotoInfo from) {
						return new Pair<>(from.getFileId(),from.getSubMetaTag());
					}
				});

				if(!files.isEmpty()) {
					// Two entries per photo, thumbnail and full image, so 3 photos give 6 keys,
					// such as "f1_tn" and "f1".
					Map<String, byte[]> map = new HashMap<>(files.size()*2);
					for(Pair<String, String> ps : files) {
						String fid = ps.first;
						String tnfid = fid+"_tn";
						ImageFileManager.getInstance();
						byte[] tnData = ImageFileManager.getThumbnailBytes(tnfid);
						ImageFileManager.getInstance();
						byte[] fData = ImageFileManager.getImageBytes(fid);

						map.put(tnfid, tnData);
						map.put(fid, fData);
					}

					// On success the request is posted to LoopHandler rather than started inside
					// the upload callback; on failure only a log line is written.
					FileUploadManager.getInstance().uploadFiles(map, new Runnable() {
						@Override
						public void run() {
							Log2.debug("upload file list success");
							LoopHandler.getInstance().post(new Runnable() {
								@Override
								public void run() {
									new BuzzPostRequest(dbItemInfo, rId).start();
								}
							});
						}
					}, new Runnable() {
						@Override
						public void run() {
							Log2.debug("upload file list failed");
						}
					});
					uploading = true;

				}

				break;
			default:
				break;
		}

		// Without photos the post is sent at once; with photos the upload success callback sends
		// it.
		if(!uploading) {
			new BuzzPostRequest(dbItemInfo, rId).start();
		}
		if(NetworkUtil.isWifiConnected(AppContext.getContext())) {
			return 10000;
		}
		return 20000;
	}

	public void push(PasswordModel rId, DBClubBuzzPost dbItemInfo) {
		if(dbItemInfo != null) {
			BTCBPostItemMapping item = new BTCBPostItemMapping();
			// The status is set to 1 and the row saved before queueing; a null post is ignored and
			// nothing is queued.
			dbItemInfo.setStatus(1);
			DatabaseManager.getInstance().getClubBuzzPostDao().save(dbItemInfo);
			item.requestId = rId;
			item.dbItemInfo = dbItemInfo;
			this.push(rId.getLongId(), item);
		}
	}
}
