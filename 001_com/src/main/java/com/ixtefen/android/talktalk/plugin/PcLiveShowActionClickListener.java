/*
 * Click handler that ignores the clicked view and forwards every click to exitAndCleanup on the
 * PcLiveShowActivity_ it was constructed with.
 */
package com.ixtefen.android.talktalk.plugin;

import android.view.View;

final class PcLiveShowActionClickListener implements View.OnClickListener {
   final PcLiveShowActivity_ activity;

   PcLiveShowActionClickListener(PcLiveShowActivity_ activity) {
      this.activity = activity;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      this.activity.exitAndCleanup();
   }
}
