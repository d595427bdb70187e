/*
 * Picasso target for the watcher end-stream background image. On API 17 and above it runs a blur
 * task in the background and continues on the UI thread with a callback. On older versions it
 * shows the raw bitmap at 20% opacity.
 */
package com.ixtefen.android.talktalk.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

final class EndStreamWatcherBlurTarget implements com.squareup.picasso.Target {
  final TTEndStreamWatcher watcher;

  EndStreamWatcherBlurTarget(TTEndStreamWatcher watcher) {
    this.watcher = watcher;
  }

  public final void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom loadedFrom) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
      watcher.blurView.setImageBitmap(bitmap);
      watcher.blurView.setAlpha(0.2f);
    } else {
      bolts.Task.callInBackground(new BlurBitmapTask(this, bitmap)).continueWith(new BlurredBitmapCallback(this, bitmap), bolts.Task
          .UI_THREAD_EXECUTOR, null);
    }
  }

  /**
   * Load failure and the placeholder stage are ignored, so the view keeps whatever it showed
   * before.
   */
  public final void onBitmapFailed(Drawable drawable) {

  }

  public final void onPrepareLoad(Drawable drawable) {

  }
}
