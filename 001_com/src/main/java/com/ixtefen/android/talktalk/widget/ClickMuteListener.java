package com.ixtefen.android.talktalk.widget;

import android.view.View;

/**
 * Forwards every click to controller.onFollowClicked(). The clicked view is ignored.
 */
final class ClickMuteListener implements View.OnClickListener {
 final TTMobileStream_ controller;

 ClickMuteListener(TTMobileStream_ controller) {
  this.controller = controller;
 }

 @Override
 public final void onClick(View view) {
  this.controller.onFollowClicked();
 }
}
