/*
 * Button handler of the top-up-completed snackbar; it finishes the top-up activity reached through
 * the sync callback.
 */
package com.zalsabex.liveshow;

import android.view.View;

final class TopupCompletedListener implements View.OnClickListener {
   final BalanceSyncCallback callback;

   TopupCompletedListener(BalanceSyncCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      this.callback.activity.finish();
   }
}
