/*
 * Continuation that receives the bridge token and opens the shop page. It hides the progress,
 * appends the app id and any token to the intent's b.url, loads the result and then unbinds the
 * bridge service.
 */
package com.zalsabex.ui.view.webview;

import android.os.Bundle;
import android.text.TextUtils;

import com.veltenex.log.Logger;

final class MshopUrlCallback implements bolts.Continuation{
  final BTWebViewActivity activity;
  
  MshopUrlCallback(BTWebViewActivity activity, String appId)
  {
    this.activity = activity;
    this.appId = appId;
  }
  final String appId;
  
  @Override
  public final Object then(bolts.Task task) {
    this.activity.hideProgress(this.activity.webActionView);
    Bundle b = this.activity.getIntent().getExtras();
    String url = b.getString("b.url", "");
    String token = (String)task.getResult();

    if (!TextUtils.isEmpty(token)) {
      Logger.debug("mshop - token received");
    }
    url = url + (url.contains("?") ? "&" : "?") + "app_id=" + this.appId + (TextUtils.isEmpty(token) ? "" : new StringBuilder("&access_token=").append(token).toString());

    // The log masks the token as ***.
    Logger.debug("mshop %s", new Object[] { TextUtils.isEmpty(token) ? url.trim() : url.trim().replace(token, "***") });
    this.activity.webActionView.setURL(url.trim());
    if (this.activity.serviceConnection != null) {
      this.activity.unbindService(this.activity.serviceConnection);
    }
    return null;
  }
}
