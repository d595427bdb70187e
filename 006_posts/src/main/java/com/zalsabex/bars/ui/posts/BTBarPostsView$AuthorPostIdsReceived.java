/*
 * Handles the reply to the author post-ID request. A LongIdsEvent that has not timed out switches
 * the view into author mode and loads those posts. Any other event, including a timed-out one,
 * reports an error for the pending load type mLoadTypeTemp.
 */
package com.zalsabex.bars.ui.posts;

import android.view.View;

import com.zalsabex.bars.event.LongIdsEvent;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.veltenex.notify.bus.result.CommandResult;

class BTBarPostsView$AuthorPostIdsReceived extends BTBarEventUISubscriber {

    final BTBarPostsView postsView;

    BTBarPostsView$AuthorPostIdsReceived(BTBarPostsView postsView, OnEventType onEventType) {
        super(onEventType);
        this.postsView = postsView;
    }

    public void onNetworkEvent(CommandResult event) {
        if (event instanceof LongIdsEvent && !event.isTimeOut()) {
            postsView.mSeekBar.setVisibility(View.GONE);
            postsView.mPostCountText.setClickable(false);
            postsView.updateAuthorButton();
            LongIdsEvent longIdsEvent = (LongIdsEvent) event;
            this.postsView.mAuthorPostIds = longIdsEvent.validIds;
            // Index 0 puts the thread's first post ahead of the author's own posts in the list
            // that loadAuthorPosts then loads.
            postsView.mAuthorPostIds.add(0, Long.valueOf(this.postsView.mThreadInfo.getFirstPostId()));
            this.postsView.loadAuthorPosts();
        } else {
            postsView.onError(postsView.mLoadTypeTemp);
        }
    }
}
