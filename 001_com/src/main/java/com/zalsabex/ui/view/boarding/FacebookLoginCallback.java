package com.zalsabex.ui.view.boarding;

import com.zalsabex.facebook.FacebookManager;
import com.veltenex.log.Logger;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

final class FacebookLoginCallback implements FacebookCallback {
   final BTRegistrationFirstStepView view;

   FacebookLoginCallback(BTRegistrationFirstStepView view) {
      this.view = view;
   }

   /**
    * Cancel and error are only logged; nothing else changes here.
    */
   @Override
   public final void onCancel() {
      Logger.warn("facebook auth cancel");
   }

   @Override
   public final void onError(FacebookException exception) {
      Logger.error(exception);
   }

   @Override
   public final void onSuccess(Object resultObject) {
      LoginResult result = (LoginResult)resultObject;
      Logger.info("facebook auth : token received");
      // The token is stored first, and the binding info is saved after it.
      FacebookManager.getInstance().setAccessToken(result.getAccessToken().getToken());
      FacebookManager.getInstance().saveBindingInfo();
   }
}
