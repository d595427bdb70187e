package com.ixtefen.android.talktalk.widget;

import android.view.View;

/**
 * Forwards every click to controller.onFlipCameraClick(). The clicked view is ignored.
 */
final class ClickGiftListener implements View.OnClickListener {
 final TTMobileStream_ controller;

 ClickGiftListener(TTMobileStream_ controller) {
  this.controller = controller;
 }

 @Override
 public final void onClick(View view) {
  this.controller.onFlipCameraClick();
 }
}
