/*
 * Handles a network error: hides the wait indicator, shows the network error toast, then sets the
 * view's profileEventHandler to a fresh instance of this class bound to the same view.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.core.ToastManager;

final class NetworkErrorResetRunnable implements Runnable
{
   final BBUserProfileView profileView;

   private NetworkErrorResetRunnable(final BBUserProfileView view)
   {
      profileView = view;
   }

   NetworkErrorResetRunnable(final BBUserProfileView view, byte ignored)
   {
      this(view);
   }

   @Override
   public final void run()
   {
      profileView._hideOp();
      ToastManager.showToast(ResourceUtil.getString(R.string.hud_error_network));
      profileView.profileEventHandler = new NetworkErrorResetRunnable(profileView);
   }

}
