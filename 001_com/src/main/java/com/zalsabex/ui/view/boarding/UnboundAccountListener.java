package com.zalsabex.ui.view.boarding;

import com.zalsabex.R;
import com.zalsabex.facebook.FacebookManager;
import com.veltenex.data.RequestId;
import com.veltenex.manager.AppStateManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.Listener;

final class UnboundAccountListener implements Listener {
   final BTRegistrationActivity activity;

   UnboundAccountListener(BTRegistrationActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void fire(Object event) {
      // Acts only when AppStateManager reports inactive and the event is a RequestId. It then
      // drops the overlay, warns that the Facebook account is unbound, and logs Facebook out.
      if(!AppStateManager.getInstance().isActive() && event instanceof RequestId) {
         this.activity._hideOp();
         ToastManager.showToastRes(R.string.alert_facebook_login_account_not_bound);
         FacebookManager.getInstance().logout();
      }
   }
}
