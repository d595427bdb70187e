/*
 * Button handler that opens a popup through DoodlePopupLauncher over the activity's canvas view.
 * The activity serves as the OnStickerLoadedListener, and the two nulls and the value 24 are
 * passed to showWithFlags as they are.
 */
package com.zalsabex.video.doodle;

import android.app.Activity;
import android.view.View;

import com.zalsabex.video.VideoViewIds;

import kotlin.jvm.internal.Intrinsics;

final class OpenStickerPickerClickListener implements View.OnClickListener {
   final DoodleTestActivity activity;

   OpenStickerPickerClickListener(DoodleTestActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Activity hostActivity = (Activity)this.activity;
      // Throws if no canvas view with this id is found, and the cast below fails unless the
      // activity implements OnStickerLoadedListener.
      DoodleCanvasView canvasView = (DoodleCanvasView)this.activity.findCachedView(VideoViewIds.doodleCanvas);
      Intrinsics.checkExpressionValueIsNotNull(canvasView, "doodleCanvas");
      DoodlePopupLauncher.showWithFlags(hostActivity, (View)canvasView, (OnStickerLoadedListener)this.activity, null, null, 24);
   }
}
