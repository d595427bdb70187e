/*
 * Orders user profiles for the user list; the loader uses it to sort following and follower lists.
 */
package com.zalsabex.liveshow;

import com.ixtefen.android.talktalk.plugin.network.UserProfile;

import java.util.Comparator;

final class UserListComparator implements Comparator<UserProfile> {
   final UserListLoader loader;

   UserListComparator(UserListLoader loader) {
      this.loader = loader;
   }

   @Override
   public final int compare(UserProfile first, UserProfile second) {
      // Live users first, ordered by viewers; the others by follower count.
      int result;
      if(first.isLive() && !second.isLive()) {
         result = -1;
      } else if(!first.isLive() && second.isLive()) {
         result = 1;
      } else if(first.isLive() && second.isLive()) {
         // Descending by viewers: with 120 and 80 viewers the result is 80 - 120 = -40, so the
         // 120-viewer user comes first.
         result = second.getLiveCcu() - first.getLiveCcu();
      } else {
         result = 0;
         if(!first.isLive()) {
            if(!second.isLive()) {
               // Offline users sort by follower count, also in descending order.
               result = second.followerNum - first.followerNum;
            }
         }
      }

      return result;
   }
}
