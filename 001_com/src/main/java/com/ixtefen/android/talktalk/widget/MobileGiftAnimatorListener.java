/*
 * Chains the gift notification's animators. When the watched animator starts, the quantity text
 * appears and the alpha animator runs; when it ends, the grow animator starts.
 */
package com.ixtefen.android.talktalk.widget;

import android.animation.Animator;
import android.view.View;

final class MobileGiftAnimatorListener implements Animator.AnimatorListener {
  final TTMobileGiftNotification notification;

  MobileGiftAnimatorListener(TTMobileGiftNotification notification) {
    this.notification = notification;
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    notification.quantityText.setVisibility(View.VISIBLE);
    notification.alphaAnimator.start();
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    // Animator also calls onAnimationEnd after a cancel, so a cancelled run still starts the grow
    // animator.
    notification.growAnimator.start();
  }

  @Override
  public final void onAnimationCancel(Animator animation) {
  }

  @Override
  public final void onAnimationRepeat(Animator animation) {
  }
}
