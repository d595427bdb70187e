/*
 * Runnable that MemberInfoChanged posts after reloading member data; it reaches the posts view
 * through that subscriber and calls m_host.bindData to redraw the list.
 */
package com.zalsabex.bars.ui.posts;

class BTBarPostsView$MemberInfoChanged$ListRebind implements Runnable {

    final BTBarPostsView$MemberInfoChanged subscriber;

    BTBarPostsView$MemberInfoChanged$ListRebind(BTBarPostsView$MemberInfoChanged subscriber) {
        super();
        this.subscriber = subscriber;
    }

    public void run() {
        this.subscriber.postsView.m_host.bindData();
    }
}
