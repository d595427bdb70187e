package com.ixtefen.android.talktalk.widget;

import android.view.View;

/**
 * Forwards every click to controller.onSingerClick(). The clicked view is ignored.
 */
final class ClickCaptureListener implements View.OnClickListener {
 final TTMobileStream_ controller;

 ClickCaptureListener(TTMobileStream_ controller) {
  this.controller = controller;
 }

 @Override
 public final void onClick(View view) {
  this.controller.onSingerClick();
 }
}
