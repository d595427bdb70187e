/*
 * Receives TXLivePlayer callbacks for the activity: only one play event code leads to showVideo,
 * and all other events and every network status report are ignored.
 */
package com.ixtefen.android.talktalk.plugin;

import android.os.Bundle;

import com.tencent.rtmp.ITXLivePlayListener;

final class TencentPlayListener implements ITXLivePlayListener {

    final TencentPlayerActivity activity;

    TencentPlayListener(TencentPlayerActivity activity) {
        this.activity = activity;
    }

    public void onPlayEvent(int event, Bundle bundle) {
        // player event 2001 makes the video view visible
        if(event == 2001) {
            this.activity.showVideo();
        }
    }

    public void onNetStatus(Bundle bundle) {
    }
}
