/*
 * Animation listener that realigns the rank container each time the animation ends.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.animation.Animation;

final class StreamAnimationListener implements Animation.AnimationListener {
 final TTMobileStream stream;

 StreamAnimationListener(TTMobileStream ttMobileStream) {
  this.stream = ttMobileStream;
 }

 @Override
 public final void onAnimationEnd(Animation animation) {
  // Waits until the end so the alignment uses the final layout.
  this.stream.alignRankContainer();
 }

 @Override
 public final void onAnimationRepeat(Animation animation) {
 }

 @Override
 public final void onAnimationStart(Animation animation) {
 }
}
