package com.zalsabex.buzz.manager;

import com.veltenex.data.RequestId;
import com.veltenex.loop.BackgroundExecutor;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Comments the user wrote that still have to reach the server, sent once each in the order they
 * were pushed, on the background executor.
 */
public class BBBuzzCommentSendingQueue {

    private static BBBuzzCommentSendingQueue sInstance;

    private final Map<RequestId, BBBuzzCommentInfo> mPending = new LinkedHashMap<RequestId, BBBuzzCommentInfo>();

    private final Runnable mSendTask = new Runnable() {
        @Override
        public void run() {
            sendPending();
        }
    };

    private BBBuzzCommentSendingQueue() {
    }

    public static synchronized BBBuzzCommentSendingQueue getInstance() {
        if (sInstance == null) {
            sInstance = new BBBuzzCommentSendingQueue();
        }
        return sInstance;
    }

    public void push(RequestId requestId, BBBuzzCommentInfo commentInfo) {
        synchronized (mPending) {
            mPending.put(requestId, commentInfo);
        }
        BackgroundExecutor.getInstance().post(mSendTask);
    }

    private void sendPending() {
        while (true) {
            RequestId requestId;
            BBBuzzCommentInfo commentInfo;
            synchronized (mPending) {
                if (mPending.isEmpty()) {
                    return;
                }
                requestId = mPending.keySet().iterator().next();
                commentInfo = mPending.remove(requestId);
            }
            BBBuzzNetworkAction.getInstance().postComment(requestId, commentInfo);
        }
    }
}
