/*
 * When a broadcast arrives and the device has a network connection, playback of the current stream
 * starts again; otherwise nothing happens.
 */
package com.zalsabex.liveshow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ReconnectReceiver extends BroadcastReceiver {
    final RtmpVideoActivity activity;

    ReconnectReceiver(RtmpVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (RtmpVideoActivity.isNetworkConnected(activity)) {
            activity.videoView.play(activity.streamUrl);
        }
    }
}
