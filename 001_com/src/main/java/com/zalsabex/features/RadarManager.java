/*
 * Runs nearby-user ("radar") and shake lookups and keeps the results, one geo entry per user, in a
 * list sorted for display. request stores the query point, clears old results and opens a new
 * RequestId session. handleLocationResponse accepts only answers for that session and skips self
 * and blacklisted users. It publishes at once unless user infos must be fetched first; in that
 * case onTick, given the matching token, publishes later and posts "on_radar_mobile". The gender
 * option becomes the request filter and also decides whether gender-0 users are thinned.
 */
package com.zalsabex.features;

import Auth.Buddy.C2S.Filters;
import Auth.Buddy.S2C.MobileUserLocationResponse;
import Auth.Buddy.S2C.MobileUserLocationResponse$MobileUserLocationInfo;

import android.support.annotation.NonNull;

import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.data.RequestId;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.UiPreferences;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.net.AuthRequests;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RadarManager
{
  private static volatile RadarManager instance = null;
  /**
   * Copy of the last query point, used to set each result's distance. It is null until the first
   * request, and sortByDistance does nothing while it is null.
   */
  private GeoPoint distanceCalculator;
  private Filters genderFilter;
  private Map<Integer, BBUserGeoInfo> geoByUserId = new HashMap();
  private int gender = 259;
  /**
   * Set by a gender change and cleared either by request or by the next onTick, which then skips
   * publishing.
   */
  private boolean refreshPending = false;
  /**
   * Responses whose session id string differs from this one are ignored; a new session is made for
   * each request and each gender change.
   */
  private RequestId session = new RequestId();
  /**
   * Users whose info fetch is already pending, so repeat responses don't ask for them again;
   * cleared when the matching tick publishes.
   */
  private List<Integer> pendingUserIds = new ArrayList();
  /**
   * Id of the outstanding user-info fetch; 0 means none, and onTick compares it with the token it
   * receives.
   */
  private long requestToken;
  private List<BBUserGeoInfo> sortedUsers = new ArrayList();

  private RadarManager()
  {
    applyGenderFilter(UiPreferences.getInstance().getRadarGender());
  }

  public static RadarManager getInstance()
  {
    if (instance == null)
    {
      synchronized (RadarManager.class)
      {
        if (instance == null)
          instance = new RadarManager();
      }
    }
    return instance;
  }

  private void applyGenderFilter(int genderOption)
  {
    // Options 257 and 258 set gender 0 and 1; any other value, including the initial 259, leaves
    // the filter without a gender, which rebuildSortedList checks.
    Auth.Buddy.C2S.Filters$Builder builder = new Auth.Buddy.C2S.Filters$Builder();
    switch (genderOption)
    {
    case 257:
      builder.Gender(0);
      break;
    case 258:
      builder.Gender(1);
      break;
    default:
      break;
    }
    this.genderFilter = builder.build();
    EventBus2.getNetworkBus().postEvent("on_radar_gender_icon_set", new BusEvent(Integer.valueOf(genderOption)));
  }

  public final boolean setGender(int genderOption)
  {
    // The option is always saved and the filter rebuilt. True is returned only when the option
    // differs from the last one, which also starts a new session, so responses to the old filter
    // are dropped.
    UiPreferences.getInstance()._setInt("radar_gender", genderOption);
    applyGenderFilter(genderOption);
    if (this.gender == genderOption)
    {
      this.gender = genderOption;
      return false;
    }
    this.session = new RequestId();
    this.refreshPending = true;
    this.gender = genderOption;
    return true;
  }

  public final boolean startRadar(GeoPoint geoPoint)
  {
    return request("radar", geoPoint);
  }

  /** Asks for the users who shook near the point; the answer comes back as "shake" into these results. */
  public final boolean requestShake(GeoPoint geoPoint)
  {
    return request("shake", geoPoint);
  }

  private boolean request(String action, GeoPoint geoPoint)
  {
    // The point is copied and old results cleared before the new session is set, so late answers
    // to the previous query fail the session check.
    this.distanceCalculator = new GeoPoint(geoPoint.latitude, geoPoint.longitude);
    clearResults();
    this.session = new RequestId();
    this.refreshPending = false;
    AuthRequests.getInstance();
    return AuthRequests.sendMobileFeatureAction(this.session, action, geoPoint, null, this.genderFilter);
  }

  public final synchronized void clearResults()
  {
    this.sortedUsers.clear();
    this.geoByUserId.clear();
  }

  public final synchronized boolean handleLocationResponse(List<MobileUserLocationResponse$MobileUserLocationInfo> locations, String sessionId)
  {
    // A stale response returns false; a current one with no locations leaves empty results and
    // returns true.
    if (!sessionId.equals(this.session.asString()))
      return false;
    this.geoByUserId.clear();
    this.sortedUsers.clear();
    if ((locations == null) || (locations.size() <= 0))
      return true;
    List<Integer> missingUserIds = new ArrayList();
    for (MobileUserLocationResponse$MobileUserLocationInfo location : locations)
    {
      int userId = location.UserId;
      if ((!MyInfoManager.getInstance().isMe(userId)) && (!BuddyManager.getInstance().isBlacklisted(userId)))
      {
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId);
        BBUserGeoInfo geoInfo = new BBUserGeoInfo();
        if ((location.Longitude != null) && (location.Latitude != null))
        {
          geoInfo.set(userId, location.Latitude, location.Longitude);
          geoInfo.setTimeStamp(TimeUtils.currentUnixSeconds());
        }
        else
        {
          geoInfo.set(userId, 0.0F, 0.0F);
        }
        if (this.distanceCalculator != null)
          this.distanceCalculator.updateDistance(geoInfo);
        this.geoByUserId.put(Integer.valueOf(userId), geoInfo);
        if ((!userInfo.isValidVersion()) && (!this.pendingUserIds.contains(Integer.valueOf(userId))))
          missingUserIds.add(Integer.valueOf(userId));
      }
    }
    // Returning false means nothing is published yet. If the fetch cannot be started the entries
    // are dropped, so the later tick finds nothing to publish.
    if (missingUserIds.size() > 0)
    {
      // User infos are fetched first; the list is published once they arrive
      RequestId requestId = new RequestId();
      this.requestToken = requestId.getId();
      this.pendingUserIds.addAll(missingUserIds);
      if (!UserInfoManager.getInstance().markAndFetchUsers(requestId, missingUserIds))
        this.geoByUserId.clear();
      return false;
    }
    rebuildSortedList();
    return true;
  }

  @NonNull
  public final synchronized List<BBUserGeoInfo> getUsers()
  {
    return new ArrayList(this.sortedUsers);
  }

  public final void onTick(long token)
  {
    // Publishes only for the token of the pending fetch, and only when no gender change has
    // happened since; a pending gender change makes this tick clear the flag instead.
    if ((this.requestToken != 0L) && (this.requestToken == token) && (!this.refreshPending))
    {
      this.pendingUserIds.clear();
      this.requestToken = 0L;
      publishRadarUpdate();
    }
    else if (this.refreshPending)
    {
      this.refreshPending = false;
    }
  }

  private synchronized void publishRadarUpdate()
  {
    if (!this.geoByUserId.isEmpty())
    {
      rebuildSortedList();
      EventBus2.getNetworkBus().postEvent("on_radar_mobile", new BusEvent());
    }
  }

  private void rebuildSortedList()
  {
    List genderZeroUsers = new ArrayList();
    List otherUsers = new ArrayList();
    for (Integer userId : this.geoByUserId.keySet())
    {
      BBUserGeoInfo geoInfo = this.geoByUserId.get(userId);
      if (UserInfoManager.getInstance().getUserInfo(userId.intValue()).getGender() == 0)
      {
        genderZeroUsers.add(geoInfo);
        continue;
      }
      otherUsers.add(geoInfo);
    }
    // Without a gender filter, while gender-0 users outnumber the rest, pick them at random:
    // those closer than 2.0 are kept, farther ones are dropped
    if ((this.genderFilter.Gender == null) && (!genderZeroUsers.isEmpty()) && (genderZeroUsers.size() > otherUsers.size()))
    {
      Collections.sort(genderZeroUsers);
      BBUserGeoInfo farthest = (BBUserGeoInfo)genderZeroUsers.get(genderZeroUsers.size() - 1);
      // If even the last entry after sorting is within 2.0, nobody is dropped. Example: 5 gender-0
      // users and 2 others, last entry beyond 2.0. Three random picks follow; each pick nearer
      // than 2.0 goes straight into the results, each farther one is dropped, and the 2 left are
      // added below.
      if (this.distanceCalculator.distanceTo(farthest.getLatitude(), farthest.getLongitude()) > 2.0D)
      {
        while (genderZeroUsers.size() > otherUsers.size())
        {
          BBUserGeoInfo picked = (BBUserGeoInfo)genderZeroUsers.get(new Random().nextInt(genderZeroUsers.size()));
          genderZeroUsers.remove(picked);
          if (this.distanceCalculator.distanceTo(picked.getLatitude(), picked.getLongitude()) < 2.0D)
          {
            this.sortedUsers.add(picked);
            continue;
          }
          if (genderZeroUsers.isEmpty())
            break;
        }
      }
    }
    this.sortedUsers.addAll(genderZeroUsers);
    this.sortedUsers.addAll(otherUsers);
    // The final order is BBUserGeoInfo's natural order, applied only when a query point exists.
    sortByDistance(this.sortedUsers);
  }

  public final void sortByDistance(List<BBUserGeoInfo> users)
  {
    if (this.distanceCalculator != null)
      Collections.sort(users);
  }
}
