/*
 * Runs on the UI thread after a row snapshot has been wrapped in a StickerDrawable. It passes the
 * drawable to the picker's change listener, if one is set, and then dismisses the picker whether
 * or not a listener was set.
 */
package com.zalsabex.video.doodle;

import kotlin.jvm.internal.Ref;

final class StickerSnapshotCallback implements Runnable {
   final StickerSnapshotTask task;
   final Ref.ObjectRef stickerRef;

   StickerSnapshotCallback(StickerSnapshotTask task, Ref.ObjectRef stickerRef) {
      this.task = task;
      this.stickerRef = stickerRef;
   }

   @Override
   public final void run() {
      DoodleChangeListener listener = this.task.holder.picker.getListener();
      if (listener != null) {
         listener.onDoodleChanged((StickerDrawable)this.stickerRef.element);
      }

      this.task.holder.picker.dismiss();
   }
}
