package com.ixtefen.android.talktalk.widget;

import android.view.View;

/**
 * Calls controller.onSingerClick() just like ClickCaptureListener. The clicked view is ignored.
 */
final class ClickCaptureAltListener implements View.OnClickListener {
 final TTMobileStream_ controller;

 ClickCaptureAltListener(TTMobileStream_ controller) {
  this.controller = controller;
 }

 @Override
 public final void onClick(View view) {
  this.controller.onSingerClick();
 }
}
