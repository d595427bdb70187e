/*
 * Confirms a finished purchase with the server in the background and returns the resulting wallet
 * balance. It gathers a session key and token from the cached login response or from stored
 * session credentials. It then waits one second and sends the transaction's channel and id up to
 * three times, stopping early on a reply with code 0. The last reply, successful or not, is
 * returned; with neither credential it returns null.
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
import com.ixtefen.pay.android.data.Transaction;

import java.util.concurrent.Callable;

final class PaymentStatusQuery implements Callable {
   final TopupActivity activity;
   /**
    * The purchase whose channel id and transaction id are reported to the server.
    */
   final Transaction request;

   PaymentStatusQuery(TopupActivity activity, Transaction request) {
      this.activity = activity;
      this.request = request;
   }

   @Override
   public final Object call() throws Exception {
      ZalsabexLoginResponse response = LoginSessionCache.getCached();
      String token;
      String sessionKey;
      if(response != null) {
         sessionKey = response.SessionKey;
         token = response.Token;
      } else {
         Logger.warn("cannot find login information, try to locate the cache");
         Pair session = AppContext.getInstance().getSession().loadCredentials(AppConfig.counter.intValue());
         if(session != null) {
            // In the stored pair, the first element is the session key and the second is the
            // token.
            sessionKey = (String)session.first;
            token = (String)session.second;
         } else {
            sessionKey = null;
            token = null;
         }
      }

      WalletBalance result;
      // Either credential is enough to proceed; the other one may be null.
      if(!TextUtils.isEmpty(sessionKey) || !TextUtils.isEmpty(token)) {
         // Blocks this background thread for one second before the first report.
         Thread.sleep(1000L);
         int attemptsLeft = 3;

         // Ask up to three times until the server reports success.
         WalletBalance balance;
         do {
            balance = NetworkApi.topUp(sessionKey, token, this.request.getChannelId().intValue(), this.request.getTransactionId());
            // Trace: the first call leaves 2, the second leaves 1, and the third reaches 0 and
            // exits with that reply whatever its code.
            int remaining = attemptsLeft - 1;
            if(remaining <= 0) {
               result = balance;
               break;
            }

            attemptsLeft = remaining;
            result = balance;
         } while(balance == null || balance.code != 0);

         return result;
      } else {
         Logger.error("cannot locate any login session, abort");
         result = null;
         return result;
      }
   }
}
