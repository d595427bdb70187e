/*
 * Click listener that ends the local video screen by calling finish() on the stored activity,
 * without setting a result itself.
 */
package com.zalsabex.video.localvideo;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
   final BTLocalVideoActivity activity;

   @Override
   public void onClick(View view) {
      this.activity.finish();
   }

   CloseClickListener(BTLocalVideoActivity activity) {
      super();
      this.activity = activity;
   }
}
