package com.zalsabex.bars.ui.posts;

class BTBarPostsView$18 implements Runnable {

    final BTBarPostsView postsView;

    BTBarPostsView$18(BTBarPostsView postsView) {
        super();
        this.postsView = postsView;
    }

    /**
     * Wraps hideKeyboard in a Runnable, so it runs only when scheduled.
     */
    public void run() {
        this.postsView.hideKeyboard();
    }
}
