package com.veltenex.gpn;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives a push message and hands it to GPNIntentService, keeping the device awake until the
 * service calls completeWakefulIntent.
 */
public class GPNBroadcastReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(intent);
        service.setComponent(new ComponentName(context, GPNIntentService.class));
        startWakefulService(context, service);
    }
}
