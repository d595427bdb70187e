/*
 * Passes each follower count from the user info model to the follow item along with the profile's
 * user id; the value is unboxed, so it must not be null.
 */
package com.zalsabex.ui.view.profile.refactored;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

final class FollowerCountObserver implements Observer<Integer>
{
   final ProfileSectionBuilder sectionBuilder;

   FollowerCountObserver(final ProfileSectionBuilder builder)
   {
      sectionBuilder = builder;
   }

   @Override
   public final void onChanged(@Nullable Integer data)
   {
      Integer count = data;
      sectionBuilder.followItemHost.setFollowerCount(count.intValue(), sectionBuilder.profileView.userId);
   }
}
