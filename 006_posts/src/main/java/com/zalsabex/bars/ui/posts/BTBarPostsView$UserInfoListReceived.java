/*
 * Handles a user-info list reply for the pending load. Failure reports an error. Success requests
 * member info for mUserFullIdList when it holds IDs, and otherwise goes straight to
 * finishedRequestsUpdateUI; a null set counts as empty.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.veltenex.notify.bus.result.CommandResult;

class BTBarPostsView$UserInfoListReceived extends BTBarEventFreeSubscriber {

    final BTBarPostsView postsView;

    BTBarPostsView$UserInfoListReceived(BTBarPostsView postsView, OnEventType onEventType) {
        super(onEventType);
        this.postsView = postsView;
    }

    public void onNetworkEvent(CommandResult event) {
        if (!event.isSuccess()) {
            this.postsView.onError(this.postsView.mLoadTypeTemp);
        } else if (this.postsView.mUserFullIdList != null && this.postsView.mUserFullIdList.size() > 0) {
            this.postsView.requestMemberInfo(this.postsView.mUserFullIdList);
        } else {
            this.postsView.finishedRequestsUpdateUI(this.postsView.mLoadTypeTemp);
        }
    }
}
