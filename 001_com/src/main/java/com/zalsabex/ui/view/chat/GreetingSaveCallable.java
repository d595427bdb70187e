/*
 * Background job that updates the buddy state for the chat id with the greeting text and source.
 * It returns the manager's result, which AddBuddyResultCallback reads as a Boolean.
 */
package com.zalsabex.ui.view.chat;

import java.util.concurrent.Callable;

import com.veltenex.manager.BuddyManager;

final class GreetingSaveCallable implements Callable {
  final GreetingInputCallback parent;
  final String name;
  final int source;

  GreetingSaveCallable(GreetingInputCallback parent, String name, int source) {
    this.parent = parent;
    this.name = name;
    this.source = source;
  }

  @Override
  public Object call() throws InterruptedException {
    BuddyManager.getInstance();
    return BuddyManager.updateBuddyState((int) parent.chatView.chatId, name, source, false);
  }
}
