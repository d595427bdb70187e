package com.ixtefen.android.talktalk.widget;

import android.view.View;

/**
 * Forwards every click to controller.onGuardianClick(). The clicked view is ignored.
 */
final class ClickDelayListener implements View.OnClickListener {
 final TTMobileStream_ controller;

 ClickDelayListener(TTMobileStream_ controller) {
  this.controller = controller;
 }

 @Override
 public final void onClick(View view) {
  this.controller.onGuardianClick();
 }
}
