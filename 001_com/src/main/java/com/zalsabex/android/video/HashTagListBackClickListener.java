/*
 * Sends a tap on the hashtag video list's back control to the activity's ordinary back handling,
 * matching the system back key.
 */
package com.zalsabex.android.video;

import android.view.View;

final class HashTagListBackClickListener
implements View.OnClickListener {

    final HashTagVideoListActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }

    HashTagListBackClickListener(HashTagVideoListActivity hashTagVideoListActivity) {
        this.activity = hashTagVideoListActivity;
    }
}
