package com.zalsabex.ui.view.boarding;

import android.view.View;

/**
 * The password field brings up the keyboard when it takes focus, as the code field's
 * FocusKeyboardListener does (it reads no step view).
 */
final class PwFocusChangeListener implements View.OnFocusChangeListener {
   final BTPwPanelView view;

   private final FocusKeyboardListener keyboard = new FocusKeyboardListener(null);

   PwFocusChangeListener(BTPwPanelView view) {
      this.view = view;
   }

   @Override
   public final void onFocusChange(View field, boolean hasFocus) {
      keyboard.onFocusChange(field, hasFocus);
   }
}
