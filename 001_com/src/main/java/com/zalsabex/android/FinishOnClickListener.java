/*
 * A click listener that closes the follow list activity it was given; the activity uses it as the
 * action bar's home action.
 */
package com.zalsabex.android;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
    final FollowListActivity activity;

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }

    FinishOnClickListener(FollowListActivity activity) {
        this.activity = activity;
    }
}
