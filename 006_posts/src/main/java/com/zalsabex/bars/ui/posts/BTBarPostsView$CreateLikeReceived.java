/*
 * Bus listener for like creation: a ThreadEvent for the shown thread cancels mLikeTimer if one
 * exists. The event's success flag is not consulted, so a failed event cancels the timer too.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.event.ThreadEvent;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

class BTBarPostsView$CreateLikeReceived extends MainThreadListener {

    final BTBarPostsView postsView;

    BTBarPostsView$CreateLikeReceived(BTBarPostsView postsView) {
        super();
        this.postsView = postsView;
    }

    @SuppressWarnings("unused")
    public void onEvent(BusEvent event) {
        if (event instanceof ThreadEvent)
            if (((ThreadEvent) event).threadId.longValue() == postsView.mThreadInfo.getThreadId() && postsView.mLikeTimer != null)
                postsView.mLikeTimer.cancel();
    }
}
