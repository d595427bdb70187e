package com.zalsabex.ui.view.chat;

import android.net.Uri;

import com.veltenex.ui.base.ResultCallback;

import java.util.List;

/**
 * ImagePicker's results in a chat: the photos picked in the album (290, a list of URIs), one
 * picked photo (289) or a camera shot (17, one URI) are sent into the chat shown.
 */
final class ChatImagePickCallback implements ResultCallback {
  final BTChatActivity activity;

  ChatImagePickCallback(BTChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run(int requestCode, Object result) {
    BTChatView chatView = activity.chatView;
    if (chatView == null || result == null) {
      return;
    }
    if (result instanceof List) {
      for (Object uri : (List<?>) result) {
        chatView.sendPictureDynamic(Uri.parse(String.valueOf(uri)));
      }
    } else {
      chatView.sendPictureDynamic(Uri.parse(String.valueOf(result)));
    }
  }
}
