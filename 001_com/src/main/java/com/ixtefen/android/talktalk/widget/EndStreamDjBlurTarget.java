/*
 * Picasso target for the DJ end-stream background image. On API 17 and above, BlurBitmapCallable
 * blurs the loaded bitmap on a background thread and BlurResultContinuation shows it on the UI
 * thread. Below API 17 the bitmap is shown unblurred at 20% opacity.
 */
package com.ixtefen.android.talktalk.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

final class EndStreamDjBlurTarget implements com.squareup.picasso.Target {
  final TTEndStreamDj dj;

  EndStreamDjBlurTarget(TTEndStreamDj dj) {
    this.dj = dj;
  }

  public final void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom loadedFrom) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
      dj.blurView.setImageBitmap(bitmap);
      dj.blurView.setAlpha(0.2f);
    } else {
      bolts.Task.callInBackground(new BlurBitmapCallable(this, bitmap)).continueWith(new BlurResultContinuation
          (this, bitmap), bolts.Task.UI_THREAD_EXECUTOR, null);
    }
  }

  /**
   * Load failure and the placeholder stage are ignored, so the view keeps what it showed before.
   */
  public final void onBitmapFailed(Drawable drawable) {

  }

  public final void onPrepareLoad(Drawable drawable) {

  }
}
