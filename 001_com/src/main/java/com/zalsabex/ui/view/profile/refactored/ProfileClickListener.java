/*
 * Sends clicks on the footer's follow control to the user info model's performAction; the clicked
 * view is not inspected.
 */
package com.zalsabex.ui.view.profile.refactored;

import android.view.View;

final class ProfileClickListener implements View.OnClickListener
{
   final BBUserProfileView profileView;
   final ProfileSectionBuilder sectionBuilder;

   ProfileClickListener(final ProfileSectionBuilder builder, final BBUserProfileView view)
   {
      sectionBuilder = builder;
      profileView = view;
   }

   @Override
   public final void onClick(View view)
   {
      sectionBuilder.profileView.userInfoModel.performAction();
   }
}
