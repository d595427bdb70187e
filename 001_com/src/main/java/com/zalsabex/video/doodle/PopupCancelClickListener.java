/*
 * On click, posts a PopupCancelRunnable to the popup's content view, which defers the close to a
 * later UI-thread message.
 */
package com.zalsabex.video.doodle;

import android.view.View;

final class PopupCancelClickListener implements View.OnClickListener {
  final TextEditPopup popup;

  @Override
  public final void onClick(View view) {
    this.popup.getContentView().post((Runnable)(new PopupCancelRunnable(this)));
  }

  PopupCancelClickListener(TextEditPopup popup) {
    this.popup = popup;
  }
}
