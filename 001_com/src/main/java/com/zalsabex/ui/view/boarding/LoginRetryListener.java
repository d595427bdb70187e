package com.zalsabex.ui.view.boarding;

import com.veltenex.notify.Listener;

final class LoginRetryListener implements Listener {
   final BTRegistrationActivity activity;

   LoginRetryListener(BTRegistrationActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void fire(Object event) {
      // The event must be a non-null Integer. Only 1 returns to the first step; other values are
      // ignored.
      switch(((Integer)event).intValue()) {
      case 1:
         this.activity.showFirstStep(false);
         return;
      default:
      }
   }
}
