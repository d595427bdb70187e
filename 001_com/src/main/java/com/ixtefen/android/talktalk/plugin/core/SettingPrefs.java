/*
 * Preference store named "setting" for FollowNotifyManager; load runs in the constructor, so its
 * values can be read straight after creation.
 */
package com.ixtefen.android.talktalk.plugin.core;

import com.ixtefen.android.talktalk.plugin.util.PrefStore;

final class SettingPrefs extends PrefStore {
   final FollowNotifyManager followNotifyManager;

   public SettingPrefs(FollowNotifyManager followNotifyManager) {
      this.followNotifyManager = followNotifyManager;
      this.load();
   }

   @Override
   protected final String getPrefName() {
      return "setting";
   }
}
