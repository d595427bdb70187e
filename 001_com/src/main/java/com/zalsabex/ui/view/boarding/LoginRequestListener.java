package com.zalsabex.ui.view.boarding;

import com.zalsabex.R;
import com.zalsabex.auth.LoginCredentials;
import com.veltenex.data.LoginInfo;
import com.veltenex.log.ResourceUtil;
import com.veltenex.net.LoginManager2;
import com.veltenex.net.TcpClient;
import com.veltenex.notify.Listener;

final class LoginRequestListener implements Listener {
   final BTRegistrationActivity activity;

   LoginRequestListener(BTRegistrationActivity activity) {
      this.activity = activity;
   }

   /**
    * Shows the wait overlay and installs the credentials as the session. The session is set before
    * the TCP connection is ensured.
    */
   @Override
   public final void fire(Object event) {
      LoginCredentials credentials = (LoginCredentials)event;
      this.activity._displayOp(ResourceUtil.getString(R.string.label_please_wait), false);
      LoginInfo loginInfo = new LoginInfo();
      loginInfo.setAccount(credentials.account);
      loginInfo.setToken(credentials.token);
      loginInfo.setUserId(credentials.userId);
      LoginManager2.getInstance().setSession(loginInfo);
      TcpClient.getInstance().ensureConnected();
   }
}
