/*
 * Click listener that forwards every click, from whichever view it came, to onSecondary of the
 * gift confirm view.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class GiftConfirmSecondaryListener implements View.OnClickListener {
  final TTGiftConfirm_ confirm;

  GiftConfirmSecondaryListener(TTGiftConfirm_ confirm) {
    this.confirm = confirm;
  }

  @Override
  public final void onClick(View v) {
    confirm.onSecondary();
  }
}
