package com.zalsabex.ui.view.boarding;

import Auth.S2C.ErrorInfo;

import android.text.TextUtils;

import com.zalsabex.auth.AuthSender;
import com.veltenex.notify.Listener;

final class ErrorInfoListener implements Listener {
   final BTRegistrationActivity activity;

   ErrorInfoListener(BTRegistrationActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void fire(Object event) {
      ErrorInfo errorInfo = (ErrorInfo)event;
      // Only error type 10 is handled; other types are ignored.
      if(errorInfo.Type.intValue() == 10) {
         String reason;
         // A null or empty Reason is saved and shown as the empty string, never null.
         if(TextUtils.isEmpty(errorInfo.Reason)) {
            reason = "";
         } else {
            reason = errorInfo.Reason;
         }

         AuthSender.getInstance();
         AuthSender.setCurrentAccount(reason);
         // Any pending popup is cleared in every state, but the phone notice only appears on the
         // first step.
         this.activity.hideCurrentStep();
         if(this.activity.firstStepView != null) {
            this.activity.firstStepView.cancelPendingPopup();
         }

         if(this.activity.currentState == 1 && this.activity.firstStepView != null) {
            this.activity.firstStepView.showPhoneInformPopup(reason);
         }

         this.activity._hideOp();
      }
   }
}
