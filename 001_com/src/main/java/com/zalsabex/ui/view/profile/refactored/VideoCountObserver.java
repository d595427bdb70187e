/*
 * Sends each video count from the user info model to the videos item's setLikeCount; the value is
 * unboxed, so it must not be null.
 */
package com.zalsabex.ui.view.profile.refactored;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

final class VideoCountObserver implements Observer<Integer>
{
   final ProfileSectionBuilder sectionBuilder;

   VideoCountObserver(final ProfileSectionBuilder builder)
   {
      sectionBuilder = builder;
   }

   @Override
   public final void onChanged(@Nullable final Integer data)
   {
      Integer count = data;
      sectionBuilder.videosItemHost.setLikeCount(count.intValue());
   }
}
