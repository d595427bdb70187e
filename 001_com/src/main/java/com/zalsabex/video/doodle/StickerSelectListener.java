/*
 * Listener that reacts to a click on a doodle text by opening a popup over the activity's canvas
 * view. The clicked text and the activity, as OnStickerLoadedListener, are handed to
 * DoodlePopupLauncher.
 */
package com.zalsabex.video.doodle;

import android.app.Activity;
import android.view.View;

import com.zalsabex.video.VideoViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class StickerSelectListener implements DoodleTextClickListener {
   final DoodleTestActivity activity;

   StickerSelectListener(DoodleTestActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDoodleTextClicked(DoodleText text) {
      Activity hostActivity = (Activity)this.activity;
      DoodleCanvasView canvasView = (DoodleCanvasView)this.activity.findCachedView(VideoViewIds.doodleCanvas);
      Intrinsics.checkExpressionValueIsNotNull(canvasView, "doodleCanvas");
      // The clicked text goes through as its own argument, with the value 16, where the button
      // handler passes null and 24.
      DoodlePopupLauncher.showWithFlags(hostActivity, (View)canvasView, (OnStickerLoadedListener)this.activity, text, null, 16);
   }
}
