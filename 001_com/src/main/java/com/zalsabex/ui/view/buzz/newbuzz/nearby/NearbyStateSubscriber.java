/*
 * Handles BUZZ_TIME_INTERVAL_CHANGED for the nearby tab.
 */
package com.zalsabex.ui.view.buzz.newbuzz.nearby;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.Subscriber;

final class NearbyStateSubscriber implements Subscriber
{
   final BTNearbyBuzzTabView tabView;


   NearbyStateSubscriber(BTNearbyBuzzTabView view)
   {
      this.tabView = view;
   }

   public final void onEvent(Event event)
   {
      // While a refresh is running, the controller is told to retry it; otherwise penalizeRefresh
      // is called and the refresh indicator is shown.
      if(this.tabView.listView.isRefreshing()) {
         this.tabView.presenter.retryRefresh();
      } else {
         this.tabView.presenter.penalizeRefresh();
         this.tabView.listView.showRefreshing();
      }
   }
}
