// Stand-in for the push-notification client library (GPNS) the app starts and stops through
// GpnManager; no registry serves it. Only the members the app calls. There is no push service
// here: starting and stopping it change nothing.
package com.ixtefen.android.gpns;

import android.content.Context;

public class GpnsClient {

    public GpnsClient(Context context) {
    }

    /** Stops the push service. */
    public void stop() {
    }

    /** Starts the push service. */
    public void start() {
    }
}
