/*
 * Bus listener for like deletion. Only a successful ThreadEvent for the shown thread cancels
 * mDeleteLikeTimer, and only when that timer exists; failed events and other threads leave it
 * running.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.event.ThreadEvent;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

class BTBarPostsView$DeleteLikeReceived extends MainThreadListener {

    final BTBarPostsView postsView;

    BTBarPostsView$DeleteLikeReceived(BTBarPostsView postsView) {
        super();
        this.postsView = postsView;
    }

    @SuppressWarnings("unused")
    public void onEvent(BusEvent event) {
        if (event instanceof ThreadEvent) {
            ThreadEvent threadEvent = (ThreadEvent) event;
            // threadId is unboxed with longValue, so the comparison is by value and not by Long
            // identity.
            if (threadEvent.isSuccess() && threadEvent.threadId.longValue() == postsView.mThreadInfo.getThreadId()
                    && postsView.mDeleteLikeTimer != null) {
                postsView.mDeleteLikeTimer.cancel();
            }
        }

    }
}
