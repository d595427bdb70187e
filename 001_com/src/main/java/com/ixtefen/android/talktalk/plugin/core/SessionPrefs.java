/*
 * Preference store named "user_session" for LoginSession; load runs in the constructor, so values
 * can be read as soon as it is built.
 */
package com.ixtefen.android.talktalk.plugin.core;

import com.ixtefen.android.talktalk.plugin.util.PrefStore;

final class SessionPrefs extends PrefStore {
   final LoginSession loginSession;

   public SessionPrefs(LoginSession loginSession) {
      this.loginSession = loginSession;
      this.load();
   }

   @Override
   protected final String getPrefName() {
      return "user_session";
   }
}
