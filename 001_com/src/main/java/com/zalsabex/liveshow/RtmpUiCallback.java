/*
 * Relays live-show UI events to the video activity. Show brings up the pause tip and refresh shows
 * the video again. Hide dismisses a visible offline view and cancels the pending pause timeout on
 * the activity's handler.
 */
package com.zalsabex.liveshow;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.LiveShowUiCallback;

final class RtmpUiCallback implements LiveShowUiCallback {
   final RtmpVideoActivity activity;

   RtmpUiCallback(RtmpVideoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onShow() {
      RtmpVideoActivity.showPauseTip(this.activity);
   }

   @Override
   public final void onHide() {
      // Only an offline view that is showing gets hidden.
      if(this.activity.offlineView.getVisibility() == View.VISIBLE) {
         this.activity.offlineView.dismiss();
      }

      // Removing the callback keeps the pause timeout from firing after the UI is hidden.
      this.activity.handler.removeCallbacks(this.activity.pauseTimeout);
   }

   @Override
   public final void onRefresh() {
      RtmpVideoActivity.showVideo(this.activity);
   }
}
