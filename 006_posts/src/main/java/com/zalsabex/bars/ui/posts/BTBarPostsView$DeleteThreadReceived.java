/*
 * Bus listener for thread deletion: a ThreadEvent for the shown thread calls _hideOp and finishes
 * the host activity. The event's success flag is not checked.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.event.ThreadEvent;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

class BTBarPostsView$DeleteThreadReceived extends MainThreadListener {

    final BTBarPostsView postsView;

    BTBarPostsView$DeleteThreadReceived(BTBarPostsView postsView) {
        super();
        this.postsView = postsView;
    }

    @SuppressWarnings("unused")
    public void onEvent(BusEvent event) {
        if ((event != null) && ((event instanceof ThreadEvent)))
            if (((ThreadEvent) event).threadId.longValue() == this.postsView.mThreadInfo.getThreadId()) {
                this.postsView._hideOp();
                this.postsView.getActivity().finish();
            }
    }
}
