/*
 * Click handler that closes the screen by finishing the generated video activity it was created
 * with.
 */
package com.zalsabex.liveshow;

import android.view.View;

final class RtmpVideoActivityCloseListener implements View.OnClickListener {
   final RtmpVideoActivity_ activity;

   RtmpVideoActivityCloseListener(RtmpVideoActivity_ activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.finish();
   }
}
