/*
 * Forwards message notifications that carry a ChatKeyHolder to refreshRecentByMessage; other
 * objects are ignored.
 */
package com.veltenex.manager;

import com.veltenex.chat.ChatKeyHolder;
import com.veltenex.notify.Listener;

final class MessageFireListener implements Listener {
  final RecentChatManager manager;

  MessageFireListener(RecentChatManager manager) {
    this.manager = manager;
  }

  @Override
  public final void fire(Object object) {
    if (object instanceof ChatKeyHolder) {
      manager.refreshRecentByMessage((ChatKeyHolder) object);
    }
  }
}
