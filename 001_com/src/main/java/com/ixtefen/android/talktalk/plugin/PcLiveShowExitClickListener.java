/*
 * On every click, whichever view fired it, this handler calls finish on the PcLiveShowActivity it
 * received at construction.
 */
package com.ixtefen.android.talktalk.plugin;

import android.view.View;

final class PcLiveShowExitClickListener implements View.OnClickListener {
   final PcLiveShowActivity activity;

   PcLiveShowExitClickListener(PcLiveShowActivity activity) {
      this.activity = activity;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      this.activity.finish();
   }
}
