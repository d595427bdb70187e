/*
 * Runs on the UI thread after a row's image has been loaded into a StickerDrawable. It passes that
 * drawable to the picker's change listener, if one is set, and then closes the picker.
 */
package com.zalsabex.video.doodle;

import kotlin.jvm.internal.Ref;

final class StickerLoadedCallback implements Runnable {
   final PickedStickerLoader loader;
   final Ref.ObjectRef stickerRef;

   StickerLoadedCallback(PickedStickerLoader loader, Ref.ObjectRef stickerRef) {
      this.loader = loader;
      this.stickerRef = stickerRef;
   }

   @Override
   public final void run() {
      DoodleChangeListener listener = this.loader.clickListener.holder.picker.getListener();
      if (listener != null) {
         listener.onDoodleChanged((StickerDrawable)this.stickerRef.element);
      }

      // Dismissal happens even when no listener is set, so a tap on a sticker always closes the
      // picker.
      this.loader.clickListener.holder.picker.dismiss();
   }
}
