package com.zalsabex.ui.view.boarding;

import android.content.Intent;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.ui.base.ResultCallback;

final class ActivityResultListener implements ResultCallback {
   final BTRegistrationActivity activity;

   ActivityResultListener(BTRegistrationActivity activity) {
      this.activity = activity;
   }

   /**
    * -1 and 0 are RESULT_OK and RESULT_CANCELED. OK replays the authed event with null. Cancel
    * returns to the first step unless the result flags a new account. Other codes do nothing.
    */
   @Override
   public final void run(int resultCode, Object data) {
      boolean isNewAccount;
      if(resultCode == -1) {
         this.activity.authedListener.onEvent((BusEvent)null);
      } else if(resultCode == 0) {
         if(data != null) {
            isNewAccount = ((Intent)data).getBooleanExtra("_new_account", false);
         } else {
            isNewAccount = false;
         }

         if(!isNewAccount) {
            this.activity.showFirstStep(false);
            return;
         }
      }

   }
}
