/*
 * Runs 1000 ms after the friend tab is shown, logs a visit event, and fires REFRESH_LIST, which
 * FriendRefreshSubscriber turns into a reload.
 */
package com.zalsabex.ui.view.buzz.newbuzz.friend;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.veltenex.log.Logger;
import com.veltenex.manager.MyInfoManager;

final class FriendVisitRefreshTask implements Runnable
{
   final BTFriendBuzzTabView tabView;


   FriendVisitRefreshTask(BTFriendBuzzTabView view)
   {
      this.tabView = view;
   }

   public final void run()
   {
      // If the tab was hidden during the delay, neither the log nor the refresh happens.
      if(!this.tabView.isHidden) {
         Logger.trackEvent("friend", "buzz_visited", MyInfoManager.getMyUserId());
         EventBus.getInstance().fire("REFRESH_LIST", new Event());
      }
   }
}
