/*
 * Preference store named "version_manager" for VersionChecker; load runs in the constructor, so
 * values are ready at once.
 */
package com.ixtefen.android.talktalk.plugin.core;

import com.ixtefen.android.talktalk.plugin.util.PrefStore;

final class VersionPrefs extends PrefStore {
   final VersionChecker versionChecker;

   public VersionPrefs(VersionChecker versionChecker) {
      this.versionChecker = versionChecker;
      this.load();
   }

   @Override
   protected final String getPrefName() {
      return "version_manager";
   }
}
