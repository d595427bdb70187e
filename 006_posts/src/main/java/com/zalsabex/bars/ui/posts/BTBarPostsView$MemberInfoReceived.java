/*
 * Handles a member-info reply for the pending load. Failure calls onError and success calls
 * finishedRequestsUpdateUI, both with mLoadTypeTemp, so either path ends the load.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.veltenex.notify.bus.result.CommandResult;

class BTBarPostsView$MemberInfoReceived extends BTBarEventFreeSubscriber {

    final BTBarPostsView postsView;

    BTBarPostsView$MemberInfoReceived(BTBarPostsView postsView, OnEventType onEventType) {
        super(onEventType);
        this.postsView = postsView;
    }

    @Override
    public void onNetworkEvent(CommandResult event) {
        if (!event.isSuccess()) {
            this.postsView.onError(this.postsView.mLoadTypeTemp);
        } else {
            this.postsView.finishedRequestsUpdateUI(this.postsView.mLoadTypeTemp);
        }
    }
}
