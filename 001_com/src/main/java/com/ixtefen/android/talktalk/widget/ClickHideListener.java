package com.ixtefen.android.talktalk.widget;

import android.view.View;

/**
 * Forwards every click to controller.onStreamerClick(). The clicked view is ignored.
 */
final class ClickHideListener implements View.OnClickListener {
 final TTMobileStream_ controller;

 ClickHideListener(TTMobileStream_ controller) {
  this.controller = controller;
 }

 @Override
 public final void onClick(View view) {
  this.controller.onStreamerClick();
 }
}
