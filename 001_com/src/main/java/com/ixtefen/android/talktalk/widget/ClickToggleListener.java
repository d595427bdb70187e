package com.ixtefen.android.talktalk.widget;

import android.view.View;

/**
 * Forwards every click to controller.onOnlineBarClick(). The clicked view is ignored.
 */
final class ClickToggleListener implements View.OnClickListener {
 final TTMobileStream_ controller;

 ClickToggleListener(TTMobileStream_ controller) {
  this.controller = controller;
 }

 @Override
 public final void onClick(View view) {
  this.controller.onOnlineBarClick();
 }
}
