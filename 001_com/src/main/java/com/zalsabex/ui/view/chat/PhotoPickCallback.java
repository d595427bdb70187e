/*
 * Continuation that shows a screenshot shortcut over the send panel, with the loaded bitmap and a
 * send-photo label. Tapping its action sends the URI held in the shared Capture.
 */
package com.zalsabex.ui.view.chat;

import android.graphics.Bitmap;

import com.zalsabex.R;
import com.veltenex.ui.control.ScreenshotShortcut;

final class PhotoPickCallback implements bolts.Continuation {
  final BTChatView chatView;
  /**
   * Filled with the image URI by ImageLoadCallable and read later by PhotoPickedListener.
   */
  final bolts.Capture callback;

  PhotoPickCallback(BTChatView view, bolts.Capture callback) {
    this.chatView = view;
    this.callback = callback;
  }

  @Override
  public Object then(bolts.Task task) {
    ScreenshotShortcut screenShotDialog = new ScreenshotShortcut();
    screenShotDialog.setCallback(new PhotoPickedListener(this));
    screenShotDialog.show(chatView.sendMessagePanel, com.veltenex.log.ResourceUtil.getString(R.string.label_send_photo), (Bitmap) task.getResult());
    return null;
  }
}
