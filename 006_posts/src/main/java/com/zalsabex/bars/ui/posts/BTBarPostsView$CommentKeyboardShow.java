/*
 * Runnable that focuses the comment box and shows the soft keyboard for it. If the view has no
 * comment box yet, it does nothing.
 */
package com.zalsabex.bars.ui.posts;

import com.veltenex.ui.control.KeyboardUtils;

class BTBarPostsView$CommentKeyboardShow implements Runnable {

    final BTBarPostsView postsView;

    BTBarPostsView$CommentKeyboardShow(BTBarPostsView postsView) {
        super();
        this.postsView = postsView;
    }

    public void run() {
        if (this.postsView.mCommentEditText != null) {
            this.postsView.mCommentEditText.requestFocus();
            KeyboardUtils.showSoftInput(this.postsView.mCommentEditText);
        }
    }
}
