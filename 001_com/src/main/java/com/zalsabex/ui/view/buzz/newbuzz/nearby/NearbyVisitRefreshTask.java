/*
 * Runs 700 ms after the nearby tab is shown, logs a visit, and fires REFRESH_LIST, which
 * NearbyEventSubscriber handles with retryRefresh unless the event data is -1.
 */
package com.zalsabex.ui.view.buzz.newbuzz.nearby;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.veltenex.log.Logger;
import com.veltenex.manager.MyInfoManager;

final class NearbyVisitRefreshTask implements Runnable
{
   final BTNearbyBuzzTabView tabView;


   NearbyVisitRefreshTask(BTNearbyBuzzTabView view)
   {
      this.tabView = view;
   }

   public final void run()
   {
      // A tab hidden during the delay gets neither the log nor the refresh.
      if(!this.tabView.isHidden) {
         Logger.trackEvent("nearby", "buzz_visited", MyInfoManager.getMyUserId());
         EventBus.getInstance().fire("REFRESH_LIST", new Event());
      }
   }
}
