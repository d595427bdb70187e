package com.zalsabex.ui.view.boarding;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.appupdate.AppUpdateConfig;
import com.veltenex.app.AppConfig;

final class PostLoginContinuation implements Continuation {
   final LoginSuccessListener parent;

   PostLoginContinuation(LoginSuccessListener parent) {
      this.parent = parent;
   }

   @Override
   public final Object then(Task task) {
      // Proxy auth returns a result to the caller and does not finish login. In debug builds with
      // analytics on, a password reset is flagged before login finishes.
      if(this.parent.activity.proxyAuth) {
         this.parent.activity.finishWithResult();
      } else {
         AppUpdateConfig.getInstance();
         AppUpdateConfig.refreshCachedFlags();
         if(AppConfig.isDebug && AppConfig.analyticsEnabled) {
            this.parent.activity.forcePwdReset = true;
            this.parent.activity._hideOp();
         }

         this.parent.activity.finishRegistration();
      }

      return null;
   }
}
