package com.zalsabex.bars.ui.posts;

import android.util.Pair;

import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.result.CommandResult;

class BTBarPostsView$ThreadIsLikedReceived extends BTBarEventUISubscriber {

    final BTBarPostsView postsView;

    BTBarPostsView$ThreadIsLikedReceived(BTBarPostsView postsView, OnEventType onEventType) {
        super(onEventType);
        this.postsView = postsView;
    }

    public void onNetworkEvent(CommandResult event) {
        if (event.isSuccess()) {
            try {
                // event.data must be a Pair whose first item is the thread ID as a Long. A null or
                // wrongly typed payload is logged through Logger.logException and dropped instead of thrown.
                if (((Long) ((Pair) event.data).first).longValue() == this.postsView.mThreadInfo.getThreadId()) {
                    // Reloads first so that getLiked and getLikeCount reflect the update.
                    this.postsView.mThreadInfo.forceReload();
                    this.postsView.updateLikeButtonUI(this.postsView.mThreadInfo.getLiked() == DBBarThreadInfo.LIKED,
                            this.postsView.mThreadInfo.getLikeCount(), false);
                }
            } catch (NullPointerException nullPointerException) {
                Logger.logException(nullPointerException);
                return;
            } catch (ClassCastException classCastException) {
                Logger.logException(classCastException);
                return;
            }
        }
    }
}
