/*
 * Handles the delete-post reply for the shown thread. Any PostEvent for this thread calls _hideOp.
 * Success removes the post, rebinds the list and refreshes the counts; a failure with error code
 * 16 shows a toast, and other failures stay silent.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.PostEvent;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.result.CommandResult;

class BTBarPostsView$DeletePostReceived extends BTBarEventUISubscriber {

    final BTBarPostsView postsView;

    BTBarPostsView$DeletePostReceived(BTBarPostsView postsView, OnEventType onEventType) {
        super(onEventType);
        this.postsView = postsView;
    }

    @Override
    public void onNetworkEvent(CommandResult event) {
        if (event instanceof PostEvent) {
            PostEvent postEvent = (PostEvent) event;

            if (postEvent.threadId == this.postsView.mThreadInfo.getThreadId()) {
                this.postsView._hideOp();
                if (event.isSuccess()) {
                    // deletePost runs before bindData and updateLikeCommentCount, so both work on
                    // the list after the removal.
                    postsView.deletePost(postEvent.postId);
                    this.postsView.m_host.bindData();
                    this.postsView.updateLikeCommentCount();
                } else if (((PostEvent) event).getErrorCode() == 16) {
                    ToastManager.showToastRes(R.string.label_bar_notification_bar_not_found);
                }
            }
        }
    }
}
