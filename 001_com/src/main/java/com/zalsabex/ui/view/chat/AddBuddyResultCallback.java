/*
 * Continuation run on the UI thread after the greeting save. A true result records a buddy request
 * for the chat id, a false result shows the direct-reject dialog, and a faulted task is logged.
 */
package com.zalsabex.ui.view.chat;

import com.zalsabex.ui.view.buddy.add.BTAddBuddyDirectRejectDialog;
import com.veltenex.manager.account.BuddyRequestManager;

final class AddBuddyResultCallback implements bolts.Continuation {
  final GreetingInputCallback parent;

  AddBuddyResultCallback(GreetingInputCallback parent) {
    this.parent = parent;
  }

  @Override
  public Object then(bolts.Task task) {
    if (task.getResult() != null && ((Boolean) task.getResult()) == true) {
      BuddyRequestManager.getInstance().recordRequest((int) parent.chatView.chatId);
    } else if (task.getResult() != null && ((Boolean) task.getResult()) == false) {
      BTAddBuddyDirectRejectDialog dialog = new BTAddBuddyDirectRejectDialog(parent.chatView.getContext());
      dialog.show();
    }

    if (task.isFaulted()) {
      com.veltenex.log.Logger.exception(task.getError());
    }

    return null;
  }
}
