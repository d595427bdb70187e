package com.zalsabex.ui.view.boarding;

import com.zalsabex.R;
import com.veltenex.manager.ReconnectManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class NetworkFailureListener extends MainThreadListener {
   final BTRegistrationFirstStepView view;

   NetworkFailureListener(BTRegistrationFirstStepView view) {
      this.view = view;
   }

   @Override
   public final void onEvent(BusEvent event) {
      // Counts failures. Only the second one shows the error, stops reconnecting and hides the
      // overlay; later failures do nothing more.
      ++this.view.loginAttempts;
      if(this.view.loginAttempts == 2) {
         ToastManager.showToastRes(R.string.hud_error_network);
         ReconnectManager.getInstance().disableReconnect();
         this.view._hideOp();
      }

   }
}
