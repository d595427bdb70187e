/*
 * Runnable that shows a BTBarDeletedWarningBox over the posts view's activity, reaching the view
 * through the enclosing subscriber. The arguments 18 and false are passed as they stand.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;

class BTBarPostsView$ThreadPostInfoReceived$DeletedWarningShow implements Runnable {

    final BTBarPostsView$ThreadPostInfoReceived subscriber;

    BTBarPostsView$ThreadPostInfoReceived$DeletedWarningShow(BTBarPostsView$ThreadPostInfoReceived subscriber) {
        super();
        this.subscriber = subscriber;
    }

    public void run() {
        new BTBarDeletedWarningBox(this.subscriber.postsView.getActivity(), 18, false).show();
    }
}
