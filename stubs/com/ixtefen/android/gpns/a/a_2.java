// Stand-in for the push-notification client library (GPNS) the app starts and stops through
// GpnManager; no registry serves it. Only the members the app calls, under the names it calls
// them. There is no push service here: starting and stopping it change nothing.
package com.ixtefen.android.gpns.a;

import android.content.Context;

public class a_2 {

    public a_2(Context context) {
    }

    /** Stops the push service. */
    public void a() {
    }

    /** Starts the push service. */
    public void b() {
    }
}
