package com.zalsabex.ui.view.boarding;

import android.view.View;

/**
 * The login options' home button: back to boarding, as the first step's home button goes.
 */
final class LoginOptionHomeAction implements View.OnClickListener {
   final BTLoginOptionView view;

   LoginOptionHomeAction(BTLoginOptionView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      this.view.finishActivity();
      this.view.startActivity(BTBoardingActivity.class);
   }
}
