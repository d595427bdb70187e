/*
 * Receives the post-ID list for a load. A ThreadPostListEvent that has not timed out goes to
 * onPostIdsReceived; a timeout or any other event type reports an error for mLoadTypeTemp. No
 * request-ID check is made here.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.event.ThreadPostListEvent;
import com.zalsabex.bars.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.veltenex.notify.bus.result.CommandResult;

class BTBarPostsView$PostIdsReceived extends BTBarEventFreeSubscriber {

    final BTBarPostsView postsView;

    BTBarPostsView$PostIdsReceived(BTBarPostsView postsView, OnEventType onEventType) {
        super(onEventType);
        this.postsView = postsView;
    }

    public void onNetworkEvent(CommandResult event) {
        // A timed-out ThreadPostListEvent takes the error branch as well, so onPostIdsReceived
        // only sees replies that arrived in time.
        if (((event instanceof ThreadPostListEvent)) && (!event.isTimeOut())) {
            ThreadPostListEvent postListEvent = (ThreadPostListEvent) event;
            this.postsView.onPostIdsReceived(postListEvent);
        } else {
            this.postsView.onError(this.postsView.mLoadTypeTemp);
        }
    }
}
