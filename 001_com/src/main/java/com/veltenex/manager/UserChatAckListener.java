/*
 * Listener registered with the buddy chat notifier for acked chats. It rebuilds the "u.<userId>"
 * recent entry via updateUserRecent when the entry's stored message id matches the chat's. It
 * deletes the entry if no id is stored.
 */
package com.veltenex.manager;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.notify.Listener;
import com.veltenex.orm.main.UserDatabase;

import java.nio.ByteBuffer;

final class UserChatAckListener implements Listener {
  final RecentChatManager manager;

  UserChatAckListener(RecentChatManager manager) {
    this.manager = manager;
  }

  @Override
  public final void fire(Object object) {
    // Any object other than a BBBuddyChat makes this cast throw ClassCastException.
    BBBuddyChat chat = (BBBuddyChat) object;
    String userSessionId = "u." + chat.getUserId();
    final BBRecentInfo recentInfo = UserDatabase.getInstance().recentInfoDao.getOrCreate(userSessionId);
    if (recentInfo.getContent() == null) {
      UserDatabase.getInstance().recentInfoDao.deleteBySessionId(userSessionId);
    } else {
      long contentId = ByteBuffer.wrap(recentInfo.getContent()).getLong();
      if (contentId != chat.getMsgid()) {
        return;
      }
      // Refresh the entry only when it still shows this message
      manager.updateUserRecent(Integer.valueOf(chat.getUserId()), chat, false);
    }
  }
}
