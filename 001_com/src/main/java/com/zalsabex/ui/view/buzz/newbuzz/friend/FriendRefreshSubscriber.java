/*
 * Handles REFRESH_LIST events for the friend tab by showing the refresh indicator and asking the
 * presenter to reload.
 */
package com.zalsabex.ui.view.buzz.newbuzz.friend;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.Subscriber;

final class FriendRefreshSubscriber implements Subscriber
{
   final BTFriendBuzzTabView tabView;


   FriendRefreshSubscriber(BTFriendBuzzTabView view)
   {
      this.tabView = view;
   }

   public final void onEvent(Event event)
   {
      // The isRefreshing check drops events that arrive while a refresh is already running.
      if(!this.tabView.listView.isRefreshing()) {
         this.tabView.listView.showRefreshing();
         this.tabView.presenter.refresh();
      }

   }
}
