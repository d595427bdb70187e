/*
 * Opens the player on the event screen's demo video when tapped, using the demo video id that the
 * activity holds.
 */
package com.zalsabex.android.video;

import android.content.Context;
import android.view.View;

import com.zalsabex.video.player.PlayerLauncher;

final class PlayVideoClickListener
implements View.OnClickListener {

    final HashTagEventActivity activity;

    @Override
    public final void onClick(View it) {
        // The empty string and false are fixed launch arguments, the same on every tap.
        PlayerLauncher.launchFromLocation((Context) this.activity, HashTagEventActivity.getDemoVideoId(this.activity), "", false);
    }

    PlayVideoClickListener(HashTagEventActivity activity) {
        this.activity = activity;
    }
}
