/*
 * Click handler that closes the top-up screen by finishing its activity.
 */
package com.zalsabex.liveshow;

import android.view.View;

final class TopupCloseListener implements View.OnClickListener {
   final TopupActivity activity;

   TopupCloseListener(TopupActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.finish();
   }
}
