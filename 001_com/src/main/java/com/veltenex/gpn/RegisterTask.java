/*
 * Runs on the background executor to register with GCM. It compares the new token with the one
 * stored for the current app version. When they differ, it saves the new token and version code
 * and clears the upload throttle. It then passes the token to submitToken in every case unless
 * register throws.
 */
package com.veltenex.gpn;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltenex.app.AppContext;
import com.veltenex.log.Logger;

import java.io.IOException;

final class RegisterTask implements Runnable {
    final GcmRegistrar registrar;

    RegisterTask(GcmRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public final void run() {
        try {
            String token = this.registrar.gcm.register("YOUR_GCM_SENDER_ID");
            String pervioused_token = this.registrar.getStoredToken(AppContext.getApplication().getApplicationContext());
            // An empty stored value, from no token or a version change, never equals a real token.
            // So after an app update the token is always rewritten with the new version code.
            if (token != null && !token.equals(pervioused_token)) {
                // Reset so submitToken uploads the changed token at once instead of waiting out
                // the 20-minute interval.
                this.registrar.lastSubmitTime = 0;
                Context appContext = AppContext.getApplication().getApplicationContext();
                SharedPreferences sharePref = GcmRegistrar.getPreferences(appContext);
                int versionCode = GcmRegistrar.getAppVersion(appContext);
                SharedPreferences.Editor editor = sharePref.edit();
                editor.putString("registration_id", token);
                editor.putInt("appVersion", versionCode);
                editor.commit();
                Logger.d("new GCM token received");
            }
            // An unchanged token is still passed on, but submitToken skips it if an upload
            // succeeded within the last 20 minutes.
            this.registrar.submitToken(token);
        } catch (IOException e) {
            Logger.exception(e);
        }
    }
}
