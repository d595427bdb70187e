/*
 * Handles a successful PostEvent for the shown thread. The like and comment counts are refreshed
 * every time, while the new post is appended to the list only when forward loading has reached
 * END.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.event.PostEvent;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshTwoWayLoadListView;
import com.veltenex.notify.bus.result.CommandResult;

class BTBarPostsView$CreatePostReceived extends BTBarEventUISubscriber {

    final BTBarPostsView postsView;

    BTBarPostsView$CreatePostReceived(BTBarPostsView postsView, OnEventType onEventType) {
        super(onEventType);
        this.postsView = postsView;
    }

    @Override
    public void onNetworkEvent(CommandResult event) {
        if (event.isSuccess() && (event instanceof PostEvent)) {
            PostEvent postEvent = (PostEvent) event;
            if (postEvent.threadId == this.postsView.mThreadInfo.getThreadId()) {
                // At END, the new post is added at the tail as a BTBarPostInfo built from its ID
                // alone, and m_host.bindData redraws the list; in any other loading state the list
                // is left unchanged.
                if (postsView.mLoadingForwardStatus == BTBarPRPullRefreshTwoWayLoadListView.LoadingStatus.END) {
                    postsView.mPostList.add(new BTBarPostInfo(postEvent.postId));
                    postsView.m_host.bindData();
                }
                postsView.updateLikeCommentCount();
            }
        }
    }
}
