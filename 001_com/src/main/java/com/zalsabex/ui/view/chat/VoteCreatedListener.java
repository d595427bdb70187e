package com.zalsabex.ui.view.chat;

import com.veltenex.notify.Listener;
import com.veltenex.bean.BBVoteInfo;

/**
 * Fired when a vote was created; a BBVoteInfo payload is shown by the chat.
 */
final class VoteCreatedListener implements Listener {
  final BTChatView chatView;

  VoteCreatedListener(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void fire(Object data) {
    if (data instanceof BBVoteInfo) {
      chatView.showVoteInfo((BBVoteInfo) data);
    }
  }
}
