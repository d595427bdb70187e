/*
 * Tracks when each club's info, member list and buzz list were last refreshed, so callers can ask
 * whether one is stale. Each set call stores the current time and a lifetime under a prefixed key,
 * and each check compares that entry with the current time.
 */
package com.zalsabex.club.manager;

import com.veltenex.util.TimeUtil;

public class ClubCache {
	public static final int CACHE_SIZE = 100;
	private static final int CLUB_BUZZ_CACHE_TIME = 60 * 6; // 6 min
	private static final int CLUB_INFO_CACHE_TIME = 60 * 6; // 6 min
	private static final int MEMBER_LIST_CACHE_TIME = 60 * 3; // 3 min


	private static ClubCache mInstance;
	private ObjectLruCache mCache;

	/**
	 * Lazily builds the single shared instance; synchronized so concurrent first calls create only
	 * one.
	 */
	public static synchronized ClubCache getInstance() {
		if (mInstance == null) {
			mInstance = new ClubCache();
		}
		return mInstance;
	}

	private ClubCache() {
		mCache = new ObjectLruCache();
	}
	
	public void setBuzzRefreshed(int clubID) {
		put(getBuzzKey(clubID),
				new TimePair(TimeUtil.getNowSeconds(),CLUB_BUZZ_CACHE_TIME)); 
	}


	public boolean isBuzzOutOfDate(int clubID) {
		return isOutOfDate(getBuzzKey(clubID));
	}

	
	public void setMemberRefreshed(int clubID) {
		put(getMemberKey(clubID),
				new TimePair(TimeUtil.getNowSeconds(),MEMBER_LIST_CACHE_TIME)); 
	}
	
	public boolean isMemberOutOfDate(int clubID) {
		return isOutOfDate(getMemberKey(clubID));
	}
	
	public void setClubRefreshed(int clubID) {
		put(getClubKey(clubID),
				new TimePair(TimeUtil.getNowSeconds(),CLUB_INFO_CACHE_TIME));
	}

	/**
	 * Stores zero as the last-update time, so isClubOutOfDate returns true at any current time
	 * past 360 seconds.
	 */
	public void resetClubRefreshed(int clubID) {
		put(getClubKey(clubID),
				new TimePair(0,CLUB_INFO_CACHE_TIME));
	}
	
	public boolean isClubOutOfDate(int clubID) {
		return isOutOfDate(getClubKey(clubID));
	}
	
	private void put(String key, TimePair pair) {
		mCache.put(key, pair);
	}

	/**
	 * A missing entry counts as stale. The test is strict: updated at 1000 with a 180-second
	 * lifetime, now 1180 is fresh and 1181 is stale.
	 */
	public boolean isOutOfDate(String key) {
		TimePair pair = (TimePair) mCache.get(key);

		if (pair == null) {
			return true;
		}

		long lastUpdate = pair.LastUpdateTime;
		long cacheTime = pair.CacheTime;
		long now = TimeUtil.getNowSeconds();
		return now - lastUpdate > cacheTime;
	}
	/**
	 * The prefixes keep one club's three entries apart in the shared cache.
	 */
	private String getClubKey(int clubID) {
		return "clubInfo." + clubID;
	}

	private String getMemberKey(int clubID) {
		return "memberList." + clubID;
	}
	private String getBuzzKey(int clubID) {
		return "buzzList." + clubID;
	}



}
