// Stand-in for com.google.android.gms.gcm.GcmTaskService from play-services-gcm, which no Maven
// registry serves. A service whose onRunTask the network manager calls for a scheduled task.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {

    public abstract int onRunTask(TaskParams params);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
