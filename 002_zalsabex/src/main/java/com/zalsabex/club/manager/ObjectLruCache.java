package com.zalsabex.club.manager;

import android.util.LruCache;

/**
 * Keeps the MAX_ENTRIES (ClubCache.CACHE_SIZE) most recently used entries by key, dropping the
 * least recently used one when full.
 */
class ObjectLruCache extends LruCache<String, Object> {

	private static final int MAX_ENTRIES = 100;

	ObjectLruCache() {
		super(MAX_ENTRIES);
	}
}
