/*
 * Click listener that closes the FollowDJActivity it was built with by calling finish on it.
 */
package com.zalsabex.liveshow;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final FollowDJActivity activity;

    FinishClickListener(FollowDJActivity followDJActivity) {
        this.activity = followDJActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
