package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.zalsabex.auth.AuthSender;
import com.veltenex.ui.base.PopupHelper;

/**
 * Confirms the number on the password panel: the account logs in by SMS code instead, as the
 * first step's confirm does.
 */
final class PhoneConfirmListener implements View.OnClickListener {
   final BTPwPanelView view;
   final PopupHelper dialog;

   PhoneConfirmListener(BTPwPanelView view, PopupHelper dialog) {
      this.view = view;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View clicked) {
      this.dialog.dismiss();
      this.view.startPending();
      AuthSender.saveMobileAccount(AuthSender.getCurrentAccount());
   }
}
