package com.zalsabex.bars.ui.posts;

class BTBarPostsView$17 implements Runnable {

    final BTBarPostsView postsView;

    BTBarPostsView$17(BTBarPostsView postsView) {
        super();
        this.postsView = postsView;
    }

    /**
     * Defers initAuthorButton until whoever holds this Runnable runs it.
     */
    public void run() {
        this.postsView.initAuthorButton();
    }
}
