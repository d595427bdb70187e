/*
 * Callable that puts the image now shown in a sticker row into a new StickerDrawable. When there
 * is an image, it posts a StickerLoadedCallback to the row's image view so the listener is told
 * and the picker dismissed. When the image view has no drawable yet, it logs and returns Unit.
 */
package com.zalsabex.video.doodle;

import android.widget.ImageView;

import com.zalsabex.video.VideoViewIds;
import com.veltenex.log.Logger;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.concurrent.Callable;

final class PickedStickerLoader implements Callable {
   final StickerItemClickListener clickListener;

   PickedStickerLoader(StickerItemClickListener clickListener) {
      this.clickListener = clickListener;
   }

   @Override
   public final Object call() {
      // The Ref box lets the posted callback read the same StickerDrawable that this call creates.
      Ref.ObjectRef stickerRef = new Ref.ObjectRef();
      stickerRef.element = new StickerDrawable(0);
      StickerDrawable drawable = (StickerDrawable)stickerRef.element;
      ImageView stickerView = (ImageView)this.clickListener.itemView.findViewById(VideoViewIds.sticker);
      Intrinsics.checkExpressionValueIsNotNull(stickerView, "itemView.sticker");
      drawable.setDrawable(stickerView.getDrawable());
      if (((StickerDrawable)stickerRef.element).getDrawable() != null) {
         // View.post queues the callback on the view's UI thread, where the listener call and the
         // dismiss run. The Boolean from post becomes this call's result.
         return ((ImageView)this.clickListener.itemView.findViewById(VideoViewIds.sticker)).post((Runnable)(new StickerLoadedCallback(this, stickerRef)));
      } else {
         Logger.log("doodle sticker not loaded yet!!");
         return Unit.INSTANCE;
      }
   }
}
