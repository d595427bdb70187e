/*
 * Wraps a call to the held posts view's initAuthorButton in a Runnable, so it can be run later
 * instead of at once.
 */
package com.zalsabex.bars.ui.posts;

class BTBarPostsView$AuthorButtonInit implements Runnable {

    final BTBarPostsView postsView;

    BTBarPostsView$AuthorButtonInit(BTBarPostsView postsView) {
        super();
        this.postsView = postsView;
    }

    public void run() {
        this.postsView.initAuthorButton();
    }
}
