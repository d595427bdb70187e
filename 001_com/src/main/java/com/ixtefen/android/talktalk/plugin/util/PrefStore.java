/*
 * Wraps one private-mode SharedPreferences file with typed getters and setters. load() must run
 * before any other method, because each one reads prefs directly and prefs stays null until then.
 */
package com.ixtefen.android.talktalk.plugin.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtefen.android.talktalk.plugin.core.AppContext;

/**
 * Base for preference files. Subclasses choose the file through getPrefName.
 */
public abstract class PrefStore {
    protected SharedPreferences prefs;

    public final void load() {
        // Only the first call opens the file. Later calls keep the same instance even if
        // getPrefName would now return a different name.
        if (prefs == null) {
            prefs = AppContext.getInstance().getContext().getSharedPreferences(getPrefName(), Context.MODE_PRIVATE);
        }
    }

    protected String getPrefName() {
        return "";
    }

    public final void remove(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        // apply() updates memory at once and writes to disk in the background. A read straight
        // afterwards sees the new value, but no write error is reported. Every put method here
        // works the same way.
        editor.apply();
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public final String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public final void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public final int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public final void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public final long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public final void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }
}
