package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.app.AppConfig;

final class OpenNextActivityClickListener implements View.OnClickListener {
   final BTRegistrationFirstStepView view;

   OpenNextActivityClickListener(BTRegistrationFirstStepView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      // Finishes this activity before starting the next one. The dev-server flag picks quick
      // login; otherwise boarding opens.
      this.view.finishActivity();
      BTRegistrationFirstStepView stepView = this.view;
      Class target;
      if(AppConfig.useDevServer) {
         target = BTQuickLoginActivity.class;
      } else {
         target = BTBoardingActivity.class;
      }

      stepView.startActivity(target);
   }
}
