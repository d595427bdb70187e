package com.zalsabex.buzz.manager;

import com.veltenex.data.RequestId;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.manager.FileStore;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.ThumbnailUtil;
import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.manager.file.FileTransferManager;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Buzz items the user posted that still have to reach the server. Each is sent once, in the order
 * it was pushed, on the background executor, after its photos went up to the file store; one that
 * could not be sent (no connection) is marked failed and stored, so the user can send it again.
 * A voice note goes up first as well.
 */
public class BBBuzzSendingQueue {

    private static BBBuzzSendingQueue sInstance;

    private final Map<RequestId, BBBuzzItemInfo> mPending = new LinkedHashMap<RequestId, BBBuzzItemInfo>();

    /** Items sent, by request, until the server answers with the item's id. */
    private final Map<RequestId, BBBuzzItemInfo> mSent = new LinkedHashMap<RequestId, BBBuzzItemInfo>();

    private final Runnable mSendTask = new Runnable() {
        @Override
        public void run() {
            sendPending();
        }
    };

    private BBBuzzSendingQueue() {
    }

    public static synchronized BBBuzzSendingQueue getInstance() {
        if (sInstance == null) {
            sInstance = new BBBuzzSendingQueue();
        }
        return sInstance;
    }

    public void push(RequestId requestId, BBBuzzItemInfo itemInfo) {
        synchronized (mPending) {
            mPending.put(requestId, itemInfo);
        }
        BackgroundExecutor.getInstance().post(mSendTask);
    }

    private void sendPending() {
        while (true) {
            RequestId requestId;
            BBBuzzItemInfo itemInfo;
            synchronized (mPending) {
                if (mPending.isEmpty()) {
                    return;
                }
                requestId = mPending.keySet().iterator().next();
                itemInfo = mPending.remove(requestId);
            }
            synchronized (mSent) {
                mSent.put(requestId, itemInfo);
            }
            if (!uploadPhotos(itemInfo) || !BBBuzzNetworkAction.getInstance().postItem(requestId, itemInfo)) {
                synchronized (mSent) {
                    mSent.remove(requestId);
                }
                itemInfo.setItemState(BBBuzzItemInfo.STATE_FAILED);
                BBBuzzItemManager.getInstance().save(itemInfo);
            }
        }
    }

    /**
     * Uploads each photo of the item under its file id, and its thumbnail, where it has one, under
     * the id plus "_tn" (the feed shows thumbnails where an item has several photos), and its voice
     * note under the note's key; false when one did not go up.
     */
    private static boolean uploadPhotos(BBBuzzItemInfo itemInfo) {
        for (BBBuzzMediaInfo media : itemInfo.getReadonlyMediaList()) {
            if ("img".equals(media.getMetaTag())) {
                String thumbId = ThumbnailUtil.getThumbnailName(media.getFileId());
                byte[] thumb = FileStore.loadFile(thumbId);
                if (thumb != null && !FileTransferManager.getInstance().uploadSync(thumbId, thumb)) {
                    return false;
                }
                byte[] image = FileStore.loadFileRaw(media.getFileId());
                if (image == null || !FileTransferManager.getInstance().uploadSync(media.getFileId(), image)) {
                    return false;
                }
            } else if ("voice".equals(media.getMetaTag())) {
                byte[] note = FileSystemManager.getInstance().readBytes(StoragePaths.getInstance().getVoiceNotePath(media.getFileId()));
                if (note == null || !FileTransferManager.getInstance().uploadSync(media.getFileId(), note)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The item sent with the request, which the server has now answered; null if none is waiting. */
    public BBBuzzItemInfo takeSent(RequestId requestId) {
        synchronized (mSent) {
            return mSent.remove(requestId);
        }
    }
}
