/*
 * Reacts to the bar-info reply for the posts view. For the view's own load request it either
 * starts the post-list request with the stored cursor and size, or reports an error. Separately,
 * when the view was opened from a thread banner, a successful reply refreshes the bar name and
 * cover from the database.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.network.GetThreadPostListRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.zalsabex.bars.util.BarConst.Source;
import com.veltenex.notify.bus.result.CommandResult;

class BTBarPostsView$BarInfoReceived extends BTBarEventUISubscriber {

    final BTBarPostsView postsView;

    BTBarPostsView$BarInfoReceived(BTBarPostsView postsView, OnEventType onEventType) {
        super(onEventType);
        this.postsView = postsView;
    }

    public void onNetworkEvent(CommandResult event) {
        if (event.mRequestId.equals(this.postsView.mLoadRequestId)) {
            if (event.isSuccess()) {
                GetThreadPostListRequest request = new GetThreadPostListRequest(
                        this.postsView.mThreadInfo.getThreadId(), this.postsView.mCursorStartTemp,
                        this.postsView.mLoadSizeTemp);
                // The post-list request ID is handed to mPostIdsReceived before start, so that
                // subscriber already holds it when the reply comes.
                this.postsView.mPostIdsReceived.addRequestId(request.getId());
                request.start();
            } else {
                postsView.onError(postsView.mLoadTypeTemp);
            }
        }
        // This check does not look at mLoadRequestId, so any successful event reaching this
        // subscriber refreshes the banner when the source is SOURCE_SHOW_THREAD_BANNER.
        if ((event.isSuccess()) && (this.postsView.mSource == Source.SOURCE_SHOW_THREAD_BANNER)) {
            this.postsView.mDBBarInfo = DatabaseManager.getInstance().getBarInfoDao()
                    .get(this.postsView.mThreadInfo.getBarId());
            if ((this.postsView.mDBBarInfo != null) && (this.postsView.mBarNameTextView != null)) {
                this.postsView.mBarNameTextView.setText(this.postsView.mDBBarInfo.getName());
                // forceReload comes before getBarCoverId, so the cover ID is read from the
                // reloaded thread info.
                this.postsView.mThreadInfo.forceReload();
                this.postsView.mCover.setCoverId(this.postsView.mThreadInfo.getBarCoverId());
            }
        }
    }
}
