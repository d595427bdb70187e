/*
 * A DelayedTask whose start step recomputes the profile view's state through updateProfileState.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.veltenex.log.DelayedTask;

final class ProfileStartTask extends DelayedTask
{
   final BBUserProfileView profileView;

   ProfileStartTask(final BBUserProfileView view)
   {
      profileView = view;
   }

   @Override
   protected final void start()
   {
      profileView.updateProfileState();
   }
}
