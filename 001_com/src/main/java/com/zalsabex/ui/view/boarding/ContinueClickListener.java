package com.zalsabex.ui.view.boarding;

import android.view.View;

/**
 * Forwards continue taps to the first step view.
 */
final class ContinueClickListener implements View.OnClickListener {
   final BTRegistrationFirstStepView view;

   ContinueClickListener(BTRegistrationFirstStepView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      this.view.onContinueClicked();
   }
}
