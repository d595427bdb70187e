/*
 * Fetches the user's wallet balance in the background using a login token. The token comes from
 * the cached login response or, failing that, from session credentials stored under the current
 * user counter. Without a token it logs an error and returns null instead of calling the network.
 */
package com.zalsabex.liveshow;

import android.text.TextUtils;
import android.util.Pair;

import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;
import com.zalsabex.liveshow.login.LoginSessionCache;
import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.ixtefen.android.talktalk.plugin.network.WalletBalance;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

import java.util.concurrent.Callable;

final class PaymentSessionLoader implements Callable {
   final TopupActivity activity;

   PaymentSessionLoader(TopupActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object call() throws Exception {
      ZalsabexLoginResponse response = LoginSessionCache.getCached();
      String token;
      WalletBalance balance;
      if(response != null) {
         token = response.Token;
      } else {
         Logger.warn("cannot find login information, try to locate the cache");
         // The second element of the stored pair is the token.
         Pair session = AppContext.getInstance().getSession().loadCredentials(AppConfig.counter.intValue());
         if(session != null) {
            token = (String)session.second;
         } else {
            token = null;
         }
      }

      // A null or an empty token both count as no session, and the caller then receives a null
      // balance.
      if(TextUtils.isEmpty(token)) {
         Logger.error("cannot locate any login session, unable to load payment options");
         balance = null;
      } else {
         // A blocking network call, which is acceptable because call runs off the UI thread.
         balance = NetworkApi.getMyCurrency(token);
      }

      return balance;
   }
}
