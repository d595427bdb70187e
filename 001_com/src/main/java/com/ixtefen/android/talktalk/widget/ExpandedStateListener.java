/*
 * Keyboard listener that swaps the stream between chat view and input view. On hide, the input
 * loses focus and is collapsed, and the chat layout returns. On show, the input expands, the chat
 * hides, and the gate view is resized. Both directions scroll the message list to the bottom.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

final class ExpandedStateListener implements KeyboardStateListener {
 final TTMobileStream stream;

 ExpandedStateListener(TTMobileStream ttMobileStream) {
  this.stream = ttMobileStream;
 }

 @Override
 public final void onKeyboardHidden() {
  // Clearing focus first keeps the hidden input from reopening the keyboard.
  this.stream.chatInput.clearFocus();
  this.stream.chatInput.setActivated(false);
  this.stream.inputContainer.setVisibility(View.GONE);
  this.stream.chatLayout.setVisibility(View.VISIBLE);
  this.stream.scrollToBottom();
 }

 @Override
 public final void onKeyboardShown() {
  this.stream.chatInput.setActivated(true);
  this.stream.inputContainer.setVisibility(View.VISIBLE);
  this.stream.chatLayout.setVisibility(View.GONE);
  this.stream.scrollToBottom();
  // The gate view is optional; without it only the chat and input swap.
  if (this.stream.gateView != null) {
   CoordinatorLayout.LayoutParams layoutParams;
   // Stored layout params take priority and end the method, so the full-screen sizing below is
   // skipped.
   if (this.stream.childLayoutParams != null) {
    this.stream.gateView.setLayoutParams(this.stream.childLayoutParams);
    return;
   }
   // The cast requires the gate view to sit directly in a CoordinatorLayout.
   layoutParams = (CoordinatorLayout.LayoutParams) this.stream.gateView.getLayoutParams();
   layoutParams.width = ScreenUtils.getScreenWidth();
   layoutParams.height = ScreenUtils.getScreenHeight();
   this.stream.gateView.setLayoutParams(layoutParams);
  }
 }
}
