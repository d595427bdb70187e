/*
 * Closes the text popup. It hides the soft keyboard from the popup's EditText, then dismisses the
 * popup, which runs whatever dismiss listener the popup carries.
 */
package com.zalsabex.video.doodle;

import android.widget.EditText;

import com.zalsabex.video.VideoViewIds;
import com.veltenex.ui.control.KeyboardUtils;

final class PopupCancelRunnable implements Runnable {
  final PopupCancelClickListener listener;

  @Override
  public final void run() {
    EditText editText = (EditText)listener.popup.getContentView().findViewById(VideoViewIds.editText);
    KeyboardUtils.hideSoftInput(editText);
    listener.popup.dismiss();
  }

  PopupCancelRunnable(PopupCancelClickListener listener) {
    this.listener = listener;
  }
}
