/*
 * Sends a tap on the my-videos screen's back control to the activity's ordinary back handling, the
 * same as the system back key.
 */
package com.zalsabex.android.video;

import android.view.View;

final class MyVideosBackClickListener
implements View.OnClickListener {

    final MyVideosActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }

    MyVideosBackClickListener(MyVideosActivity myVideosActivity) {
        this.activity = myVideosActivity;
    }
}
