package com.zalsabex.ui.view.boarding;

final class UpdateViewRunnable implements Runnable {
   final BTRegistrationActivity activity;

   UpdateViewRunnable(BTRegistrationActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      // Runs updateView(false) on whichever thread executes this runnable.
      this.activity.updateView(false);
   }
}
