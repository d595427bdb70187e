/*
 * Runs on the background executor during logout to unregister from GCM. It then overwrites the
 * stored registration id with an empty string and writes the current version code. After that,
 * getStoredToken returns "". An IOException from unregister is logged and leaves the stored token
 * in place.
 */
package com.veltenex.gpn;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltenex.app.AppContext;
import com.veltenex.log.Logger;

import java.io.IOException;

final class UnregisterTask implements Runnable {
    final GcmRegistrar registrar;

    UnregisterTask(GcmRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public final void run() {
        try {
            // Prefs are cleared only after unregister returns. The throw skips the writes below.
            this.registrar.gcm.unregister();
            String registrationId = "";
            Context appContext = AppContext.getApplication().getApplicationContext();
            SharedPreferences sharePref = GcmRegistrar.getPreferences(appContext);
            int versionCode = GcmRegistrar.getAppVersion(appContext);
            SharedPreferences.Editor editor = sharePref.edit();
            editor.putString("registration_id", registrationId);
            editor.putInt("appVersion", versionCode);
            editor.commit();
        } catch (IOException e) {
            Logger.exception(e);
        }
    }
}
