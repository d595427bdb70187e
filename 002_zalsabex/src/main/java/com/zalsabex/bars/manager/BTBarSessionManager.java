/*
 * Keeps per-login request flags in a single lazily created instance: whether the category list and
 * the user's forum list have been requested. onLoginSuccess clears both flags.
 */
package com.zalsabex.bars.manager;

public class BTBarSessionManager {
	private static BTBarSessionManager __instance;
	
	/**
	 * Static, so it can be read and set without getInstance, but onLoginSuccess still resets it.
	 */
	public static boolean categoryRequested = false;
	private boolean mIsMyForumListRequested = false;
	
	private BTBarSessionManager() {
		mIsMyForumListRequested = false;
	}
	public static BTBarSessionManager getInstance() {
		if (__instance == null) {
			__instance = new BTBarSessionManager();
		}
		return __instance;
	}
	
	public boolean isMyForumListRequested() {
		return mIsMyForumListRequested;
	}
	
	public void setMyForumListRequested() {
		mIsMyForumListRequested = true;
	}
	
	public void onLoginSuccess() {
		categoryRequested = false;
		mIsMyForumListRequested = false;
	}

}
