/*
 * Background step of the DJ end-stream blur: call() runs BitmapBlur on the Picasso-loaded bitmap
 * with the DJ view's context and argument 10, and its result is handed to BlurResultContinuation.
 */
package com.ixtefen.android.talktalk.widget;

import android.graphics.Bitmap;

import com.ixtefen.android.talktalk.plugin.util.BitmapBlur;

import java.util.concurrent.Callable;

final class BlurBitmapCallable implements Callable {
  final EndStreamDjBlurTarget target;
  final Bitmap bitmap;

  BlurBitmapCallable(EndStreamDjBlurTarget target, Bitmap bitmap) {
    this.target = target;
    this.bitmap = bitmap;
  }

  public final Object call() {
    return BitmapBlur.blur(target.dj.getContext(), bitmap, 10);
  }
}
