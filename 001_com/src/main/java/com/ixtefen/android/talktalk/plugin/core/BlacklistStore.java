/*
 * Stores per-channel user blocks as boolean keys in the private "blacklist" SharedPreferences
 * file. Channel 12 and user 345 give the key "12_345", and only the key's presence is checked.
 */
package com.ixtefen.android.talktalk.plugin.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltenex.log.Logger;

public final class BlacklistStore {
    SharedPreferences prefs;

    public BlacklistStore(Context context) {
        this.prefs = context.getSharedPreferences("blacklist", Context.MODE_PRIVATE);
    }

    private static String makeKey(int chlId, int userId) {
        return String.valueOf(chlId) + "_" + String.valueOf(userId);
    }

    /**
     * Rejects any non-positive id with false and writes nothing; otherwise applies the write
     * asynchronously and returns true.
     */
    public final boolean add(int chlId, int userId) {
        boolean flag = true;
        if (chlId <= 0 || userId <= 0) {
            Logger.error("can not add to black list channel %d userId %d", Integer.valueOf(chlId), Integer.valueOf(userId));
            flag = false;
        } else {
            this.prefs.edit().putBoolean(makeKey(chlId, userId), true).apply();
        }
        return flag;
    }

    /**
     * False means blacklisted or an invalid id, since non-positive ids also return false; true
     * only for valid ids with no stored key.
     */
    public final boolean isNotBlacklisted(int chlId, int userId) {
        boolean flag = true;
        if (chlId <= 0 || userId <= 0) {
            Logger.error("can not check black list roomId %d userId %d", Integer.valueOf(chlId), Integer.valueOf(userId));
            flag = false;
        } else if (this.prefs.contains(makeKey(chlId, userId))) {
            flag = false;
        }
        return flag;
    }

	/**
	 * Ids are not validated here; removing a key that does not exist has no effect.
	 */
	public final void remove(int chlId, int userId) {
		this.prefs.edit().remove(makeKey(chlId, userId)).apply();
	}
}
