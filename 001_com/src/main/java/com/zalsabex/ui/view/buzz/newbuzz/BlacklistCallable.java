package com.zalsabex.ui.view.buzz.newbuzz;

import java.util.concurrent.Callable;

import com.veltenex.manager.account.BuddyManager;

final class BlacklistCallable implements Callable<Object> {
   final BlacklistActionListener parent;

   BlacklistCallable(BlacklistActionListener parent) {
      this.parent = parent;
   }

   @Override
   public final Object call() {
      return unblockUser();
   }

   private Void unblockUser() {
      // pendingIndex is read when this runs, so it uses the popup's value at that moment.
      BuddyManager.getInstance().addToBlacklist(parent.popup.pendingIndex);
      return null;
   }
}
