/*
 * Static entry points that build a TextEditPopup for the given text and show it centred over a
 * parent view. The show is skipped when the activity is finishing.
 */
package com.zalsabex.video.doodle;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public final class DoodlePopupLauncher {
  public static final void show(Activity activity, View parent, OnStickerLoadedListener listener, DoodleText text,
    PopupWindow.OnDismissListener dismissListener) {
    TextEditPopup popup = new TextEditPopup((Context)activity, text, listener, dismissListener);
    // The popup is still constructed when the activity is finishing; only showAtLocation is
    // skipped.
    boolean isFinishing = activity.isFinishing();
    boolean canShow = !isFinishing;
    if(canShow) {
      // Centred, with zero offsets.
      popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

  }

  // Bit 8 of the mask means no text was passed
  public static void showWithFlags(Activity activity, View parent, OnStickerLoadedListener listener, DoodleText text,
    PopupWindow.OnDismissListener dismissListener, int mask) {

    // For example, a mask of 8 or 9 drops the text, while a mask of 7 keeps it.
    if((mask & 8) != 0) {
      text = null;
    }

    show(activity, parent, listener, text, (PopupWindow.OnDismissListener)null);
  }
}
