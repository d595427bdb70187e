/*
 * Copies each animated value of a ValueAnimator onto a DrawableHolder as its alpha; the animator
 * must produce Integer values, because the value is cast to Integer.
 */
package com.zalsabex.ui.view.chat;

import android.animation.ValueAnimator;

import com.veltenex.animation.DrawableHolder;

final class AlphaAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
  final BTChatView chatView;
  final DrawableHolder drawableHolder;

  AlphaAnimatorUpdater(BTChatView view, DrawableHolder holder) {
    this.chatView = view;
    this.drawableHolder = holder;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    this.drawableHolder.setAlpha((Integer) animation.getAnimatedValue());
  }
}
