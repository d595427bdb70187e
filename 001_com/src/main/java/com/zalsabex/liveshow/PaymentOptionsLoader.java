/*
 * Runs in the background to fetch the purchasable product groups for the top-up screen. It takes
 * the login token from the cached login response, falling back to credentials stored in the app
 * session under the current user counter. When neither yields a token it returns null without
 * making a request. Otherwise it marks the activity as loaded and asks the payment session for
 * product groups, using a request built from that token.
 */
package com.zalsabex.liveshow;

import android.text.TextUtils;
import android.util.Pair;

import com.zalsabex.R;
import com.zalsabex.sdk.GGLoginSession;
import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;
import com.zalsabex.liveshow.login.LoginSessionCache;
import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;
import com.ixtefen.pay.android.PaymentSession;
import com.ixtefen.pay.android.data.PaymentRequestBuilder;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

final class PaymentOptionsLoader implements Callable {
   final TopupActivity activity;

   PaymentOptionsLoader(TopupActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object call() {
      ZalsabexLoginResponse response = LoginSessionCache.getCached();
      String token;
      if(response != null) {
         token = response.Token;
      } else {
         Logger.warn("cannot find login information, try to locate the cache");
         // The stored pair holds the session key first and the token second; only the token is
         // needed here.
         Pair session = AppContext.getInstance().getSession().loadCredentials(AppConfig.counter.intValue());
         if(session != null) {
            token = (String)session.second;
         } else {
            token = null;
         }
      }

      List groups;
      // TextUtils.isEmpty treats both a null token and an empty token as missing.
      if(TextUtils.isEmpty(token)) {
         Logger.error("cannot locate any login session, unable to load payment options");
         groups = null;
      } else {
         // Set before the request; the completion callback clears it again.
         this.activity.isLoaded = true;
         PaymentRequestBuilder builder = new PaymentRequestBuilder();
         // The user id is the counter formatted as plain decimal with an English locale, so 42
         // becomes "42" whatever the device locale.
         builder.setAppId("YOUR_APP_ID").setUserId(String.format(Locale.ENGLISH, "%d", AppConfig.counter)).setToken(token).setServerId(Integer.valueOf(0)).setRoleId(Integer.valueOf(0)).setPlatform(Integer.valueOf(GGLoginSession.SessionProvider.ZALSABEX.getValue())).setCurrencyName(this.activity.getString(R.string.bt_talktalk_profile_silver));
         groups = PaymentSession.loadProductGroups(builder.build(), this.activity);
      }

      return groups;
   }
}
