package com.zalsabex.club.manager;

/**
 * When an entry was last refreshed and how long it stays fresh, both in seconds.
 */
class TimePair {

	final long LastUpdateTime;
	final long CacheTime;

	TimePair(long lastUpdateTime, long cacheTime) {
		LastUpdateTime = lastUpdateTime;
		CacheTime = cacheTime;
	}
}
