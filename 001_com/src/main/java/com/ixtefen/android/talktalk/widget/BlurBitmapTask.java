/*
 * Background job that blurs a bitmap at a fixed radius of 10, using the context of the owner's
 * watcher view, and returns the blurred bitmap as the Callable's result.
 */
package com.ixtefen.android.talktalk.widget;

import android.graphics.Bitmap;

import com.ixtefen.android.talktalk.plugin.util.BitmapBlur;

import java.util.concurrent.Callable;

final class BlurBitmapTask implements Callable {
  final EndStreamWatcherBlurTarget owner;
  final Bitmap bitmap;

  BlurBitmapTask(EndStreamWatcherBlurTarget owner, Bitmap bitmap) {
    this.owner = owner;
    this.bitmap = bitmap;
  }

  @Override
  public final Object call() {
    return BitmapBlur.blur(owner.watcher.getContext(), bitmap, 10);
  }
}
