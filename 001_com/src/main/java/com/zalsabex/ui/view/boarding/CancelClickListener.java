package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.ui.base.PopupHelper;

final class CancelClickListener implements View.OnClickListener {
   final BTRegistrationFirstStepView view;
   final PopupHelper dialog;

   CancelClickListener(BTRegistrationFirstStepView view, PopupHelper dialog) {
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
