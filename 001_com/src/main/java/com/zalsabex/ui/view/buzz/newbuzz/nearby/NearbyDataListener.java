/*
 * Forwards voice-note notifications to the nearby tab's controller, casting the payload to a
 * String and playing that audio.
 */
package com.zalsabex.ui.view.buzz.newbuzz.nearby;

import com.veltenex.notify.Listener;

final class NearbyDataListener implements Listener
{
   final BTNearbyBuzzTabView tabView;


   NearbyDataListener(BTNearbyBuzzTabView view)
   {
      this.tabView = view;
   }

   public final void fire(Object data)
   {
      this.tabView.presenter.playBuzzAudio((String)data);
   }
}
