/*
 * Finishes text editing. It hides the soft keyboard from the popup's EditText, then dismisses the
 * popup, which runs the popup's dismiss listener.
 */
package com.zalsabex.video.doodle;

import android.widget.EditText;

import com.zalsabex.video.VideoViewIds;
import com.veltenex.ui.control.KeyboardUtils;

final class PopupDoneRunnable implements Runnable {
  final PopupDoneClickListener listener;

  @Override
  public final void run() {
    EditText editText = (EditText)listener.popup.getContentView().findViewById(VideoViewIds.editText);
    KeyboardUtils.hideSoftInput(editText);
    listener.popup.dismiss();
  }

  PopupDoneRunnable(PopupDoneClickListener listener) {
    this.listener = listener;
  }
}
