package com.zalsabex.ui.view.boarding;

import android.view.View;

/**
 * The password panel's switch to SMS: asks to confirm the account's number the code goes to.
 */
final class SwitchSmsClickListener implements View.OnClickListener {
   final BTPwPanelView view;

   SwitchSmsClickListener(BTPwPanelView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      BTPwPanelView.showConfirmPhonePopup(this.view);
   }
}
