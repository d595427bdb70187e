/*
 * Animator listener that removes a combo text view from the combo container when its animation
 * ends; the start, cancel and repeat callbacks do nothing.
 */
package com.ixtefen.android.talktalk.widget;

import android.animation.Animator;
import android.widget.TextView;

final class GiftComboRemoveListener implements Animator.AnimatorListener {
  final TTGiftCombo combo;
  final TextView view;

  GiftComboRemoveListener(TTGiftCombo combo, TextView view) {
    this.combo = combo;
    this.view = view;
  }

  @Override
  public final void onAnimationStart(Animator animation) {
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    // Animator also calls onAnimationEnd after a cancel, so a cancelled view is removed as well.
    combo.container.removeView(view);
  }

  @Override
  public final void onAnimationCancel(Animator animation) {
  }

  @Override
  public final void onAnimationRepeat(Animator animation) {
  }
}
