package com.zalsabex.ui.view.chat;

import com.veltenex.notify.Listener;
import com.veltenex.bean.BBVoteInfo;

/**
 * Fired when a vote changed; a BBVoteInfo payload is shown by the chat.
 */
final class VoteUpdatedListener implements Listener {
  final BTChatView chatView;

  VoteUpdatedListener(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void fire(Object data) {
    if (data instanceof BBVoteInfo) {
      chatView.showVoteInfo((BBVoteInfo) data);
    }
  }
}
