/*
 * Transparent screen with no action bar that fetches an account's profile before the web view is
 * opened. loadPaInfo keeps the extras and requests user info for "b.paid", showing a progress
 * overlay; paInfoListener receives the reply and loadTimeoutTask is posted after 10 s or 15 s,
 * depending on network speed. openWebView fills placeholder account extras, starts
 * BTWebViewActivity and finishes this screen. onDestroy cancels both tasks.
 */
package com.zalsabex.ui.view.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.log.DelayedTask;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.net.NetworkUtils;
import com.veltenex.ui.base.BBBaseActionView;

public class BTWebPreProxyView extends BBBaseActionView {

   DelayedTask loadTimeoutTask = new PreProxyStarter(this);
   /**
    * The extras from loadPaInfo, kept for later use once this call returns.
    */
   Bundle savedArgs;

   private DelayedTask paInfoListener = new ProxyStartActivityTask(this);

   public BTWebPreProxyView(Context aContext) {
      super(aContext);
   }

   @Override
   public void onViewInit() {
      super.onViewInit();
      this.setBackgroundColor(ResourceUtil.getColor(R.color.zalsabex_color_transparent));
      this.m_actionBar.setVisibility(View.GONE);
   }

   @Override
   protected int _getContentViewId() {
      return 0;
   }

   @Override
   protected View _createContentView(Context aContext) {
      return new LinearLayout(aContext);
   }

   public final void loadPaInfo(Bundle intentExtras) {
      savedArgs = intentExtras;
      getPaInfo(intentExtras);
   }

   /**
    * Start the PA profile request and show the progress view
    *
    * @param intentExtras the extras holding the PA id
    */
   private void getPaInfo(Bundle intentExtras) {
      // "b.paid" is read as an int, matching the putInt calls in BTWebViewActivity.open.
      UserInfoManager.getInstance().requestUserInfo(intentExtras.getInt("b.paid"), paInfoListener);
   	_displayOp("loading", false);
      if (NetworkUtils.isHighSpeedNetwork(getActivity())) {
         LoopScheduler.getInstance().postDelayed(loadTimeoutTask, 10000);
      } else {
         LoopScheduler.getInstance().postDelayed(loadTimeoutTask, 15000);
      }
   }

   /**
    * Opens the web view with placeholder account details
    */
   void openWebView(Bundle extras) {
      _hideOp();
      // Placeholder avatar id, name and id stand in for the profile details the request would have
      // supplied.
      extras.putLong("b.avatar.id", 1L);
      extras.putString("b.pa.name", ResourceUtil.getString(R.string.label_public_account));
      extras.putString("b.pa.id", ResourceUtil.getString(R.string.label_user_id));
      Intent intent = new Intent();
      intent.setClass(getActivity(), BTWebViewActivity.class);
      intent.putExtras(extras);
      getActivity().startActivity(intent);
      getActivity().finish();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();

      // Both tasks are cancelled and nulled so neither fires after the screen is gone.
      if (loadTimeoutTask != null) {
         loadTimeoutTask.cancelRunnable();
         loadTimeoutTask = null;
      }

      if (paInfoListener != null) {
         paInfoListener.cancelRunnable();
         paInfoListener = null;
      }
   }

}
