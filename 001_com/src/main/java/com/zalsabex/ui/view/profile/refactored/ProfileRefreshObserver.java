/*
 * On every token change, whatever the new string and even for null, asks the user info model to
 * toggle follow for the profile's user and reloads that user's recent videos.
 */
package com.zalsabex.ui.view.profile.refactored;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

final class ProfileRefreshObserver implements Observer<String>
{
   final ProfileSectionBuilder sectionBuilder;

   ProfileRefreshObserver(final ProfileSectionBuilder builder)
   {
      sectionBuilder = builder;
   }

   @Override
   public final void onChanged(@Nullable String data)
   {
      sectionBuilder.profileView.userInfoModel.toggleFollow(sectionBuilder.profileView.userId);
      sectionBuilder.profileView.myVideosModel.loadRecent(sectionBuilder.profileView.userId);
   }
}
