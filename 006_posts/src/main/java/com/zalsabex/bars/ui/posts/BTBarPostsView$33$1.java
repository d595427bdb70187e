package com.zalsabex.bars.ui.posts;

class BTBarPostsView$33$1 implements Runnable {

    final BTBarPostsView$33 subscriber;

    BTBarPostsView$33$1(BTBarPostsView$33 subscriber) {
        super();
        this.subscriber = subscriber;
    }

    /**
     * Rebinds the list after every post has reloaded its member data.
     */
    public void run() {
        this.subscriber.postsView.m_host.bindData();
    }
}
