/*
 * Routes request results on the main thread: the event's id is checked first against
 * unusedRequest, then pendingRequest, and the match goes to onReportResult or onBlacklistResult
 * before its entry leaves requestStates; other ids are ignored.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.result.CommandResult;

final class ProfileRequestListener extends MainThreadListener
{
   final BBUserProfileView profileView;

   ProfileRequestListener(final BBUserProfileView view)
   {
      profileView = view;
   }

   @Override
   public final void onEvent(final BusEvent event)
   {
      // Every event delivered here must be a CommandResult, since it is cast without a check.
      long requestId = ((CommandResult) event).mRequestId.getId();

      if(profileView.unusedRequest != null && requestId == profileView.unusedRequest.getId())
      {
         profileView.onReportResult(event);
         profileView.requestStates.remove(Long.valueOf(profileView.unusedRequest.getId()));
      }
      else if(profileView.pendingRequest != null && requestId == profileView.pendingRequest.getId())
      {
         profileView.onBlacklistResult(event);
         profileView.requestStates.remove(Long.valueOf(profileView.pendingRequest.getId()));
      }
   }
}
