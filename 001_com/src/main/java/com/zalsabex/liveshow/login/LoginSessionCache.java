/*
 * Holds the most recent successful lobby login response in a static field and persists its session
 * key and token under a user id. getCached returns null until saveSession has run in this process.
 */
package com.zalsabex.liveshow.login;

import android.support.annotation.Nullable;

import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

public final class LoginSessionCache {
   private static ZalsabexLoginResponse cachedResponse;

   @Nullable
   public static ZalsabexLoginResponse getCached() {
      return cachedResponse;
   }

   public static void saveSession(int userId, ZalsabexLoginResponse response) {
      cachedResponse = response;
      AppContext.getInstance().getSession().saveSession(userId, response.SessionKey, response.Token);
   }
}
