package com.zalsabex.ui.view.buzz.newbuzz;

import java.util.concurrent.Callable;

import com.veltenex.manager.account.BuddyManager;

final class BlacklistCallable implements Callable<Object> {
   final int userId;

   BlacklistCallable(int userId) {
      this.userId = userId;
   }

   @Override
   public final Object call() {
      return unblockUser();
   }

   private Void unblockUser() {
      // The pending index is taken when the result arrives, before the listener resets it.
      BuddyManager.getInstance().addToBlacklist(userId);
      return null;
   }
}
