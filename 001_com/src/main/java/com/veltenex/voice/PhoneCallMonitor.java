/*
 * Lazily created singleton that registers a CallStateListener with the TelephonyManager, so
 * ringing calls reach the phone-call-state notifier through publishCallState. stopListening uses
 * the manager that startListening stored, so it must come after it.
 */
package com.veltenex.voice;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.veltenex.manager.hub.ManagerHub;

public final class PhoneCallMonitor {
    private static PhoneCallMonitor instance;
    private CallStateListener listener;
    private TelephonyManager telephonyManager;

    static {
        instance = null;
    }

    private PhoneCallMonitor() {
        telephonyManager = null;
        listener = new CallStateListener(this);
    }

    public static PhoneCallMonitor getInstance() {
        if (instance == null) {
            PhoneCallMonitor monitor = new PhoneCallMonitor();
            instance = monitor;
        }
        return instance;
    }

    public final void startListening(Context context) {
        Context ctx = context.getApplicationContext();
        if (ctx != null) {
            telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            // 32 is PhoneStateListener.LISTEN_CALL_STATE, so only call state changes arrive.
            telephonyManager.listen(listener, 32);
        }
    }

    public final void stopListening() {
        // Event mask 0 unregisters the listener.
        telephonyManager.listen(listener, 0);
    }

    public static void publishCallState(int state) {
        ManagerHub.getInstance().notifiers.phoneCallState().fire(state);
    }
}
