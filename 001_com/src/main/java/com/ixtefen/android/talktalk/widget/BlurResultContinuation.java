/*
 * Runs on the UI thread after the background blur and shows the blurred bitmap when the task
 * produced one. When the result is null it falls back to the original bitmap dimmed to 20%
 * opacity, the same look as the pre-API-17 path.
 */
package com.ixtefen.android.talktalk.widget;

import android.graphics.Bitmap;

final class BlurResultContinuation implements bolts.Continuation {
  final EndStreamDjBlurTarget target;
  final Bitmap bitmap;

  BlurResultContinuation(EndStreamDjBlurTarget target, Bitmap bitmap) {
    this.target = target;
    this.bitmap = bitmap;
  }

  public final Object then(bolts.Task task) {
    if (task.getResult() != null) {
      target.dj.blurView.setImageBitmap((Bitmap) task.getResult());
    } else {
      target.dj.blurView.setImageBitmap(bitmap);
      target.dj.blurView.setAlpha(0.2f);
    }
    return null;
  }
}
