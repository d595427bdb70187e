package com.zalsabex.video.doodle;

import android.view.View;

import java.util.concurrent.Callable;

final class StickerPickerClickListener implements View.OnClickListener {
   final DoodleTestActivity activity;

   StickerPickerClickListener(DoodleTestActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Builds a CanvasSnapshotTask for this activity and passes it to bolts.Task.a.
      bolts.Task.callInBackground((Callable)(new CanvasSnapshotTask(this)));
   }
}
