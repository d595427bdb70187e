package com.veltenex.preference.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltenex.app.AppContext;

/**
 * Key/value storage kept in a SharedPreferences file named after the subclass.
 */
public abstract class BasePreferenceStorage {

    private SharedPreferences prefs;

    protected BasePreferenceStorage() {
    }

    /**
     * Opens the preference file once; every accessor goes through here.
     */
    protected synchronized void check() {
        if (prefs == null) {
            prefs = AppContext.getApplication().getSharedPreferences(getClass().getSimpleName(), Context.MODE_PRIVATE);
        }
    }

    protected String _getString(String key, String defValue) {
        check();
        return prefs.getString(key, defValue);
    }

    protected void _setString(String key, String value) {
        check();
        prefs.edit().putString(key, value).commit();
    }

    protected int _getInt(String key, int defValue) {
        check();
        return prefs.getInt(key, defValue);
    }

    protected void _setInt(String key, int value) {
        check();
        prefs.edit().putInt(key, value).commit();
    }

    protected boolean _getBoolean(String key, boolean defValue) {
        check();
        return prefs.getBoolean(key, defValue);
    }

    protected void _setBoolean(String key, boolean value) {
        check();
        prefs.edit().putBoolean(key, value).commit();
    }
}
