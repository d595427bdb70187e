/*
 * Wraps the posts view's hideKeyboard call in a Runnable, so it can be scheduled instead of called
 * directly.
 */
package com.zalsabex.bars.ui.posts;

class BTBarPostsView$KeyboardHide implements Runnable {

    final BTBarPostsView postsView;

    BTBarPostsView$KeyboardHide(BTBarPostsView postsView) {
        super();
        this.postsView = postsView;
    }

    public void run() {
        this.postsView.hideKeyboard();
    }
}
