/*
 * On each animation frame, resets the animator's float range from the fixed start height to the
 * chat view's current height, then invalidates the view so it redraws.
 */
package com.zalsabex.ui.view.chat;

import android.animation.ValueAnimator;

final class ViewHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
  final BTChatView chatView;
  final float startHeight;

  ViewHeightUpdater(BTChatView view, float startHeight) {
    this.chatView = view;
    this.startHeight = startHeight;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    animation.setFloatValues(this.startHeight, chatView.getHeight());
    chatView.invalidate();
  }
}
