/*
 * Bolts continuation that puts a finished blur task's bitmap into the watcher's blur view, or
 * falls back to the placeholder when there is no result.
 */
package com.ixtefen.android.talktalk.widget;

import android.graphics.Bitmap;

final class BlurredBitmapCallback implements bolts.Continuation {
  final EndStreamWatcherBlurTarget owner;
  final Bitmap placeholder;

  BlurredBitmapCallback(EndStreamWatcherBlurTarget owner, Bitmap placeholder) {
    this.owner = owner;
    this.placeholder = placeholder;
  }

  @Override
  public final Object then(bolts.Task task) {
    if (task.getResult() != null) {
      owner.watcher.blurView.setImageBitmap((Bitmap) task.getResult());
    } else {
      // With no result, the unblurred placeholder is shown instead, dimmed to 20% opacity.
      owner.watcher.blurView.setImageBitmap(placeholder);
      owner.watcher.blurView.setAlpha(0.2f);
    }
    return null;
  }
}
