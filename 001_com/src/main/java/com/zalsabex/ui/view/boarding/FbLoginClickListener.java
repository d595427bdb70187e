package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.veltenex.log.Logger;
import com.zalsabex.facebook.FacebookManager;

/**
 * The login options' Facebook row: starts the Facebook login; its token is kept as the first
 * step's Facebook login keeps it.
 */
final class FbLoginClickListener implements View.OnClickListener, FacebookCallback<LoginResult> {
   final BTLoginOptionView view;

   FbLoginClickListener(BTLoginOptionView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      FacebookManager.getInstance().logIn(this.view.getActivity(), this);
   }

   @Override
   public final void onSuccess(LoginResult result) {
      FacebookManager.getInstance().setAccessToken(result.getAccessToken().getToken());
      FacebookManager.getInstance().saveBindingInfo();
   }

   @Override
   public final void onCancel() {
      Logger.warn("facebook auth cancel");
   }

   @Override
   public final void onError(FacebookException exception) {
      Logger.error(exception);
   }
}
