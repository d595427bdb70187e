package com.zalsabex.ui.view.boarding;

import android.view.View;

/**
 * Forwards continue taps to the password panel, which submits the password.
 */
final class ContinueClickListener implements View.OnClickListener {
   final BTPwPanelView view;

   ContinueClickListener(BTPwPanelView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      BTPwPanelView.submitPassword(this.view);
   }
}
