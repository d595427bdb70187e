/*
 * Runs as the nearby list's pull-to-refresh action and calls refreshNearby on the tab's
 * controller.
 */
package com.zalsabex.ui.view.buzz.newbuzz.nearby;

import android.app.Activity;

import com.veltenex.log.Logger;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.permission.PermissionUtil;

final class NearbyRefreshRetryTask implements Runnable
{
   final BTNearbyBuzzTabView tabView;


   NearbyRefreshRetryTask(BTNearbyBuzzTabView view)
   {
      this.tabView = view;
   }

   public final void run()
   {
      try {
         this.tabView.presenter.refreshNearby();
      } catch (PermissionCheckException e) {
         Logger.logException(e);
         Activity activity = (Activity)tabView.getContext();
         String permissionName = PermissionUtil.locationHint;
         PermissionUtil.requestPermissions(activity, PermissionUtil.locationPermissions);
      }
   }
}
