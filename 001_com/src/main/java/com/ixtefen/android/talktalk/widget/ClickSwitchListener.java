package com.ixtefen.android.talktalk.widget;

import android.view.View;

/**
 * Forwards every click to controller.showNetworkText(). The clicked view is ignored.
 */
final class ClickSwitchListener implements View.OnClickListener {
 final TTMobileStream_ controller;

 ClickSwitchListener(TTMobileStream_ controller) {
  this.controller = controller;
 }

 @Override
 public final void onClick(View view) {
  this.controller.showNetworkText();
 }
}
