/*
 * Bus listener for comment deletion. An event whose data is an ObjectId for the shown thread
 * cancels mDeleteCommentTimer and calls _hideOp. A null event, null or non-ObjectId data, or
 * another thread is ignored.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.data.ObjectId;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

class BTBarPostsView$DeleteCommentReceived extends MainThreadListener {

    final BTBarPostsView postsView;

    BTBarPostsView$DeleteCommentReceived(BTBarPostsView postsView) {
        super();
        this.postsView = postsView;
    }

    public void onEvent(BusEvent busEvent) {
        if ((busEvent == null) || (busEvent.data == null) || (!(busEvent.data instanceof ObjectId))
                || (((ObjectId) busEvent.data).getThreadId() != this.postsView.mThreadInfo.getThreadId())) {
            return;
        }
        this.postsView.mDeleteCommentTimer.cancel();
        this.postsView._hideOp();
    }
}
