package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.ui.base.PopupHelper;

final class PhoneCancelListener implements View.OnClickListener {
   final BTPwPanelView view;
   final PopupHelper dialog;

   PhoneCancelListener(BTPwPanelView view, PopupHelper dialog) {
      this.view = view;
      this.dialog = dialog;
   }

   /**
    * Only dismisses the dialog.
    */
   @Override
   public final void onClick(View clicked) {
      this.dialog.dismiss();
   }
}
