/*
 * Forwards voice-note notifications to the friend tab's presenter, casting the payload to a String
 * and playing that note.
 */
package com.zalsabex.ui.view.buzz.newbuzz.friend;

import com.veltenex.notify.Listener;

final class FriendDataListener implements Listener
{
   final BTFriendBuzzTabView tabView;


   FriendDataListener(BTFriendBuzzTabView view)
   {
      this.tabView = view;
   }

   public final void fire(Object data)
   {
      this.tabView.presenter.playVoiceNote((String)data);
   }
}
