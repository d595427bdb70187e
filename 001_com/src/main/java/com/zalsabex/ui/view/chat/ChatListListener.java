package com.zalsabex.ui.view.chat;

import com.veltenex.ui.control.BBRefreshableChatListView;

/**
 * Pull at the top of the chat list: the chat closes its menus and the list shows older messages.
 */
final class ChatListListener implements BBRefreshableChatListView.DataLoader {
  final BTChatView chatView;

  ChatListListener(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public boolean loadMore() {
    chatView.onRefresh();
    if (chatView.viewHost == null) {
      return false;
    }
    chatView.viewHost.reset();
    return chatView.viewHost.hasItems();
  }

  @Override
  public void onLoadFinished(boolean noMoreData) {
    if (chatView.viewHost != null) {
      chatView.viewHost.show();
    }
  }
}
