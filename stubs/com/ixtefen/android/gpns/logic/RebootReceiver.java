// Stand-in for the push-notification client library's (GPNS) boot receiver, which the app
// subclasses (BBGPNRebootService) to say whether push may start; no registry serves the library.
// Only the member the app overrides; on a broadcast it starts the stand-in push client when allowed.
package com.ixtefen.android.gpns.logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixtefen.android.gpns.GpnsClient;

public abstract class RebootReceiver extends BroadcastReceiver {

    /** Whether the push service may start after the device booted. */
    protected abstract boolean isEnabled();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (isEnabled()) {
            new GpnsClient(context).start();
        }
    }
}
