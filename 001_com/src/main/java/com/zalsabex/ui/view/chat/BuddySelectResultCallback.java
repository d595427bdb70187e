package com.zalsabex.ui.view.chat;

import android.content.Intent;
import android.app.Activity;
import com.veltenex.ui.base.ResultCallback;
import com.zalsabex.ui.view.buddy.selection.BTBuddySelectActivity;

/**
 * A buddy picked for sharing is sent as a contact card.
 */
final class BuddySelectResultCallback implements ResultCallback {
  final BTChatView chatView;

  BuddySelectResultCallback(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void run(int resultCode, Object data) {
    if (resultCode == Activity.RESULT_OK && data instanceof Intent) {
      int userId = ((Intent) data).getIntExtra(BTBuddySelectActivity.RESULT_USER_ID, -1);
      if (userId > 0) {
        chatView.showMessageAt(userId);
      }
    }
  }
}
