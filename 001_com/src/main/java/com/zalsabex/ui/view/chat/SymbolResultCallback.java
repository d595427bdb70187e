package com.zalsabex.ui.view.chat;

import android.content.Intent;
import android.app.Activity;
import com.veltenex.ui.base.ResultCallback;

/**
 * Request 1111 (sticker picker): the picked sticker ("sticker" name) is sent.
 */
final class SymbolResultCallback implements ResultCallback {
  final BTChatView chatView;

  SymbolResultCallback(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void run(int resultCode, Object data) {
    if (resultCode == Activity.RESULT_OK && data instanceof Intent) {
      String name = ((Intent) data).getStringExtra("sticker");
      if (name != null) {
        chatView.sendPhotoPath(name);
      }
    }
  }
}
