package com.zalsabex.ui.view.buzz.newbuzz.friend;

/**
 * Pull-to-refresh action of the friends' feed: asks the presenter for the newest items.
 */
final class FriendPullRefreshTask implements Runnable
{
   final BTFriendBuzzTabView tabView;

   FriendPullRefreshTask(BTFriendBuzzTabView view)
   {
      this.tabView = view;
   }

   public final void run()
   {
      this.tabView.presenter.refresh();
   }
}
