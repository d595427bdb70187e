/*
 * Stores passcode preferences under the profile name passcode_. It keeps the app-locked flag apart
 * from them as a small JSON object such as {"is_app_locked": true}, written to the passcode_data
 * file through FileSystemManager.
 */
package com.veltenex.manager;

import android.text.TextUtils;

import com.veltenex.log.Logger;
import com.veltenex.manager.core.BasePreferences;
import com.veltenex.manager.file.FileSystemManager;

import org.json.JSONException;
import org.json.JSONObject;

final class PasscodePrefs extends BasePreferences
{
    final PasscodeManager manager;

    PasscodePrefs(PasscodeManager paramPasscodeManager)
    {
        this.manager = paramPasscodeManager;
        check();
    }

    @Override
    protected final String _getUserProfileName()
    {
        return "passcode_";
    }

    static void saveLockState(boolean paramBoolean)
    {
        JSONObject localJSONObject = new JSONObject();
        try {
            localJSONObject.put("is_app_locked", paramBoolean);
        } catch (JSONException localJSONException) {
            Logger.exception(localJSONException);
        }
        FileSystemManager.getInstance();
        FileSystemManager.writeText("passcode_data", localJSONObject.toString());
    }

    static boolean loadLockState() {
        boolean b = false;
        String str = FileSystemManager.getInstance().readFile("passcode_data");

        // A missing or empty file, or JSON that fails to parse, reads as unlocked.
        if (!TextUtils.isEmpty(str))
            try
            {
                b = new JSONObject(str).getBoolean("is_app_locked");
            } catch (JSONException localJSONException) {
                Logger.exception(localJSONException);
            }
        return b;
    }

    @Override
    public final void _clear()
    {
        super._clear();
        // Clearing the preferences also writes unlocked, so a cleared passcode cannot leave the
        // app locked.
        saveLockState(false);
    }
}
