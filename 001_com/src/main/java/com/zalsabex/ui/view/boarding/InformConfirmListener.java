package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.ui.base.PopupHelper;

final class InformConfirmListener implements View.OnClickListener {
   final BTPwPanelView view;
   final PopupHelper dialog;

   InformConfirmListener(BTPwPanelView view, PopupHelper dialog) {
      this.view = view;
      this.dialog = dialog;
   }

   /**
    * Only dismisses the notice.
    */
   @Override
   public final void onClick(View clicked) {
      this.dialog.dismiss();
   }
}
