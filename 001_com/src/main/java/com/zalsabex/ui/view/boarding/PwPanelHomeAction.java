package com.zalsabex.ui.view.boarding;

import android.view.View;

/**
 * The password panel's home button: back to boarding, as the first step's home button goes.
 */
final class PwPanelHomeAction implements View.OnClickListener {
   final BTPwPanelView view;

   PwPanelHomeAction(BTPwPanelView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      this.view.finishActivity();
      this.view.startActivity(BTBoardingActivity.class);
   }
}
