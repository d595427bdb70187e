package com.zalsabex.ui.view.boarding;

import android.os.Bundle;

import bolts.Task;

import com.zalbedor.AnalyticsTracker;
import com.zalsabex.R;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.facebook.FacebookManager;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.manager.LocalPrefs;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.NotificationSettings;
import com.veltenex.net.AuthRequests;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

/**
 * Runs on the main thread after login succeeds. It tears down the registration UI, logs analytics
 * and turns notifications on, then finishes login after a background step.
 */
final class LoginSuccessListener extends MainThreadListener {
   final BTRegistrationActivity activity;

   LoginSuccessListener(BTRegistrationActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onEvent(BusEvent event) {
      if(this.activity._isOpDisplayed()) {
         this.activity._hideOp();
      }

      if(this.activity.firstStepView != null) {
         this.activity.firstStepView.cancelPendingPopup();
      }

      BTRegistrationActivity registration = this.activity;
      // A third step view means this was a sign-up. Friends, photo and contacts are uploaded and
      // the pending register task is cancelled; the same test picks sign_up over sign_in below.
      if(registration.thirdStepView != null) {
         BTRegistrationThirdStepView thirdStep = registration.thirdStepView;
         FacebookManager.fetchFriends();
         Task.call(new FacebookPhotoUploader(thirdStep), Task.BACKGROUND_EXECUTOR).continueWith(new ContactUploadHandler(thirdStep), Task.UI_THREAD_EXECUTOR, null);
         this.activity.thirdStepView.cancelRegisterTask();
      }

      if(this.activity.secondStepView != null) {
         this.activity.secondStepView.cancelPendingSms();
      }

      // Analytics count as enabled when the flag is missing.
      if(AppUpdateConfig.getInstance()._getBoolean("bee_analytics_enabled", true)) {
         AnalyticsTracker.trackEvent(this.activity.getApplicationContext(), "installation_event_for_pre_installed_devices", true);
         if(this.activity.thirdStepView != null) {
            Logger.trackEvent("", "sign_up", MyInfoManager.getMyUserId());
         } else {
            Logger.trackEvent("", "sign_in", MyInfoManager.getMyUserId());
         }

         Logger.trackEvent(this.activity.buildDeviceInfoJson(), "device_info", MyInfoManager.getMyUserId());
      }

      AuthRequests.getInstance();
      // Each plugin notification change is sent and also stored in local settings with the same
      // value.
      AuthRequests.changePluginNotification(new RequestId(), "nf", true);
      NotificationSettings.getInstance()._setBoolean("new_friend_notification", true);
      AuthRequests.getInstance();
      AuthRequests.changePluginNotification(new RequestId(), "video", true);
      NotificationSettings.getInstance()._setBoolean("VIDEO_ACTIVITY_NOTIFICATION_TAG", true);
      LocalPrefs.saveLoginCache((Bundle)null);
      this.activity.markFacebookLogin();
      // The wait overlay is shown again for the post-login work below.
      this.activity._displayOp(ResourceUtil.getString(R.string.label_please_wait), false);
      BackgroundExecutor.getInstance().execute(new ClearSessionRunnable(this));
      // PostLoginContinuation runs only after StopPluginCallable has cleared plugin state.
      Task.callInBackground(new StopPluginCallable(this)).continueWith(new PostLoginContinuation(this), Task.UI_THREAD_EXECUTOR, null);
   }
}
