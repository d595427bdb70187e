package com.ixtefen.android.talktalk.widget;

import android.view.View;

/**
 * Forwards every click to controller.onGiftClicked(). The clicked view is ignored.
 */
final class ClickShowListener implements View.OnClickListener {
 final TTMobileStream_ controller;

 ClickShowListener(TTMobileStream_ controller) {
  this.controller = controller;
 }

 @Override
 public final void onClick(View view) {
  this.controller.onGiftClicked();
 }
}
