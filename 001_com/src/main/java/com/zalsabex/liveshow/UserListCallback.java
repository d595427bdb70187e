/*
 * Applies a loaded user list on the UI thread. It stops the refresh spinner and clears the
 * activity's loading flag, then either replaces the shown users with the result or, on a null
 * result, shows a network error snackbar.
 */
package com.zalsabex.liveshow;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.R;
import com.ixtefen.android.talktalk.plugin.util.DialogUtils;

import java.util.Collection;

final class UserListCallback implements Continuation {
   final UserListActivity activity;

   UserListCallback(UserListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object then(Task task) {
      this.activity.swipeRefresh.setRefreshing(false);
      UserListActivity.resetLoading(this.activity, false);
      // Only a completed task with a null result counts as a failure here.
      if(task.isCompleted() && task.getResult() == null) {
         DialogUtils.showSnackbar(this.activity.swipeRefresh, R.string.hud_error_network);
      } else {
         // Clearing before adding replaces the old entries rather than appending duplicates.
         this.activity.users.clear();
         this.activity.users.addAll((Collection)task.getResult());
         this.activity.adapter.notifyDataSetChanged();
      }

      return null;
   }
}
