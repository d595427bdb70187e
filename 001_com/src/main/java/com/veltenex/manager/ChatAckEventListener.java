/*
 * Handles a bus event carrying a buddy chat, registered for "chat_server_ack" by
 * RecentChatManager. It loads the "u.<userId>" recent entry and rebuilds it through
 * updateUserRecent only while the entry still shows that chat's message id. If the entry stores no
 * id, it is deleted instead.
 */
package com.veltenex.manager;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.orm.main.UserDatabase;

import java.nio.ByteBuffer;

final class ChatAckEventListener extends MainThreadListener {
  final RecentChatManager manager;

  ChatAckEventListener(RecentChatManager manager) {
    this.manager = manager;
  }

  @Override
  public final void onEvent(BusEvent e) {
    if (e != null) {
      BBBuddyChat chat = (BBBuddyChat) e.data;

      String userSessionId = "u." + chat.getUserId();
      final BBRecentInfo recentInfo = UserDatabase.getInstance().recentInfoDao.getOrCreate(userSessionId);
      if (recentInfo.getContent() == null) {
        UserDatabase.getInstance().recentInfoDao.deleteBySessionId(userSessionId);
      } else {
        // The first 8 bytes are the big-endian message id that updateUserRecent wrote.
        long contentId = ByteBuffer.wrap(recentInfo.getContent()).getLong();
        if (contentId != chat.getMsgid()) {
          return;
        }
        // Refresh the entry only when it still shows this message
        manager.updateUserRecent(Integer.valueOf(chat.getUserId()), chat, false);
      }
    }
  }
}
