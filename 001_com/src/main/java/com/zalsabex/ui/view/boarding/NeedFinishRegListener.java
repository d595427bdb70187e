package com.zalsabex.ui.view.boarding;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.log.Logger;
import com.veltenex.orm.main.UserDatabase;

final class NeedFinishRegListener extends MainThreadListener {
   final BTRegistrationActivity activity;

   NeedFinishRegListener(BTRegistrationActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onEvent(BusEvent event) {
      // Null events are ignored. The data must be an Integer step. It is saved as a pending
      // registration before the third step shows, and any forced password reset is dropped.
      if(event != null) {
         this.activity.forcePwdReset = false;
         Integer step = (Integer)event.data;
         this.activity._hideOp();
         UserDatabase.getInstance().openForUser(step.intValue());
         Logger.debug("onNeedFinishRegEvent %d", new Object[]{step});
         if(this.activity.secondStepView != null) {
            this.activity.secondStepView.cancelPendingSms();
         }

         this.activity.showThirdStep(step);
      }
   }
}
