/*
 * Keeps UI settings and follow-notification timing in the "setting" preference store, read once in
 * the constructor. The "don't ask" user ids live in memory as a list of strings and on disk as one
 * comma-joined string. Timing values come from a server response through saveNotifyInfo, and
 * shouldNotify and getRemainingInterval compare them with the clock in seconds.
 */
package com.ixtefen.android.talktalk.plugin.core;

import android.text.TextUtils;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.protocol.FollowUserNotifyInfoResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FollowNotifyManager {
   private boolean shortcutCreated;
   private int keyboardHeight;
   private String dontAskText;
   /**
    * In-memory copy of the ids saved under "confirm_dont_ask"; addDontAsk keeps the two in step.
    */
   private List<String> dontAskIds;
   private SettingPrefs prefs;

   public FollowNotifyManager() {
      this.shortcutCreated = false;
      this.keyboardHeight = 0;
      this.dontAskText = "";
      this.dontAskIds = new ArrayList();
      this.prefs = new SettingPrefs(this);
      this.shortcutCreated = this.prefs.getBoolean("shortcut_created", false);
      this.keyboardHeight = this.prefs.getInt("keyboard_height", 0);
      this.dontAskText = this.prefs.getString("confirm_dont_ask", "");
      if(TextUtils.isEmpty(this.dontAskText)) {
         this.dontAskIds = new ArrayList();
      } else {
         // A saved "7,42" is split back into the list ["7","42"]; the copy into ArrayList makes
         // the list growable.
         this.dontAskIds = new ArrayList(Arrays.asList(this.dontAskText.split(",")));
      }

   }

   public final boolean isDontAsk(int userId) {
      return this.dontAskIds.contains(String.valueOf(userId));
   }

   /**
    * Duplicates are skipped. Otherwise the whole string is rebuilt from the list: adding 42 to
    * ["7"] saves "7,42".
    */
   public final void addDontAsk(int userId) {
      if(!this.isDontAsk(userId)) {
         this.dontAskIds.add(String.valueOf(userId));
         this.dontAskText = this.dontAskIds.get(0);

         for(int index = 1; index < this.dontAskIds.size(); ++index) {
        	 this.dontAskText = this.dontAskText + "," + this.dontAskIds.get(index);
         }

         this.prefs.putString("confirm_dont_ask", this.dontAskText);
      }

   }

   /**
    * Writes the same key that saveNotifyInfo fills from LastNotifyTime.
    */
   public final void setPushButtonTime(int pushButtonTime) {
      this.prefs.putInt("push_button_time", pushButtonTime);
   }

   public final void saveNotifyInfo(FollowUserNotifyInfoResponse response) {
      this.prefs.putInt("push_button_time", response.LastNotifyTime.intValue());
      this.prefs.putInt("push_button_interval", response.NotifyInterval.intValue());
      this.prefs.putInt("push_button_follower", response.FollowerNum.intValue());
   }

   private int getPushButtonInterval() {
      return this.prefs.getInt("push_button_interval", -1);
   }

   /**
    * Each of the three values defaults to -1 until the server sends them, and any negative value
    * returns false. Otherwise it returns true once at least interval seconds have passed. With
    * last 1000, interval 3600 and now 2000, diff is 1000 and the result is false.
    */
   public final boolean shouldNotify() {
      boolean result = false;
      int lastTime = this.prefs.getInt("push_button_time", -1);
      int interval = this.getPushButtonInterval();
      int followers = this.prefs.getInt("push_button_follower", -1);
      if(lastTime >= 0 && interval >= 0 && followers >= 0) {
         // The current time is turned into seconds so it matches the stored timestamp.
         int diff = (int)(System.currentTimeMillis() / 1000L - (long)lastTime);
         if(diff < interval) {
            Logger.error("FollowUserNotify time diff %d < interval %d", new Object[]{Integer.valueOf(diff), Integer.valueOf(interval)});
         } else {
            result = true;
         }
      } else {
         Logger.error("FollowUserNotify push button info not sync from server yet timestamp %d interval %d follower %d", new Object[]{Integer.valueOf(lastTime), Integer.valueOf(interval), Integer.valueOf(followers)});
      }

      return result;
   }

   /**
    * Seconds left until the interval ends; negative once it has passed. With last 1000, interval
    * 3600 and now 2000, it returns 2600. The -1 defaults are not checked here.
    */
   public final int getRemainingInterval() {
      int lastTime = this.prefs.getInt("push_button_time", -1);
      int now = (int)(System.currentTimeMillis() / 1000L);
      Logger.info("FollowUserNotify getDiff current %d , last %d", new Object[]{Integer.valueOf(now), Integer.valueOf(lastTime)});
      return this.getPushButtonInterval() - (now - lastTime);
   }
}
