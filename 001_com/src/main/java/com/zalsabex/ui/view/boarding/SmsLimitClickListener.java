package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.app.AppConfig;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.base.PopupHelper;

final class SmsLimitClickListener implements View.OnClickListener {
   final BTRegistrationFirstStepView view;
   final PopupHelper dialog;

   SmsLimitClickListener(BTRegistrationFirstStepView view, PopupHelper dialog) {
      this.view = view;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View clicked) {
      this.dialog.dismiss();
      if(AppConfig.useDevServer) {
         ToastManager.showToastRes(R.string.bt_mm_no_more_sms);
      }

      // Posts 10 to the login notifier on every press. The toast appears only against the dev
      // server.
      ChatManagerHolder.getInstance().getLoginNotifier().post(Integer.valueOf(10));
   }
}
