/*
 * Runs after a blacklist change finishes: hides the wait indicator, posts "on_blacklist_updated"
 * with the user id on the network bus, then refreshes the profile state, whatever the task's
 * result.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;

final class BlacklistUpdateHandler implements bolts.Continuation
{
   final BBUserProfileView profileView;

   BlacklistUpdateHandler(final BBUserProfileView view)
   {
      profileView = view;
   }

   @Override
   public final Object then(bolts.Task task)
   {
      profileView._hideOp();
      EventBus2.getNetworkBus().postEvent("on_blacklist_updated", new BusEvent(Integer.valueOf(profileView.userId)));
      profileView.updateProfileState();
      return null;
   }
}
