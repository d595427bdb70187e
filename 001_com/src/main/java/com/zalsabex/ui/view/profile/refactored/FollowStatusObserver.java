/*
 * Applies follow status changes: on the profile whose userId equals AppConfig.counter the follow
 * group is hidden; on others the state is stored and, when showLike is set, a
 * FollowSingerResponseEvent carries the new status with an adjusted follower count.
 */
package com.zalsabex.ui.view.profile.refactored;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.veltenex.app.AppConfig;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.FollowStatus;

final class FollowStatusObserver implements Observer<Integer>
{
   final ProfileSectionBuilder sectionBuilder;

   FollowStatusObserver(final ProfileSectionBuilder builder)
   {
      sectionBuilder = builder;
   }

   @Override
   public final void onChanged(@Nullable final Integer data)
   {
      Integer likeState = data;

      if(sectionBuilder.profileView.userId == AppConfig.counter.intValue())
      {
         sectionBuilder.extraItemHost.hideFollowGroup();
      }
      else
      {
         sectionBuilder.profileView.likeState = likeState;
         sectionBuilder.profileView.updateProfileState();

         // A state of 0 is handled as unfollowed; any other value as followed.
         if(sectionBuilder.profileView.likeState == 0)
         {
            if(sectionBuilder.profileView.showLike)
            {
               // Example: 5 followers becomes 4; 0 followers gives -1, which is clamped to 0 in
               // the event.
               int followerCount = sectionBuilder.followItemHost.getFollowerCount() - 1;
               Event2 event = new Event2("FollowSingerResponseEvent");
               event.put("data", new Pair(FollowStatus.FS_UNFOLLOW, new Integer(followerCount >= 0 ? followerCount : 0)));
               EventBus2.post(event);
            }

            // Returning here keeps the follow event below from also being posted.
            return;
         }

         if(sectionBuilder.profileView.showLike)
         {
            // Example: 5 followers becomes 6.
            int followerCount = sectionBuilder.followItemHost.getFollowerCount() + 1;
            Event2 event = new Event2("FollowSingerResponseEvent");
            event.put("data", new Pair(FollowStatus.FS_FOLLOW, new Integer(followerCount >= 0 ? followerCount : 0)));
            EventBus2.post(event);
         }
      }
   }
}
