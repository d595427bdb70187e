/*
 * Dismiss listener for the text popup. It first submits the edited text through
 * TextEditPopup.submitText with the stored context and callback, then forwards the dismissal to an
 * optional chained listener.
 */
package com.zalsabex.video.doodle;

import android.content.Context;
import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
  final TextEditPopup popup;
  final Context context;
  final OnStickerLoadedListener callback;
  final PopupWindow.OnDismissListener chainedDismissListener;

  @Override
  public final void onDismiss() {
    TextEditPopup.submitText(this.popup, this.context, this.callback);
    PopupWindow.OnDismissListener chained = this.chainedDismissListener;
    // A null chained listener is skipped. When one is present, it runs only after the submission.
    if(chained != null) {
      chained.onDismiss();
    }

  }

  PopupDismissListener(TextEditPopup popup, Context context, OnStickerLoadedListener callback,
    PopupWindow.OnDismissListener chainedDismissListener) {
    this.popup = popup;
    this.context = context;
    this.callback = callback;
    this.chainedDismissListener = chainedDismissListener;
  }
}
