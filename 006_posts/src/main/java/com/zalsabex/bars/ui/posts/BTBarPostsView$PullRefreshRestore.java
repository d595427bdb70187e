/*
 * Runnable that turns pull-to-refresh back on and makes the header visible again on the held posts
 * view.
 */
package com.zalsabex.bars.ui.posts;

import android.view.View;

class BTBarPostsView$PullRefreshRestore implements Runnable {

    final BTBarPostsView postsView;

    BTBarPostsView$PullRefreshRestore(BTBarPostsView postsView) {
        super();
        this.postsView = postsView;
    }

    public void run() {
        this.postsView.setPullRefreshEnabled(true);
        this.postsView.setHeaderVisibility(View.VISIBLE);
    }
}
