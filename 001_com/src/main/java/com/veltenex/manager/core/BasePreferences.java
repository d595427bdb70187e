/*
 * Base for settings backed by SharedPreferences: subclasses override _getPrefix or
 * _getUserProfileName to choose the file, check() opens it once, and the typed _get/_set helpers
 * read and write through it. Every helper dereferences m_settings, so check() must have run first,
 * as GameAuthManager does in its constructor. Writes use apply(), which updates the in-memory
 * values at once and saves to disk in the background.
 */
package com.veltenex.manager.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.log.Logger;
import com.veltenex.manager.file.FileSystemManager;

import java.io.File;

public class BasePreferences {
    protected SharedPreferences m_settings;

    /**
     * With no prefix, the file is named by _getUserProfileName(); with one, it is the prefix, an
     * underscore and AppConfig.counter, so each counter value gets its own file.
     */
    public void check() {
        if (m_settings == null) {
            Context applicationContext = AppContext.getApplication().getApplicationContext();
            if (_getPrefix() == null) {
                m_settings = applicationContext.getSharedPreferences(_getUserProfileName(), 0);
                return;
            }
            String str = _getPrefix() + "_" + AppConfig.counter;
            String str2 = applicationContext.getFilesDir().getParent() + File.separator + "shared_prefs" + File.separator;
            String str3 = str2 + str + ".xml";
            // When the file for this name is absent, a file whose name was built by String.format
            // is looked for instead; %d follows the default locale's digits, so that name can
            // differ from the concatenated one. If that file exists, it is copied to the new name
            // before opening.
            if (!new File(str3).isFile()) {
                String format = String.format(_getPrefix() + "_%d", AppConfig.counter);
                String str4 = str2 + format + ".xml";
                if (new File(str4).isFile()) {
                    Logger.debug("Start move shared preferences: " + _getPrefix());
                    FileSystemManager.getInstance().copyFile(str4, str3);
                }
            }
            // getSharedPreferences opens an empty set of values when neither file existed, and the
            // file is written on the first apply.
            m_settings = applicationContext.getSharedPreferences(str, Context.MODE_PRIVATE);
        }
    }

    protected String _getUserProfileName() {
        return "";
    }

    protected String _getPrefix() {
        // Returning null selects the profile-name branch in check().
        return null;
    }

    public void _unset(String str) {
        SharedPreferences.Editor edit = m_settings.edit();
        edit.remove(str);
        edit.apply();
    }

    public boolean _getBoolean(String str, boolean z) {
        return m_settings.getBoolean(str, z);
    }

    public void _setBoolean(String str, boolean z) {
        SharedPreferences.Editor edit = m_settings.edit();
        edit.putBoolean(str, z);
        edit.apply();
    }

    public float _getFloat(String str, float f) {
        return m_settings.getFloat(str, f);
    }

    public void _setFloat(String str, float f) {
        SharedPreferences.Editor edit = m_settings.edit();
        edit.putFloat(str, f);
        edit.apply();
    }

    public String _getString(String str, String str2) {
        return m_settings.getString(str, str2);
    }

    public void _setString(String str, String str2) {
        SharedPreferences.Editor edit = m_settings.edit();
        edit.putString(str, str2);
        edit.apply();
    }

    public int _getInt(String str, int i) {
        return m_settings.getInt(str, i);
    }

    public void _setInt(String str, int i) {
        SharedPreferences.Editor edit = m_settings.edit();
        edit.putInt(str, i);
        edit.apply();
    }

    public long _getLong(String str, long j) {
        return m_settings.getLong(str, j);
    }

    public void _setLong(String str, long j) {
        SharedPreferences.Editor edit = m_settings.edit();
        edit.putLong(str, j);
        edit.apply();
    }

    public void _clear() {
        SharedPreferences.Editor edit = m_settings.edit();
        edit.clear();
        edit.apply();
    }
}
