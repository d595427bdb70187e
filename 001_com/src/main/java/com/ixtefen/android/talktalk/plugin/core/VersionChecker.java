/*
 * Holds version-check state: a fixed local version, plus remote version, check and reminder times,
 * damaged versions and the latest APK location read from the "version_manager" preference store.
 * All values are loaded in the constructor.
 */
package com.ixtefen.android.talktalk.plugin.core;

import com.ixtefen.android.talktalk.plugin.data.VersionInfo;

public final class VersionChecker {
   private VersionPrefs prefs;
   private VersionInfo localVersion;
   private VersionInfo remoteVersion;
   private long lastCheck;
   private long lastRemind;
   private String damagedVersions;
   private String latestApkUrl;

   public VersionChecker() {
      this.prefs = new VersionPrefs(this);
      this.loadVersions();
   }

   private void loadVersions() {
      this.localVersion = new VersionInfo(121, "2.3.0");
      // Code -1 and an empty name mean no remote version has been stored yet.
      this.remoteVersion = new VersionInfo(this.prefs.getInt("remote_version_code", -1), this.prefs.getString("remote_version_name", ""));
      // Both timestamps are -1 until written.
      this.lastCheck = this.prefs.getLong("last_check", -1L);
      this.lastRemind = this.prefs.getLong("last_remind", -1L);
      this.damagedVersions = this.prefs.getString("damaged_versions", "");
      this.latestApkUrl = this.prefs.getString("latest_apk_url", "market://details?id=com.ixtefen.android.talktalk");
   }

   /**
    * Reloads every field from preferences, not just localVersion, when it is null.
    */
   public final VersionInfo getLocalVersion() {
      if(this.localVersion == null) {
         this.loadVersions();
      }

      return this.localVersion;
   }


}
