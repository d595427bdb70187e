// Stand-in for com.google.android.gms.gcm.GoogleCloudMessaging from play-services-gcm, which no
// Maven registry serves. Only the members the app calls. There is no push service here, so
// register fails as the real class does on a device without it.
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;

public class GoogleCloudMessaging {

    private static GoogleCloudMessaging instance;

    private GoogleCloudMessaging() {
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }

    public String register(String... senderIds) throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    public void unregister() throws IOException {
    }
}
