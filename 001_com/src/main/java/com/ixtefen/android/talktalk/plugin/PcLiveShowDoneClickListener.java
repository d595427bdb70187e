/*
 * Click handler that calls finish on the PcLiveShowActivity passed to its constructor on each
 * click, whatever view it is attached to.
 */
package com.ixtefen.android.talktalk.plugin;

import android.view.View;

final class PcLiveShowDoneClickListener implements View.OnClickListener {
   final PcLiveShowActivity activity;

   PcLiveShowDoneClickListener(PcLiveShowActivity activity) {
      this.activity = activity;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      this.activity.finish();
   }
}
