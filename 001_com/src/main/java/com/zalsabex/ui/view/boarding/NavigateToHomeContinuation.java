package com.zalsabex.ui.view.boarding;

import android.content.Intent;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.veltenex.device.DeviceUtil;

final class NavigateToHomeContinuation implements Continuation {
   final BTRegistrationActivity activity;

   NavigateToHomeContinuation(BTRegistrationActivity activity) {
      this.activity = activity;
   }

   /**
    * Ignores the task's result; it always opens the home menu and returns null.
    */
   @Override
   public final Object then(Task task) {
      Intent intent = new Intent(this.activity, BTHomeMenuActivity.class);
      // Clearing the task keeps back navigation from returning here. Without support for it, only
      // NEW_TASK is set.
      if(DeviceUtil.supportsClearTask()) {
         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      }

      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.activity.startActivity(intent);
      return null;
   }
}
