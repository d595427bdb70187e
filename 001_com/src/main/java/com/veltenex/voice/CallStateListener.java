/*
 * Tracks ringing and calls from the phone: state 0 (CALL_STATE_IDLE) clears inCall, and state 1
 * (CALL_STATE_RINGING) sets it and forwards the state to the monitor. Other states change nothing.
 */
package com.veltenex.voice;

import android.telephony.PhoneStateListener;

final class CallStateListener extends PhoneStateListener {
    final PhoneCallMonitor owner;
    public boolean inCall;

    CallStateListener(PhoneCallMonitor owner) {
        inCall = false;
        this.owner = owner;
    }

    public final void onCallStateChanged(int state, String string) {
        super.onCallStateChanged(state, string);
        switch (state) {
            case 0:
                inCall = false;
                break;
            case 1:
                inCall = true;
                owner.publishCallState(state);
                break;
        }
    }
}
