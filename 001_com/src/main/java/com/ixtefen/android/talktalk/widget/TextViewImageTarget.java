/*
 * Picasso target that fills a UrlImageSpan once its image loads. It wraps the bitmap in a
 * BitmapDrawable sized to the span's width and height and stores it on the span. It then
 * invalidates the TextView so the text redraws with the image.
 */
package com.ixtefen.android.talktalk.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

final class TextViewImageTarget implements com.squareup.picasso.Target {
  final UrlImageSpan holder;
  final TextView textView;

  TextViewImageTarget(UrlImageSpan holder, TextView textView) {
    this.holder = holder;
    this.textView = textView;
  }

  public final void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom loadedFrom) {
    Drawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
    drawable.setBounds(0, 0, holder.width, holder.height);
    holder.drawable = drawable;
    textView.invalidate();
  }

  /**
   * Failures and the placeholder are ignored, so the span keeps its previous drawable.
   */
  public final void onBitmapFailed(Drawable errorDrawable) {
  }

  public final void onPrepareLoad(Drawable placeHolderDrawable) {
  }
}
