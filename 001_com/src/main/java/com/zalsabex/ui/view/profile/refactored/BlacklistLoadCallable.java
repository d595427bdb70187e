/*
 * Background check started by BlacklistObserver; returns true when the profile's user is not
 * blacklisted, and BlacklistLoadContinuation stores that result as canLike.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.veltenex.manager.account.BuddyManager;

import java.util.concurrent.Callable;

final class BlacklistLoadCallable implements Callable<Boolean>
{
   final BlacklistObserver observer;

   BlacklistLoadCallable(final BlacklistObserver observer1)
   {
      observer = observer1;
   }

   @Override
   public final Boolean call()
   {
      return Boolean.valueOf(!BuddyManager.getInstance().isBlacklisted(observer.sectionBuilder.profileView.userId));
   }
}
