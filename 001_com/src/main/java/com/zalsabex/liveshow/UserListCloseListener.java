package com.zalsabex.liveshow;

import android.view.View;

/**
 * Close button on the user list; finishing returns to the previous screen.
 */
final class UserListCloseListener implements View.OnClickListener {
   final UserListActivity activity;

   UserListCloseListener(UserListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.finish();
   }
}
