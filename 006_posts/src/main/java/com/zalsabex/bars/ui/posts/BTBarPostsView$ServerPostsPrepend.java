/*
 * Runnable that inserts the given server post list at the front of mPostList, keeping its order.
 * It does not rebind the list itself.
 */
package com.zalsabex.bars.ui.posts;

import java.util.ArrayList;

class BTBarPostsView$ServerPostsPrepend implements Runnable {
    final BTBarPostsView postsView;
    final  ArrayList btBarPostInfoServerList;

    BTBarPostsView$ServerPostsPrepend(BTBarPostsView postsView, ArrayList serverPostInfoList) {
        super();
        this.postsView = postsView;
        this.btBarPostInfoServerList = serverPostInfoList;
    }

    public void run() {
        this.postsView.mPostList.addAll(0, this.btBarPostInfoServerList);
    }
}
