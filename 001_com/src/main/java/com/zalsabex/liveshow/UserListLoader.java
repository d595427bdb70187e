/*
 * Loads one of three user lists for the activity's uid in the background, chosen by its mode:
 * following for 0, followers for 1, and supported for 2. It needs a cached login response for the
 * session key; without one, or for any other mode, the list stays null. Following and follower
 * lists are sorted by the live-first comparator, while the supported list keeps the order the
 * server returned.
 */
package com.zalsabex.liveshow;

import com.zalsabex.liveshow.login.LoginSessionCache;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.ixtefen.android.talktalk.plugin.network.SupportedUserList;
import com.ixtefen.android.talktalk.plugin.network.UserFollowerList;
import com.ixtefen.android.talktalk.plugin.network.UserFollowingList;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

final class UserListLoader implements Callable {
   final UserListActivity activity;

   UserListLoader(UserListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object call() throws Exception {
      List users = null;
      ZalsabexLoginResponse response = LoginSessionCache.getCached();
      if(response != null) {
         // Each branch leaves the list null when the request returns no list object.
         switch(this.activity.mode) {
         case 0:
            UserFollowingList followingList = NetworkApi.getUserFollowing(this.activity.uid, response.SessionKey);
            if(followingList != null) {
               users = followingList.followings;
            }
            break;
         case 1:
            UserFollowerList followerList = NetworkApi.getUserFollowed(this.activity.uid, response.SessionKey);
            if(followerList != null) {
               users = followerList.followers;
            }
            break;
         case 2:
            SupportedUserList supportedList = NetworkApi.getUserSupported(this.activity.uid, response.SessionKey);
            if(supportedList != null) {
               users = supportedList.supported;
            }
            break;
         default:
            break;
         }
      }

      if(this.activity.mode != 2) {
         // Sorts in place the list taken from the network result.
         Collections.sort(users, new UserListComparator(this));
      }

      return users;
   }
}
