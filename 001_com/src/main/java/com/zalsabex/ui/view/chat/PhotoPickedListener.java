/*
 * Sends the captured image URI through sendPictureDynamic when the shortcut's action fires.
 */
package com.zalsabex.ui.view.chat;

import android.net.Uri;

final class PhotoPickedListener implements com.veltenex.ui.control.OnShortcutActionListener {
  final PhotoPickCallback parent;

  PhotoPickedListener(PhotoPickCallback parent) {
    this.parent = parent;
  }

  @Override
  public void onAction() {
    parent.chatView.sendPictureDynamic((Uri) parent.callback.get());
  }
}
