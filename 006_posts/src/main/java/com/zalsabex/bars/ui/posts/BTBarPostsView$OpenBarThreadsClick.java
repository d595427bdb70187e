/*
 * Click listener that opens the thread list of the bar the shown thread belongs to, through the
 * force-check-bar navigation helper and the view's context.
 */
package com.zalsabex.bars.ui.posts;

import android.view.View;

import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;

class BTBarPostsView$OpenBarThreadsClick implements View.OnClickListener {

    final BTBarPostsView postsView;

    BTBarPostsView$OpenBarThreadsClick(BTBarPostsView postsView) {
        this.postsView = postsView;
    }

    public void onClick(View view) {
        BTBarThreadsActivity.navigateToThreadActivityForceCheckBar(this.postsView.getContext(),
                this.postsView.mThreadInfo.getBarId());
    }
}
