/*
 * Click handler that closes the RTMP video screen by finishing the activity it holds.
 */
package com.zalsabex.liveshow;

import android.view.View;

final class RtmpVideoCloseListener implements View.OnClickListener {
   final RtmpVideoActivity activity;

   RtmpVideoCloseListener(RtmpVideoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.finish();
   }
}
