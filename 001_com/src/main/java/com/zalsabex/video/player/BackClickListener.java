/*
 * Routes any click on its view to the activity's back handling, the same path the system back key
 * takes.
 */
package com.zalsabex.video.player;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final BTShortVideoPlayerActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    BackClickListener(BTShortVideoPlayerActivity activity) {

        super();

        this.activity = activity;
    }
}
