/*
 * Starts the frame animation set as the background of the tutorial view's imageView, and does
 * nothing if the tutorial view, that child or its background is missing.
 */
package com.zalsabex.ui.view.chat;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.zalsabex.R;

final class AnimationStartTask implements Runnable {
  final BTChatView chatView;

  AnimationStartTask(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void run() {
    if (chatView.tutorialView != null) {
      View animView = chatView.tutorialView.findViewById(R.id.imageView);
      if (animView != null) {
        // The cast assumes an AnimationDrawable background; any other drawable type throws
        // ClassCastException.
        AnimationDrawable davClock = (AnimationDrawable) animView.getBackground();
        if (davClock != null) {
          davClock.start();
        }
      }
    }
  }
}
