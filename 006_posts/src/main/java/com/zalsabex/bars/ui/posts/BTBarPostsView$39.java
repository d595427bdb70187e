package com.zalsabex.bars.ui.posts;

import java.util.ArrayList;

class BTBarPostsView$39 implements Runnable {
    final BTBarPostsView postsView;
    final  ArrayList btBarPostInfoServerList;

    BTBarPostsView$39(BTBarPostsView postsView, ArrayList serverPostInfoList) {
        super();
        this.postsView = postsView;
        this.btBarPostInfoServerList = serverPostInfoList;
    }

    /**
     * Inserted at index 0, so the server posts come before the existing ones, in their given
     * order.
     */
    public void run() {
        this.postsView.mPostList.addAll(0, this.btBarPostInfoServerList);
    }
}
