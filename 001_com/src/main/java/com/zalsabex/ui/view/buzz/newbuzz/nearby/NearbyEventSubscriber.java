/*
 * Handles REFRESH_LIST for the nearby tab: if no refresh is running, it starts one and shows the
 * refresh indicator.
 */
package com.zalsabex.ui.view.buzz.newbuzz.nearby;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.Subscriber;
import com.veltenex.log.Logger;
import com.veltenex.permission.PermissionCheckException;

final class NearbyEventSubscriber implements Subscriber
{
   final BTNearbyBuzzTabView tabView;


   NearbyEventSubscriber(BTNearbyBuzzTabView view)
   {
      this.tabView = view;
   }

   public final void onEvent(Event event)
   {
      if(!this.tabView.listView.isRefreshing()) {
         // Event data equal to Integer -1 calls refreshNearby, whose PermissionCheckException is
         // only logged. Any other data, including null, calls retryRefresh. The indicator is shown
         // in both cases, even after a logged permission failure.
         if(event.data != null && event.data.equals(Integer.valueOf(-1))) {
            try {
               this.tabView.presenter.refreshNearby();
            } catch (PermissionCheckException e) {
               Logger.logException(e);
            }
         } else {
            this.tabView.presenter.retryRefresh();
         }

         this.tabView.listView.showRefreshing();
      }
   }
}
