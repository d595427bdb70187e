/*
 * Cancel button handler for the DJ notification popup: it hides the soft keyboard first, then
 * dismisses the window.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
  final DjNotificationPopup popup;

  CancelClickListener(DjNotificationPopup popup) {
    this.popup = popup;
  }

  public final void onClick(View view) {
    popup.hideKeyboard();
    popup.dismiss();
  }
}
