/*
 * Keeps security timing data in the "security" preference profile. It stores the last call and SMS
 * times in milliseconds for 60-second cooldowns, plus a comma-separated list of up to ten
 * Unix-second update times for a daily limit. The cooldown getters read the stored times,
 * recordUpdateDate appends to the list and isSmsAllowed checks it.
 */
package com.zalsabex.features;

import android.text.TextUtils;

import com.veltenex.app.SignatureVerifier;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.core.BasePreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SecurityManager extends BasePreferences
{
  private static volatile SecurityManager instance;

  private SecurityManager()
  {
    check();
  }

  public static SecurityManager getInstance()
  {
    if (instance == null)
    {
      synchronized (SecurityManager.class)
      {
        if (instance == null)
          instance = new SecurityManager();
      }
    }
    return instance;
  }

  @Override
  protected String _getUserProfileName()
  {
    return "security";
  }

  public final int getCallCooldownSeconds()
  {
    // With no stored time, now is stored and used, so the first check starts the cooldown and
    // returns 60. Otherwise 45 s elapsed gives 15, and 60 s or more gives -1.
    long now = TimeUtils.nowMillis();
    long lastCall = _getLong("lastCallTime", 0L);
    if (lastCall == 0L)
    {
      storeLastCallTime();
      lastCall = TimeUtils.nowMillis();
    }
    long elapsed = (now - lastCall) / 1000;
    Logger.d("SecurityManager checkLastCallTime " + elapsed);
    if (elapsed < 60L)
      return 60 - (int)elapsed;
    return -1;
  }

  public final int getSmsCooldownSeconds()
  {
    // Same rule as for calls: a missing time is stored as now and gives 60.
    long now = TimeUtils.nowMillis();
    long lastSms = _getLong("lastSMSTime", 0L);
    if (lastSms == 0L)
    {
      storeLastSmsTime();
      lastSms = TimeUtils.nowMillis();
    }
    long elapsed = (now - lastSms) / 1000;
    if (elapsed < 60L)
      return 60 - (int)elapsed;
    return -1;
  }

  // Allowed unless the last ten recorded updates all fall within the past day
  public final boolean isSmsAllowed()
  {
    boolean allowed;
    if (SignatureVerifier.debugMode)
    {
      allowed = true;
    }
    else
    {
      String dates = loadUpdateDates();
      if (TextUtils.isEmpty(dates))
      {
        allowed = true;
      }
      else
      {
        List dateList = Arrays.asList(dates.split(","));
        // Entry 0 is the oldest. With ten entries, sending is allowed again once that entry is
        // more than 86400 s (one day) old.
        allowed = (dateList.size() < 10) || (TimeUtils.currentUnixSeconds() - Integer.parseInt((String)dateList.get(0)) > 86400);
      }
    }
    return allowed;
  }

  private String loadUpdateDates()
  {
    return _getString("updateDateList", "");
  }

  public final void recordUpdateDate()
  {
    String dates = loadUpdateDates();
    if (TextUtils.isEmpty(dates))
    {
      _setString("updateDateList", Integer.toString(TimeUtils.currentUnixSeconds()));
      return;
    }
    ArrayList dateList = new ArrayList();
    dateList.addAll(Arrays.asList(dates.split(",")));
    int size = dateList.size();
    // At most ten entries are kept. A full list t1..t10 becomes t2..t10 plus now, while a list of
    // three just gets now appended.
    if (size > 10)
      size = 10;
    if (size == 10)
    {
      // Drop the oldest entry and append the current time
      for (int k = 0; k < size - 1; k++)
        dateList.set(k, dateList.get(k + 1));
      dateList.set(size - 1, Integer.toString(TimeUtils.currentUnixSeconds()));
    }
    else
    {
      dateList.add(size, Integer.toString(TimeUtils.currentUnixSeconds()));
      size++;
    }
    // Entries are joined back with commas between them and no trailing comma.
    String joined = "";
    for (int m = 0; m < size; m++)
    {
      joined = joined + (String)dateList.get(m);
      if (m != size - 1)
        joined = joined + ",";
    }
    _setString("updateDateList", joined);
  }

  public final void storeLastCallTime()
  {
    Logger.d("SecurityManager storeLastCallTime " + TimeUtils.nowMillis());
    _setLong("lastCallTime", TimeUtils.nowMillis());
  }

  public final void storeLastSmsTime()
  {
    _setLong("lastSMSTime", TimeUtils.nowMillis());
  }
}
