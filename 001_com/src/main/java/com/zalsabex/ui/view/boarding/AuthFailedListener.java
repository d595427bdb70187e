package com.zalsabex.ui.view.boarding;

import com.zalsabex.R;
import com.zalsabex.features.SecurityManager;
import com.zalsabex.facebook.FacebookManager;
import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.Listener;

/**
 * Maps auth failure codes onto the registration steps. currentState 1, 2 and 3 go with
 * firstStepView, secondStepView and thirdStepView, and most codes act only on the step showing.
 */
final class AuthFailedListener implements Listener {
   final BTRegistrationActivity activity;

   AuthFailedListener(BTRegistrationActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void fire(Object event) {
      // The event must be an Integer; any other type throws, and null throws on unboxing.
      int errorCode = (Integer)event;
      Logger.debug("onAuthFailedEvent errCode %d", errorCode);
      switch(errorCode) {
      case 1:
         // On the second step the toast is shown without touching firstStepView.
         if(this.activity.currentState == 2) {
            ToastManager.showToastRes(R.string.alert_error_account_not_exist);
            break;
         }

         // firstStepView is null-checked in state 1, while secondStepView is used in state 2
         // without a check.
         if(this.activity.currentState == 1 && this.activity.firstStepView != null) {
            ToastManager.showToastRes(R.string.alert_error_account_not_exist);
            this.activity.firstStepView.cancelPendingPopup();
         }
         break;
      case 3:
         if(this.activity.currentState == 1 && this.activity.firstStepView != null) {
            ToastManager.showToastRes(R.string.alert_error_incorrect_password);
            this.activity.firstStepView.cancelPendingPopup();
         }
         break;
      case 8:
         if(this.activity.currentState == 2) {
            this.activity.secondStepView.showVerificationError();
         }
         break;
      case 9:
         if(this.activity.currentState == 2) {
            this.activity.secondStepView.cancelPendingSms();
            this.activity.secondStepView.showVerificationError();
            break;
         }

         Logger.warn("verification error - however not in the current view");
         break;
      // Code 10 forces a password reset. It records SMS timing, turns analytics off and routes
      // either step to the password flow; the overlay is hidden in every state.
      case 10:
         SecurityManager.getInstance().recordUpdateDate();
         SecurityManager.getInstance().storeLastSmsTime();
         AppConfig.analyticsEnabled = false;
         this.activity.forcePwdReset = true;
         if(this.activity.currentState == 1 && this.activity.firstStepView != null) {
            this.activity.firstStepView.cancelPendingPopup();
            this.activity.showSecondStep();
         } else if(this.activity.currentState == 2) {
            this.activity.secondStepView.cancelPendingSms();
            this.activity.secondStepView.startCallMeCountdown();
         }

         this.activity._hideOp();
         break;
      case 12:
         ToastManager.showToastRes(R.string.server_no_response);
         break;
      case 14:
         if(this.activity.currentState == 2) {
            this.activity.secondStepView.cancelPendingSms();
         }
         break;
      case 19:
         if(this.activity.currentState == 1 && this.activity.firstStepView != null) {
            this.activity.firstStepView.cancelPendingPopup();
            ToastManager.showToastRes(R.string.text_account_registered_by_other);
            break;
         }

         if(this.activity.currentState == 2) {
            this.activity.secondStepView.cancelPendingSms();
            ToastManager.showToastRes(R.string.text_account_registered_by_other);
         }
         break;
      case 32:
         if(this.activity.currentState == 1 && this.activity.firstStepView != null) {
            ToastManager.showToastRes(R.string.alert_error_incorrect_password);
            this.activity.firstStepView.cancelPendingPopup();
         }
         break;
      case 96:
         if(this.activity.currentState == 1 && this.activity.firstStepView != null) {
            ToastManager.showToastRes(R.string.alert_change_password_exceed_limit);
            this.activity.firstStepView.cancelPendingPopup();
         }
         break;
      // Facebook is logged out in every state, but only the third step view is told.
      case 153:
         FacebookManager.getInstance().logout();
         if(this.activity.currentState == 3) {
            this.activity.thirdStepView.cancelPollTask();
         }
         break;
      // Unlisted codes are ignored.
      default:
         break;
      }
   }
}
