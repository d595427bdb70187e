package com.zalsabex.ui.view.chat;

import android.content.Intent;
import android.app.Activity;
import com.veltenex.ui.base.ResultCallback;
import android.net.Uri;

/**
 * Request 791: the picked or taken picture is sent.
 */
final class CameraResultCallback implements ResultCallback {
  final BTChatView chatView;

  CameraResultCallback(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void run(int resultCode, Object data) {
    if (resultCode == Activity.RESULT_OK && data instanceof Intent) {
      Uri uri = ((Intent) data).getData();
      if (uri != null) {
        chatView.sendPictureDynamic(uri);
      }
    }
  }
}
