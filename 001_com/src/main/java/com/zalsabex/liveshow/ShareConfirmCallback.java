/*
 * On confirmation, restarts playback of the activity's stream URL in its video view, but only
 * while the network is connected; otherwise it does nothing.
 */
package com.zalsabex.liveshow;

import com.ixtefen.rtmp.app.widget.ConfirmListener;

final class ShareConfirmCallback implements ConfirmListener {
   final RtmpVideoActivity activity;

   ShareConfirmCallback(RtmpVideoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onConfirm() {
      if(RtmpVideoActivity.isNetworkConnected(this.activity)) {
         this.activity.videoView.play(this.activity.streamUrl);
      }

   }
}
