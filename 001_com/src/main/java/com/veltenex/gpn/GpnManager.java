/*
 * Process-wide entry point for the GPNS push client. Start and stop each build a new GpnsClient
 * from the application context. saveToken uploads a token and then stores it in notification
 * settings under "gpns_token".
 */
package com.veltenex.gpn;

import android.content.Context;

import com.ixtefen.android.gpns.GpnsClient;
import com.veltenex.app.AppContext;
import com.veltenex.manager.NotificationSettings;
import com.veltenex.net.AuthRequests;

public class GpnManager {

    private static volatile GpnManager INSTANCE = null;

    private GpnManager() {
    };

    /**
     * Double-checked locking. The volatile field means a thread that sees a non-null INSTANCE also
     * sees it fully constructed.
     */
    public static GpnManager getInstance() {
        if (INSTANCE == null) {
            synchronized (GpnManager.class) {
                if (INSTANCE == null)
                    INSTANCE = new GpnManager();
            }
        }
        return INSTANCE;
    }

    public static void startService() {
        Context context = AppContext.getApplication().getApplicationContext();
        new GpnsClient(context).start();
    }

    public static void stopService() {
        Context context = AppContext.getApplication().getApplicationContext();
        new GpnsClient(context).stop();
    }

    /**
     * The upload result is ignored, and the token is stored locally whether or not it succeeds.
     */
    public static void saveToken(String token) {
        AuthRequests.submitGarenaDeviceToken(token);
        NotificationSettings.getInstance()._setString("gpns_token", token);

    }

}
