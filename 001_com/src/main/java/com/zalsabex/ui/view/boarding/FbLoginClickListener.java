package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.zalsabex.facebook.FacebookManager;

/**
 * The login options' Facebook row: starts the Facebook login with the first step's callback
 * (FacebookLoginCallback, which reads no step view), so its token is kept as there.
 */
final class FbLoginClickListener implements View.OnClickListener {
   final BTLoginOptionView view;

   FbLoginClickListener(BTLoginOptionView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      FacebookManager.getInstance().logIn(this.view.getActivity(), new FacebookLoginCallback(null));
   }
}
