package com.zalsabex.ui.view.boarding;

import com.veltenex.manager.account.AccountBindingManager;

import java.util.concurrent.Callable;

final class ClearCacheCallable implements Callable {
   final BTRegistrationActivity activity;

   ClearCacheCallable(BTRegistrationActivity activity) {
      this.activity = activity;
   }

   /**
    * Resets bound accounts and returns null, so the task carries no result.
    */
   @Override
   public final Object call() {
      AccountBindingManager.getInstance();
      AccountBindingManager.resetAccounts();
      return null;
   }
}
