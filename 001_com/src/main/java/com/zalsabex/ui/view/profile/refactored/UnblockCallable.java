/*
 * Callable that unblocks the profile's user through BuddyManager on whichever thread runs it,
 * returning null because the result type is Void.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.veltenex.manager.account.BuddyManager;

import java.util.concurrent.Callable;

final class UnblockCallable implements Callable<Void>
{
   final BBUserProfileView profileView;

   UnblockCallable(final BBUserProfileView view)
   {
      profileView = view;
   }

   @Override
   public final Void call()
   {
      return unblockUser();
   }

   private Void unblockUser()
   {
      BuddyManager.getInstance().unblockUser(profileView.userId);
      return null;
   }
}
