/*
 * Handles a network error: hides the wait indicator, shows the network error toast, then calls
 * onReportResult with a null event.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.core.ToastManager;

final class NetworkErrorRunnable implements Runnable
{
   final BBUserProfileView profileView;

   private NetworkErrorRunnable(final BBUserProfileView view)
   {
      profileView = view;
   }

   NetworkErrorRunnable(final BBUserProfileView view, byte ignored)
   {
      this(view);
   }

   @Override
   public final void run()
   {
      profileView._hideOp();
      ToastManager.showToast(ResourceUtil.getString(R.string.hud_error_network));
      profileView.onReportResult(null);
   }

}
