/*
 * Callable that renders a view into a new bitmap and wraps the bitmap in a BitmapDrawable, using
 * the row's resources, inside a fresh StickerDrawable. It then posts a StickerSnapshotCallback to
 * the row's item view, so the listener is told and the picker closed on that view's UI thread.
 */
package com.zalsabex.video.doodle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.concurrent.Callable;

final class StickerSnapshotTask implements Callable {
   final DoodleStickerPicker.StickerViewHolder holder;
   final View view;

   StickerSnapshotTask(DoodleStickerPicker.StickerViewHolder holder, View view) {
      this.holder = holder;
      this.view = view;
   }

   @Override
   public final Object call() {
      Ref.ObjectRef stickerRef = new Ref.ObjectRef();
      stickerRef.element = new StickerDrawable(0);
      // Sized to the view's current layout. A view not yet laid out has width or height 0, which
      // makes createBitmap throw. A 120 by 120 view takes 57,600 bytes at four bytes per pixel.
      Bitmap bitmap = Bitmap.createBitmap(this.view.getWidth(), this.view.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      this.view.draw(canvas);
      StickerDrawable drawable = (StickerDrawable)stickerRef.element;
      View itemView = this.holder.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      drawable.setDrawable((Drawable)(new BitmapDrawable(itemView.getResources(), bitmap)));
      // The Boolean returned by post becomes this call's result.
      return this.holder.itemView.post((Runnable)(new StickerSnapshotCallback(this, stickerRef)));
   }
}
