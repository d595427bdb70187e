package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.auth.AuthSender;
import com.zalsabex.features.SecurityManager;
import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.SearchTimeoutTask;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.LocalPrefs;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.LoginManager2;
import com.veltenex.net.NetworkUtils;
import com.veltenex.ui.base.PopupHelper;

final class SendSmsClickListener implements View.OnClickListener {
   final BTRegistrationFirstStepView view;
   final PopupHelper dialog;
   final String phone;

   SendSmsClickListener(BTRegistrationFirstStepView view, PopupHelper dialog, String phone) {
      this.view = view;
      this.dialog = dialog;
      this.phone = phone;
   }

   @Override
   public final void onClick(View clicked) {
      this.dialog.dismiss();
      // The dialog closes either way. When SMS is not allowed, only the limit toast shows.
      if(!SecurityManager.getInstance().isSmsAllowed()) {
         ToastManager.showToast(ResourceUtil.getString(R.string.alert_login_limits_exeeded));
      } else {
         this.view._displayOp(ResourceUtil.getString(R.string.label_checking), true);
         AppConfig.isDebug = true;
         // With fewer than 10 device ids recorded for this phone, the stored id and SMS count are
         // cleared before a code is requested.
         if(LocalPrefs.getDeviceIdCount(this.phone) < 10) {
            Logger.info("sms less than 10 times clear the old one account %s device id %s", this.phone, LocalPrefs.getDeviceId(this.phone));
            LocalPrefs.removeDeviceId(this.phone);
            LocalPrefs.clearSmsCount(this.phone);
         }

         LoginManager2.getInstance().enableReconnect(true);
         AuthSender.getInstance();
         AuthSender.saveMobileAccount(this.phone);
         // A timeout is scheduled only when none is pending, so repeated taps don't stack timers.
         if(this.view.pendingPopup == null) {
            this.view.pendingPopup = new SearchTimeoutTask(this.view);
            LoopScheduler scheduler = LoopScheduler.getInstance();
            SearchTimeoutTask timeoutTask = this.view.pendingPopup;
            int delay;
            // Waits 10 s on a fast network and 25 s otherwise.
            if(NetworkUtils.isHighSpeedNetwork(this.view.getContext())) {
               delay = 10000;
            } else {
               delay = 25000;
            }

            scheduler.postDelayed(timeoutTask, delay);
            return;
         }
      }

   }
}
