/*
 * Runnable that makes the post-count text tappable again and refreshes the author button, undoing
 * what the author-post reply disables.
 */
package com.zalsabex.bars.ui.posts;

class BTBarPostsView$PostCountClickRestore implements Runnable {

    final BTBarPostsView postsView;

    BTBarPostsView$PostCountClickRestore(BTBarPostsView postsView) {
        super();
        this.postsView = postsView;
    }

    public void run() {
        this.postsView.mPostCountText.setClickable(true);
        this.postsView.updateAuthorButton();
    }
}
