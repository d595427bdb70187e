/*
 * Click listener that forwards every click, from whichever view it came, to onOk of the gift
 * confirm view.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class GiftConfirmOkListener implements View.OnClickListener {
  final TTGiftConfirm_ confirm;

  GiftConfirmOkListener(TTGiftConfirm_ confirm) {
    this.confirm = confirm;
  }

  @Override
  public final void onClick(View v) {
    confirm.onOk();
  }
}
