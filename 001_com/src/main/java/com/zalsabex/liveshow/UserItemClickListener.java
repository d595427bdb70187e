/*
 * Handles a tap on a user row. It shows a progress display, then runs a background call with a
 * one-element list holding that user's uid, and passes the result together with the tapped user to
 * a handler on the UI thread.
 */
package com.zalsabex.liveshow;

import android.view.View;

import bolts.Task;

import com.ixtefen.android.talktalk.plugin.network.UserProfile;

import java.util.ArrayList;

final class UserItemClickListener implements View.OnClickListener {
   final UserListActivity activity;

   UserItemClickListener(UserListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // The row's tag holds the UserProfile it displays.
      UserProfile user = (UserProfile)view.getTag();
      ArrayList userIds = new ArrayList<>();
      userIds.add(user.userInfo.uid);
      this.activity._displayOp("", false);
      Task.callInBackground(new FollowListCallable(this, userIds)).continueWith(new FollowResultHandler(this, user), Task.UI_THREAD_EXECUTOR);
   }
}
