/*
 * When an ObjectAnimator ends, removes its target from the chat view's flakeHolders, so finished
 * targets stop being tracked; any other Animator type fails the cast.
 */
package com.zalsabex.ui.view.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

final class AnimatorEndRemover extends AnimatorListenerAdapter {
  final BTChatView chatView;

  AnimatorEndRemover(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    chatView.flakeHolders.remove(((ObjectAnimator) animation).getTarget());
  }
}
