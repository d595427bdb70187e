package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.ui.control.KeyboardUtils;

/**
 * The password field brings up the keyboard when it takes focus.
 */
final class PwFocusChangeListener implements View.OnFocusChangeListener {
   final BTPwPanelView view;

   PwFocusChangeListener(BTPwPanelView view) {
      this.view = view;
   }

   @Override
   public final void onFocusChange(View field, boolean hasFocus) {
      if (hasFocus) {
         KeyboardUtils.showSoftInput(field);
      }
   }
}
