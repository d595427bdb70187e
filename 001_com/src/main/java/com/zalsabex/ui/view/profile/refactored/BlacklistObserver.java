/*
 * Reacts to the followed flag from the user info model: false enables following, videos and liking
 * at once, while true starts a background blacklist check whose result BlacklistLoadContinuation
 * applies.
 */
package com.zalsabex.ui.view.profile.refactored;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

final class BlacklistObserver implements Observer<Boolean>
{
   final ProfileSectionBuilder sectionBuilder;

   BlacklistObserver(final ProfileSectionBuilder builder)
   {
      sectionBuilder = builder;
   }

   @Override
   public final void onChanged(@Nullable final Boolean data)
   {
      Boolean blacklisted = data;

      if(!blacklisted.booleanValue())
      {
         sectionBuilder.followItemHost.setFollowEnabled(true);
         sectionBuilder.videosItemHost.setVisibleToUser(true);
         sectionBuilder.profileView.canLike = true;
         sectionBuilder.profileView.updateProfileState();
      }
      else
      {
         // UI_THREAD_EXECUTOR keeps the continuation's view updates on the UI thread.
         bolts.Task.callInBackground(new BlacklistLoadCallable(this)).continueWith(new BlacklistLoadContinuation(this), bolts.Task.UI_THREAD_EXECUTOR, null);
      }
   }
}
