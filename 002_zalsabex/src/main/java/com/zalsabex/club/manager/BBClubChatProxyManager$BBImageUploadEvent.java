/*
 * Upload callback for one club chat message. When the upload finishes, it posts a push of the
 * message into BBClubChatSendingQueue, keyed by its message id, to the loop handler. On error it
 * posts the error runnable given at construction, if there is one. The proxy also calls onFinish
 * directly, with no upload, to queue an image message once its thumbnail is up.
 */
package com.zalsabex.club.manager;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.dao.ClubChatInfoDao;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.veltenex.loop.LoopHandler;
import com.sellevel.jni.fileclient.BBUploadFileEvent;

class BBClubChatProxyManager$BBImageUploadEvent implements BBUploadFileEvent {

    String m_fileName;
    DBClubChatInfo mChatItem;
    Logger mLogger = GameContext.getInstance().getLogger();
    private Runnable mError;
    private ClubChatInfoDao mChatDao = DatabaseManager.getInstance().
            getClubChatInfoDao();

    BBClubChatProxyManager$BBImageUploadEvent(DBClubChatInfo item, String fileName, Runnable iError) {
        this.mChatItem = item;
        this.m_fileName = fileName;
        mError = iError;
    }


    public void onDestroy() {
    }

    /**
     * The error code is not looked at, and with a null runnable a failure has no effect.
     */
    public void onError(int errorCode) {
        if (mError != null) {
            LoopHandler.getInstance().post(mError);
        }
    }

    public void onFinish() {
        LoopHandler.getInstance().post(new Runnable() {
            public void run() {
                //send image id
                BBClubChatSendingQueue.getInstance().push(mChatItem.getMsgid(), mChatItem);
            }
        });

    }

    public void onUploading(int completed, int total) {
    }

}// BBImageUploadEvent
