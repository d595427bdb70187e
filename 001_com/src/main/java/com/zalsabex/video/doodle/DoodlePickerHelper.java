/*
 * Opens the sticker picker as a popup pinned to the bottom of a parent view, and holds one
 * StickerModel that every caller shares. show builds the picker with the activity as its context,
 * then attaches the dismiss listener and displays it only while the activity is still alive.
 */
package com.zalsabex.video.doodle;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class DoodlePickerHelper {
   /**
    * Created once when the class loads and never replaced, so every caller of getStickerModel gets
    * the same instance.
    */
   private static final StickerModel stickerModel = new StickerModel();

   public static final StickerModel getStickerModel() {
      return stickerModel;
   }

   // Default-argument entry point: the dismiss listener is always left out.
   public static void showWithDefaults(Activity activity, LifecycleOwner lifecycleOwner, View parent, DoodleChangeListener listener, PopupWindow.OnDismissListener dismissListener, int mask) {
      show(activity, lifecycleOwner, parent, listener, null);
   }

   public static final void show(Activity activity, LifecycleOwner lifecycleOwner, View parent, DoodleChangeListener listener, PopupWindow.OnDismissListener dismissListener) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      // The change listener is not null-checked and may be null.
      DoodleStickerPicker picker = new DoodleStickerPicker((Context)activity, lifecycleOwner, listener);
      // A finishing activity gets no popup, so no window is attached to a screen that is going
      // away; the picker built above is then dropped without being shown.
      if (!activity.isFinishing()) {
         picker.setOnDismissListener(dismissListener);
         picker.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
      }

   }
}
