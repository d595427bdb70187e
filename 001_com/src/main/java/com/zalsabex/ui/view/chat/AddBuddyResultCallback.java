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
    // True records a sent request, false shows the reject dialog, and null does neither.
    if (task.f() != null && ((Boolean) task.f()) == true) {
      BuddyRequestManager.getInstance().recordRequest((int) parent.chatView.chatId);
    } else if (task.f() != null && ((Boolean) task.f()) == false) {
      BTAddBuddyDirectRejectDialog dialog = new BTAddBuddyDirectRejectDialog(parent.chatView.getContext());
      dialog.show();
    }

    // Errors are only logged.
    if (task.e()) {
      com.veltenex.log.Logger.exception(task.g());
    }

    return null;
  }
}
