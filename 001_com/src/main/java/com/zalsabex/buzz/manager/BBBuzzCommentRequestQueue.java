package com.zalsabex.buzz.manager;

import com.veltenex.data.RequestId;
import com.veltenex.loop.BackgroundExecutor;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Items whose comments changed on the server: each is asked for its comments newer than the
 * comment version it had, one request per item. Several notices for an item before the queue is
 * sent give one request, from the version of the last notice.
 */
public class BBBuzzCommentRequestQueue {

    private static BBBuzzCommentRequestQueue sInstance;

    /** Item id to its comment version, in the order the items came in. */
    private final Map<Long, Integer> mPending = new LinkedHashMap<Long, Integer>();

    private final Runnable mSendTask = new Runnable() {
        @Override
        public void run() {
            sendPending();
        }
    };

    private BBBuzzCommentRequestQueue() {
    }

    public static synchronized BBBuzzCommentRequestQueue getInstance() {
        if (sInstance == null) {
            sInstance = new BBBuzzCommentRequestQueue();
        }
        return sInstance;
    }

    public void add(long itemId, int commentVersion) {
        boolean wasEmpty;
        synchronized (mPending) {
            wasEmpty = mPending.isEmpty();
            mPending.put(itemId, commentVersion);
        }
        if (wasEmpty) {
            BackgroundExecutor.getInstance().post(mSendTask);
        }
    }

    private void sendPending() {
        while (true) {
            long itemId;
            int version;
            synchronized (mPending) {
                Iterator<Map.Entry<Long, Integer>> it = mPending.entrySet().iterator();
                if (!it.hasNext()) {
                    return;
                }
                Map.Entry<Long, Integer> entry = it.next();
                itemId = entry.getKey();
                version = entry.getValue();
                it.remove();
            }
            BBBuzzNetworkAction.getInstance().requestCommentDetail(new RequestId(), itemId, version);
        }
    }
}
