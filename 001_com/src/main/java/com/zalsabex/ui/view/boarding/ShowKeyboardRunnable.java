package com.zalsabex.ui.view.boarding;

import com.veltenex.ui.control.KeyboardUtils;

/**
 * Brings up the keyboard on the password field, unless the panel has been hidden meanwhile.
 */
final class ShowKeyboardRunnable implements Runnable {
   final BTPwPanelView view;

   ShowKeyboardRunnable(BTPwPanelView view) {
      this.view = view;
   }

   @Override
   public final void run() {
      if (this.view.passwordField != null) {
         this.view.passwordField.requestFocus();
         KeyboardUtils.showSoftInput(this.view.passwordField);
      }
   }
}
