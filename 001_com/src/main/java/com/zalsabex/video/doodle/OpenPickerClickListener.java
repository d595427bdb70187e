/*
 * Button handler that opens the sticker picker over the activity's canvas view. The activity
 * serves as host, lifecycle owner and change listener.
 */
package com.zalsabex.video.doodle;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.view.View;

import com.zalsabex.video.VideoViewIds;

import kotlin.jvm.internal.Intrinsics;

final class OpenPickerClickListener implements View.OnClickListener {
   final DoodleTestActivity activity;

   OpenPickerClickListener(DoodleTestActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Activity hostActivity = (Activity)this.activity;
      // These casts, and the one to DoodleChangeListener below, require the activity to implement
      // each interface; otherwise the click throws a ClassCastException.
      LifecycleOwner lifecycleOwner = (LifecycleOwner)this.activity;
      DoodleCanvasView canvasView = (DoodleCanvasView)this.activity.findCachedView(VideoViewIds.doodleCanvas);
      // Throws if the activity's layout has no canvas view with this id.
      Intrinsics.checkExpressionValueIsNotNull(canvasView, "doodleCanvas");
      DoodlePickerHelper.showWithDefaults(hostActivity, lifecycleOwner, (View)canvasView, (DoodleChangeListener)this.activity, null, 16);
   }
}
