/*
 * Runnable that finds the EditText in the popup's content view and opens the soft keyboard for it.
 * Because it is a Runnable, it can be posted to run after the view is ready.
 */
package com.zalsabex.video.doodle;

import android.view.View;
import android.widget.EditText;

import com.zalsabex.video.VideoViewIds;
import com.veltenex.ui.control.KeyboardUtils;

final class ShowKeyboardRunnable implements Runnable {
  final TextEditPopup popup;

  @Override
  public final void run() {
    View contentView = this.popup.getContentView();
    EditText editText = (EditText)contentView.findViewById(VideoViewIds.editText);
    KeyboardUtils.showSoftInput(editText);
  }

  ShowKeyboardRunnable(TextEditPopup popup) {
    this.popup = popup;
  }
}
