/*
 * Follow-up to PictureLoadTask that hides the selection view's options, refreshes its selection
 * marks and fires the background-changed event with chatBgChangedAction.
 */
package com.zalsabex.ui.view.chat;

final class PictureSentTask implements Runnable {
  final PictureLoadTask parent;

  PictureSentTask(PictureLoadTask parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    parent.chatView._hideOp();
    parent.chatView.updateSelection();
    com.veltenex.manager.hub.ManagerHub.getInstance().backgroundChangedEvent().fire(BTChatView.chatBgChangedAction);
  }
}
