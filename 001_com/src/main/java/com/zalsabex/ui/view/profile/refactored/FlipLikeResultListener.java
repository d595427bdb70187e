/*
 * When a like result arrives without a loader, returns the like flag and the profile's user id to
 * the calling activity as its result and closes the profile.
 */
package com.zalsabex.ui.view.profile.refactored;

import android.content.Intent;

import com.veltenex.ui.control.LikeResultListener;

final class FlipLikeResultListener implements LikeResultListener
{
   private boolean flipLike;
   final BBUserProfileView profileView;

   // reports the like flag that is passed
   FlipLikeResultListener(final BBUserProfileView view, boolean flipLike, byte ignored)
   {
      this(view, flipLike);
   }

   private FlipLikeResultListener(final BBUserProfileView view, boolean flipLike)
   {
      profileView = view;
      this.flipLike = flipLike;
   }

   @Override
   public final void onResult(boolean showLoader)
   {
      // When showLoader is true nothing happens and the activity stays open.
      if(!showLoader)
      {
         Intent intent = new Intent();
         intent.putExtra("flip_like", flipLike);
         intent.putExtra("flip_like_uid", profileView.userId);
         // -1 is Activity.RESULT_OK.
         profileView.getActivity().setResult(-1, intent);
         profileView.finishActivity();
      }
   }
}
